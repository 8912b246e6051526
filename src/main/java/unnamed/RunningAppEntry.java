/*
 * Builds a display entry for one running process, with a name, a package and an icon, from its
 * ProcessState and, when given, its PackageInfo. create never throws: any failure inside it is
 * printed, and the entry comes back holding whatever fields were set before the failure. The
 * getters return those fields as they are, so any of them may be null.
 */
package unnamed;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;

import com.github.belvilio.systempanel.device.ProcessState;

public class RunningAppEntry {
    private String name;
    private String packageName;
    /**
     * Marked transient, so Java serialization leaves the icon out and a deserialized entry has a
     * null icon.
     */
    private transient Drawable icon;

    public static RunningAppEntry create(Context context, ProcessState state, PackageInfo pinfo){
        RunningAppEntry entry = new RunningAppEntry();
        // If state is null or getCommandLine throws, the outer catch returns an entry whose fields
        // are all null.
        try{
            // The name and package both start as the process command line, so both stay set if
            // label loading fails.
            entry.name=entry.packageName=state.getCommandLine();
            if(null!=pinfo){
                PackageManager pm = context.getPackageManager();
                // If loadLabel throws, the outer catch also skips the icon load, so the name stays
                // the command line and the icon stays null.
                CharSequence tmpName=pinfo.applicationInfo.loadLabel(pm);
                // A loaded label replaces the name, while the package keeps the command line.
                if(null!=tmpName)
                    entry.name=String.valueOf(tmpName);
                try
                {
                    // An icon that fails to load falls back to the default icon. A null pinfo
                    // leaves the icon null.
                    entry.icon = pinfo.applicationInfo.loadIcon(pm);
                }catch (Exception exc)
                {
                    entry.icon = AppInfoHelper.getDefaultAppIcon();
                }
            }
        }catch (Exception e)
        {
            e.printStackTrace();
        }
        return entry;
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
