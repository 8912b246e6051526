package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.github.belvilio.systempanel.device.ProcessState;

public class AppEntry2 {
    private String name;
    private String packageName;
    private transient Drawable icon;

    public static AppEntry2 create(Context context, ProcessState state, PackageInfo pinfo){
        AppEntry2 appEntry2 = new AppEntry2();
        try{
            // The name and package both start as the process command line, so both stay set if
            // label loading fails.
            appEntry2.name=appEntry2.packageName=state.getCommandLine();
            if(null!=pinfo){
                PackageManager pm = context.getPackageManager();
                CharSequence tmpName=pinfo.applicationInfo.loadLabel(pm);
                // A loaded label replaces the name, while the package keeps the command line.
                if(null!=tmpName)
                    appEntry2.name=String.valueOf(tmpName);
                try
                {
                    // An icon that fails to load falls back to the default icon. A null pinfo
                    // leaves the icon null.
                    appEntry2.icon = pinfo.applicationInfo.loadIcon(pm);
                }catch (Exception exc)
                {
                    appEntry2.icon = AppInfoHelper.getDefaultAppIcon();
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return appEntry2;
    }

    public Drawable getIcon() {
        return icon;
    }

    public String getName () {
        return name;
    }

    public String getPackageName()
    {
        return packageName;
    }

}
