// Stand-in for the Facebook Audience Network's NativeAd: an ad service that can't be reached here;
// it answers no fill, unless a test has called setTestAd, then it loads an ad with those texts.
package com.facebook.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

public class NativeAd implements Ad {
    private static String[] testAd;

    private AdListener listener;
    private String[] texts;

    /**
     * The context and placement id are ignored, so every instance answers the same way.
     */
    public NativeAd(Context context, String placementId) {
    }

    /** Test hook: later loads fill with an ad of these texts; a null title brings back no fill. */
    public static void setTestAd(String title, String body, String callToAction) {
        testAd = title == null ? null : new String[]{title, body, callToAction};
    }

    static String[] testAd() {
        return testAd;
    }

    NativeAd(String[] texts) {
        this.texts = texts;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    @Override
    public void loadAd() {
        // The answer is posted to the main looper, and testAd is read only when it runs, so a
        // setTestAd made after loadAd but before idling still counts.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                texts = testAd;
                if (listener == null) {
                    return;
                }
                if (texts == null) {
                    listener.onError(NativeAd.this, AdError.NO_FILL);
                } else {
                    listener.onAdLoaded(NativeAd.this);
                }
            }
        });
    }

    public String getAdTitle() {
        return texts == null ? null : texts[0];
    }

    public String getAdBody() {
        return texts == null ? null : texts[1];
    }

    public String getAdCallToAction() {
        return texts == null ? null : texts[2];
    }

    public Image getAdIcon() {
        return texts == null ? null : new Image();
    }

    /** Fetches nothing: the image service can't be reached here, so the view keeps what it shows. */
    public static void downloadAndDisplayImage(Image image, ImageView view) {
    }

    /** Clicks on the view are reported to the listener as ad clicks. */
    public void registerViewForInteraction(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onAdClicked(NativeAd.this);
                }
            }
        });
    }

    public static class Image {
    }
}
