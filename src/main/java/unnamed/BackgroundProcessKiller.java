package unnamed;

import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageInfo;

import com.github.belvilio.systempanel.data.Exclusions;
import com.github.belvilio.systempanel.data.PackageHome;
import com.github.belvilio.systempanel.data.ProcessData.ProcessClass;
import com.github.belvilio.systempanel.device.ProcessState;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Kills background processes of installed packages according to a mode from 1 to 5. Higher modes
 * kill more broadly.
 */
public class BackgroundProcessKiller {
    private static Set whitelist;
    private final Context context;

    private final ActivityManager activityManager;

    private final String ownPackage;

    private List<String> keepAlive;

    static {
        Set set = new HashSet();
        set.add("com.motorola.usb");

        whitelist = Collections.unmodifiableSet(set);
    }

    public BackgroundProcessKiller(Context ctx) {
        context = ctx;
        String pkg = context.getPackageName();
        // A null package name becomes empty, so ownPackage is never null and the equals check in
        // killIfEligible cannot throw.
        ownPackage = ((pkg == null) ? "" : pkg);
        activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // The keep-alive list is read once here. Later changes to it are not seen by this
        // instance.
        keepAlive = WhiteListManager.getInstance(context).getPackageNames();
    }

    /**
     * Kill a process if this process is not the app, not in whitelist and matches
     * the criteria requested by the killMode.
     *
     * @param pkg            the package name of the process
     * @param c              the classification of the process (non-system, or third-party)
     * @param importance     the process importance
     * @param killMode       the kill mode, 1 to 5
     */
    private void killIfEligible(String pkg, ProcessClass c, int importance, int killMode) {
        if (ownPackage.equals(pkg)) {
            // don't kill this app's own package/process
            return;
        }
        if (AppInfoHelper.getBlackList().contains(pkg)
            || keepAlive.contains(pkg)) {
            // don't kill protected packages
            return;
        }
        // Modes 1 and 2 filter by importance, 3 and 4 by class, and 5 applies no filter. Any other
        // mode kills nothing.
        switch (killMode) {
            case 1:
                // kill empty processes that are not excluded
                if ((importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY) &&
                    !Exclusions.isExcluded(context, pkg)) {
                    activityManager.killBackgroundProcesses(pkg);
                }
                break;
            case 2:
                // kill background and empty processes that are not excluded
                if (((importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_BACKGROUND)
                     || (importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_EMPTY))
                    && !Exclusions.isExcluded(context, pkg)) {
                    activityManager.killBackgroundProcesses(pkg);
                }
                break;
            case 3:
                // kill all non-system processes that are not excluded
                if ((c != ProcessClass.SYSTEM)
                    && !Exclusions.isExcluded(context, pkg)) {
                    activityManager.killBackgroundProcesses(pkg);
                }
                break;
            case 4:
                // kill all non-system processes
                if (c != ProcessClass.SYSTEM) {
                    activityManager.killBackgroundProcesses(pkg);
                }
                break;
            // Mode 5 kills every package that passed the own-package and protected checks, system
            // ones included.
            case 5:
                activityManager.killBackgroundProcesses(pkg);
        }
    }

    /**
     * Kill background applications.
     *
     * @param mode the kill mode, 1 to 5
     */
    public void killBackgroundApps(int mode) {
        String pkg;

        pkg = context.getPackageName();
        if (pkg == null) {
            pkg = "";
        }

        // we use this to determine if it should be killed later in this method
        Map<String, PackageInfo> pkgInfos = PackageHome.getInstalledPackages(context, true);

        // The importance of each process that ActivityManager lists, by pid
        Map<Integer, Integer> importances = new HashMap<Integer, Integer>();
        for (ActivityManager.RunningAppProcessInfo info : activityManager.getRunningAppProcesses()) {
            importances.put(info.pid, info.importance);
        }

        // examine each /proc
        for (ProcessState p : ProcessState.all()) {
            // only installed packages are considered
            String commandLine = p.getCommandLine();
            // Processes whose command line is not an installed package name are skipped.
            if (pkgInfos.get(commandLine) == null) {
                continue;
            }
            // With a null class, modes 3 and 4 treat every process as non-system. A process that
            // ActivityManager does not list has importance 0, which modes 1 and 2 never kill.
            Integer importance = importances.get(p.getPid());
            killIfEligible(commandLine, null, importance == null ? 0 : importance, mode);
        }

        // killIfEligible always skips this app's own package, so it is handled here. It is killed
        // in modes 3 to 5, and in mode 3 only when not excluded.
        switch (mode) {
            case 1:
            case 2:
                break;
            case 3:
                if (!Exclusions.isExcluded(context, pkg)) {
                    activityManager.killBackgroundProcesses(pkg);
                }
                break;
            case 4:
            case 5:
                activityManager.killBackgroundProcesses(pkg);
                break;
        }
    }
}
