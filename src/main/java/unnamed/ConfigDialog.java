/*
 * Builds an update dialog and, if the device is online, asks Firebase Remote Config for fresh
 * values as soon as the dialog is constructed. The fetch result goes to ConfigFetchListener. That
 * listener compares a remote version number with the installed one and, when the remote one is
 * higher, shows this dialog through its handler. The dialog's single button goes through
 * UpdateClickListener, which opens the app's market page and dismisses the dialog.
 */
package unnamed;

import android.content.Context;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;

import com.dravetra.batterysaver.master.R;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;

public class ConfigDialog extends BaseDialog {

    /**
     * Created with no Looper argument, so it posts to the looper of the thread that builds the
     * dialog; ConfigFetchListener posts the show call through it.
     */
    Handler handler = new Handler();

    public ConfigDialog(Context context) {
        super(context);
        // When offline no fetch starts, so nothing in this constructor path ever shows the dialog.
        if (SystemUtils.isConnected(context)) {
            fetchRemoteConfig();
        }
    }

    private void fetchRemoteConfig() {

        FirebaseRemoteConfig firebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        // Developer mode is switched off right before the check below reads it, so the expiry
        // passed to fetch resolves to 28800 seconds.
        firebaseRemoteConfig.setConfigSettings(new FirebaseRemoteConfigSettings.Builder()
                .setDeveloperModeEnabled(false).build());

        // Cache expiry of 8 hours unless developer mode is on
        firebaseRemoteConfig
                .fetch(firebaseRemoteConfig.getInfo().getConfigSettings().isDeveloperModeEnabled() ?
                        0L : 28800L)
                .addOnCompleteListener(new ConfigFetchListener(this, firebaseRemoteConfig));
    }

    @Override
    protected boolean isCancelable() {
        return false;
    }

    @Override
    protected View createView() {
        // Inflated with a null parent, so the inflater does not apply the root's layout params
        // from dialog_update.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_update, null);
        Button updateButton = view.findViewById(R.id.btn_update);
        updateButton.setOnClickListener(new UpdateClickListener(this));

        return view;
    }
}
