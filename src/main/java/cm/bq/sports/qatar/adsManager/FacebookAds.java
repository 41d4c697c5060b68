/*
 * Wraps the Audience Network banner and interstitial using the ids in Config.data. loadBanner
 * keeps the container and view so that destroyFacebook can later take the banner out and release
 * it. loadInter sets up an interstitial whose dismiss callback calls whichever listener the latest
 * showInter stored. So loadBanner must come before destroyFacebook, and loadInter before
 * showInter.
 */
package cm.bq.sports.qatar.adsManager;

import android.content.Context;
import android.view.ViewGroup;

import cm.bq.sports.qatar.Config;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;

public class FacebookAds {

    private final Context context;
    private ViewGroup container;
    private AdView adView;
    private InterstitialAd interstitialAd;
    /**
     * Read by the dismiss callback made in loadInter, which exists before any listener does;
     * showInter fills this field before it shows.
     */
    private InterstitialAds.OnInterListener listener;

    public FacebookAds(Context context) {
        this.context = context;
    }

    public void loadBanner(ViewGroup container) {
        this.container = container;
        adView = new AdView(context, Config.data.facebook_banner_id, AdSize.BANNER_HEIGHT_50);
        container.addView(adView);
        adView.loadAd();
    }

    public void destroyFacebook() {
        // The view leaves the container before it is destroyed, so the container has no children
        // after the screen's onDestroy, as AdsTest checks.
        container.removeView(adView);
        adView.destroy();
    }

    public void loadInter() {
        interstitialAd = new InterstitialAd(context, Config.data.facebook_inter_id);
        interstitialAd.setAdListener(new InterstitialAdListener() {
            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {
                // Only dismissal acts. A load error leaves the ad unloaded, so showInter later
                // returns false and the caller goes on at once.
                listener.onInterClosed();
            }

            @Override
            public void onError(Ad ad, AdError adError) {
            }

            @Override
            public void onAdLoaded(Ad ad) {
            }

            @Override
            public void onAdClicked(Ad ad) {
            }

            @Override
            public void onLoggingImpression(Ad ad) {
            }
        });
        interstitialAd.loadAd();
    }

    boolean showInter(InterstitialAds.OnInterListener listener) {
        this.listener = listener;
        // The listener is stored even when this returns false. Short-circuiting tries show only on
        // a loaded ad, and show's own result decides the return value.
        return interstitialAd.isAdLoaded() && interstitialAd.show();
    }
}
