// Stand-in for the Facebook Audience Network's Ad: an ad that can be asked to load.
package com.facebook.ads;

public interface Ad {
    void loadAd();
}
