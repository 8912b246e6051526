/*
 * Receives the end of ConfigDialog's remote config fetch. On success it activates the fetched
 * values. Either way it compares security_battery_version with the installed version code and, if
 * the remote value is higher, posts ShowUpdateRunnable to the dialog's handler.
 */
package unnamed;

import android.support.annotation.NonNull;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

class ConfigFetchListener implements OnCompleteListener<Void> {

    final ConfigDialog owner;
    final FirebaseRemoteConfig remoteConfig;

    ConfigFetchListener(final ConfigDialog dialog, FirebaseRemoteConfig remoteConfig) {
        owner = dialog;
        this.remoteConfig = remoteConfig;
    }

    @Override
    public void onComplete(@NonNull Task<Void> task) {
        try {
            if (task.isSuccessful()) {
                remoteConfig.activateFetched();
            }

            // Runs even after a failed fetch, so the comparison then uses whatever values are
            // already active.
            if (remoteConfig.getLong("security_battery_version") > AppUtils.getVersionCode(owner.getContext())) {

                owner.handler.post(new ShowUpdateRunnable(this));
            }
        } catch (Exception exception) {
            // Any failure is only logged, and the dialog stays hidden.
            exception.printStackTrace();
        }
    }
}
