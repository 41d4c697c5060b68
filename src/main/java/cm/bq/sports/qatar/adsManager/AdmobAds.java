/*
 * Wraps the Google Mobile Ads banner and interstitial using the unit ids in Config.data.
 * loadBanner builds a standard banner, puts it in the given container and starts its request.
 * loadInter creates and loads one interstitial, which showInter later shows. showInter reads the
 * interstitial that loadInter creates, so loadInter must run first.
 */
package cm.bq.sports.qatar.adsManager;

import android.content.Context;
import android.view.ViewGroup;

import cm.bq.sports.qatar.Config;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

public class AdmobAds {

    private final Context context;
    private InterstitialAd interstitialAd;

    public AdmobAds(Context context) {
        this.context = context;
    }

    public void loadBanner(ViewGroup container) {
        AdView adView = new AdView(context);
        adView.setAdSize(AdSize.BANNER);
        adView.setAdUnitId(Config.data.admob_banner_id);
        // The view joins the container before its request starts, so it has a place there even
        // when the load fails.
        container.addView(adView);
        adView.loadAd(new AdRequest.Builder().build());
    }

    public void loadInter() {
        interstitialAd = new InterstitialAd(context);
        interstitialAd.setAdUnitId(Config.data.admob_inter_id);
        interstitialAd.loadAd(new AdRequest.Builder().build());
    }

    boolean showInter(InterstitialAds.OnInterListener listener) {
        // False makes InterstitialAds call the screen's listener at once; no listener is attached
        // on this path.
        if (!interstitialAd.isLoaded()) {
            return false;
        }
        // The listener is attached at show time, so each close is reported to the listener passed
        // to this call.
        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                listener.onInterClosed();
            }
        });
        interstitialAd.show();
        return true;
    }
}
