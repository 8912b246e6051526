/*
 * Gives the ads library's listener empty callbacks, so a subclass overrides only the events it
 * needs. Every method ignores its ad and its error.
 */
package unnamed;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;

/**
 * An ad listener that does nothing: subclasses override only the callbacks they need.
 */
public class AdListenerAdapter implements AdListener {

    @Override
    public void onError(Ad ad, AdError error) {
    }

    @Override
    public void onAdLoaded(Ad ad) {
    }

    @Override
    public void onAdClicked(Ad ad) {
    }
}
