// Stand-in for the Facebook Audience Network's NativeAdsManager: an ad service that can't be reached
// here; it answers no fill, unless a test has called NativeAd.setTestAd, then it hands out that ad.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class NativeAdsManager {
    private final int numAdsRequested;
    private Listener listener;
    private int handedOut;
    private String[] texts;

    /**
     * The context and placement id are ignored; numAdsRequested only caps how many copies of the
     * test ad nextNativeAd returns per load.
     */
    public NativeAdsManager(Context context, String placementId, int numAdsRequested) {
        this.numAdsRequested = numAdsRequested;
    }

    public void setListener(Listener listener) {
        this.listener = listener;
    }

    public void loadAds() {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                texts = NativeAd.testAd();
                handedOut = 0;
                if (listener == null) {
                    return;
                }
                if (texts == null) {
                    listener.onAdError(AdError.NO_FILL);
                } else {
                    listener.onAdsLoaded();
                }
            }
        });
    }

    /** Null once all loaded ads are handed out, or when none loaded. */
    public NativeAd nextNativeAd() {
        if (texts == null || handedOut >= numAdsRequested) {
            return null;
        }
        handedOut++;
        return new NativeAd(texts);
    }

    public interface Listener {
        void onAdsLoaded();

        void onAdError(AdError error);
    }
}
