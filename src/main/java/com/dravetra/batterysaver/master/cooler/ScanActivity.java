/*
 * Scanning screen that plays a looping sound, adds a full-size CoolDownView and pulses two light
 * views, then decides where the cooler flow goes next. ScanStopRunnable is posted to the scan view
 * and given the sound player, and it can call openCoolDown through the static accessors. If more
 * than five minutes have passed since the last stored cooling time, the process list opens.
 * Otherwise the cool-down result screen opens with IS_COOLING set.
 */
package com.dravetra.batterysaver.master.cooler;

import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.dravetra.batterysaver.master.R;
import com.dravetra.batterysaver.master.activity.BaseActivity;

import unnamed.CoolDownView;
import unnamed.ListSlideAnimations;
import unnamed.PreferenceStore;
import unnamed.ScanStopRunnable;

public class ScanActivity extends BaseActivity {

    /**
     * The scan view.
     */
    private CoolDownView scanView;

    @BindView(R.id.view_light1)
    public View light1;
    @BindView(R.id.view_light2)
    public View light2;

    @BindView(R.id.scan_view_content)
    public LinearLayout downView;


    /*
     * (non-Javadoc)
     *
     * @see com.dravetra.batterysaver.master.activity.BaseActivity#getLayoutId()
     */
    @Override
    protected int getLayoutId() {
        return R.layout.activity_scan;
    }

    /*
     * (non-Javadoc)
     *
     * @see android.support.v4.app.FragmentActivity#onCreate(android.os.Bundle)
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        startScan();
    }

    /**
     * Empty override, so back presses are ignored while the scan runs.
     */
    @Override
    public void onBackPressed(){
    }

    /**
     * Start scanning
     */
    private void startScan() {
        final MediaPlayer scanSound = MediaPlayer.create(this, R.raw.scan_sound);
        scanSound.setLooping(true);
        scanSound.start();

        scanView = new CoolDownView(getApplicationContext(), null);
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        downView.addView(scanView, params);
        // The runnable is queued on the scan view and receives the looping player.
        scanView.post(new ScanStopRunnable(this, scanSound));
        ListSlideAnimations.pulseView(light1, 0L);
        // The second light starts its pulse 200 ms after the first.
        ListSlideAnimations.pulseView(light2, 200L);
    }

    public static void openCoolDown(ScanActivity activity) {
        activity.openCoolDown();
    }

    public static CoolDownView getScanView(ScanActivity activity) {
        return activity.scanView;
    }

    private void openCoolDown() {
        // 5 * 60 * 1000 is 300000 ms; e.g. 180000 ms since the last cooling fails the test and
        // opens CoolDownActivity.
        boolean coolingWindowPassed = System.currentTimeMillis() - PreferenceStore.getInstance(this).getLastCoolingTime() > 5 * 60 * 1000;
        if (coolingWindowPassed) {
            PreferenceStore.getInstance(this).setLastCoolingTime(System.currentTimeMillis());
            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_COOLING", false);
            openActivity(ProcessActivity.class, bundle);
            // The scan finishes in both branches, so pressing back on the next screen skips it.
            this.finish();
        } else {

            Bundle bundle = new Bundle();
            bundle.putBoolean("IS_COOLING", true);
            openActivity(CoolDownActivity.class, bundle);
            this.finish();
        }
    }


}
