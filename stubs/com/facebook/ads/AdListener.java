// Stand-in for the Facebook Audience Network's AdListener: told whether an ad loaded, and of clicks.
package com.facebook.ads;

public interface AdListener {
    void onError(Ad ad, AdError error);

    void onAdLoaded(Ad ad);

    void onAdClicked(Ad ad);
}
