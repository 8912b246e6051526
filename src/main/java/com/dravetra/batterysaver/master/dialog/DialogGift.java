/*
 * Shows an ad-backed gift screen while a treasure box dialog plays a loading animation. onCreate
 * measures the screen, starts loading a native ad, then shows the non-cancelable box and posts two
 * runnables on one handler at 2500 and 3000 ms. The runnables are built with this activity and
 * reach the box through the static accessor. Ad callbacks arrive on the activity itself: a loaded
 * ad fills the views inside mLayoutContainer, and a failed one shows a toast and finishes.
 * onDestroy cancels both runnables and dismisses the box.
 */
package com.dravetra.batterysaver.master.dialog;

import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatActivity;
import android.view.Display;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.dravetra.batterysaver.master.R;
import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.MediaView;
import com.facebook.ads.NativeAd;

import unnamed.GiftRootShowRunnable;
import unnamed.TreasureBoxDismissRunnable;
import unnamed.TreasureBoxDialog;
import unnamed.ViewFinder;

/**
 * Implements AdListener so the native ad's load, error and click callbacks are delivered straight
 * to this activity.
 */
public class DialogGift extends AppCompatActivity implements AdListener {
    /**
     * Assigned in loadNativeAd; onAdLoaded compares the reported ad against it by identity.
     */
    private NativeAd nativeAd;
    /**
     * Created in onCreate before startTimers posts to it, and used again in onDestroy to cancel.
     */
    private Handler handler;
    @BindView(R.id.view_root)
    public LinearLayout rootLayout;
    private TreasureBoxDialog treasureBoxDialog;
    /**
     * Filled from the default display in onCreate and used only to size the ad media view.
     */
    protected Point screenSize;
    @BindView(R.id.layout_ads)
    public LinearLayout mLayoutContainer;

    /**
     * removeCallbacks matches by instance, so these same objects must be the ones posted and later
     * removed.
     */
    private Runnable timeoutRunnable = new GiftRootShowRunnable(this);
    private Runnable dismissBoxRunnable = new TreasureBoxDismissRunnable(this);

    /**
     * Static accessor that lets the posted runnables reach the private treasure box dialog.
     */
    public static TreasureBoxDialog getTreasureBoxDialog(DialogGift gift) {
        return gift.treasureBoxDialog;
    }

    /**
     * The treasure box dialog is created before anything is posted, because the runnables read it
     * through getTreasureBoxDialog. Both go on the same handler 500 ms apart, so dismissBoxRunnable
     * runs before timeoutRunnable.
     */
    private void startTimers() {
        treasureBoxDialog = new TreasureBoxDialog(this);
        treasureBoxDialog.setCancelable(false);
        treasureBoxDialog.show(false);
        treasureBoxDialog.playLoadingAnimation();
        handler.postDelayed(dismissBoxRunnable, 2500);
        handler.postDelayed(timeoutRunnable, 3000);
    }

    private void loadNativeAd() {
        nativeAd = new NativeAd(this, "YOUR_PLACEMENT_ID");
        // The listener is set before loadAd, so no result can arrive before the activity is
        // listening.
        nativeAd.setAdListener(this);
        nativeAd.loadAd();
    }

    @OnClick(R.id.btn_close)
    public void close() {
        finish();
    }

    @Override
    public void onError(Ad ad, AdError error) {
        // Any load error ends the screen; onDestroy then clears the pending runnables and the box.
        Toast.makeText(this, getString(R.string.no_gift), Toast.LENGTH_SHORT).show();
        finish();
    }

    @Override
    public void onAdLoaded(Ad ad) {
        // Callbacks for any other ad object are ignored.
        if (this.nativeAd == ad) {
            MediaView nativeAdMedia = ViewFinder.findViewCached(this.mLayoutContainer, R.id.native_ad_media);
            ImageView nativeAdIcon = ViewFinder.findViewCached(this.mLayoutContainer, R.id.native_ad_icon);
            TextView nativeAdTitle = ViewFinder.findViewCached(this.mLayoutContainer, R.id.native_ad_title);
            TextView nativeAdBody = ViewFinder.findViewCached(this.mLayoutContainer, R.id.native_ad_body);
            Button nativeAdCallToAction = ViewFinder.findViewCached(this.mLayoutContainer, R.id.native_ad_call_to_action);
            // Integer math on the screen height: 1920 px gives 1920 * 2 / 7 = 548.
            nativeAdMedia.getLayoutParams().height = this.screenSize.y * 2 / 7;
            nativeAdMedia.setNativeAd(this.nativeAd);
            nativeAdTitle.setText(this.nativeAd.getAdTitle());
            nativeAdCallToAction.setText(this.nativeAd.getAdCallToAction());
            nativeAdBody.setText(this.nativeAd.getAdBody());
            NativeAd.downloadAndDisplayImage(this.nativeAd.getAdIcon(), nativeAdIcon);
            // The whole container is registered, so the ad's click handling covers every view
            // inside it.
            this.nativeAd.registerViewForInteraction(this.mLayoutContainer);
        }
    }

    @Override
    public void onAdClicked(Ad ad) {

    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window features must be requested before setContentView.
        supportRequestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.gift_dialog);
        // Binds rootLayout and mLayoutContainer, which onAdLoaded later searches.
        ButterKnife.bind(this);
        handler = new Handler();
        Display display = getWindowManager().getDefaultDisplay();
        this.screenSize = new Point();
        display.getSize(this.screenSize);
        loadNativeAd();
        startTimers();
    }

    @Override
    protected void onDestroy() {
        // Removing both pending runnables keeps them from touching the dialog after the activity
        // is gone. treasureBoxDialog stays null if startTimers never ran.
        handler.removeCallbacks(timeoutRunnable);
        handler.removeCallbacks(dismissBoxRunnable);
        if(treasureBoxDialog!=null){
            treasureBoxDialog.dismiss();
        }
        super.onDestroy();
    }
}
