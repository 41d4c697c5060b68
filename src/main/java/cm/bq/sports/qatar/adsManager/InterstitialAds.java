package cm.bq.sports.qatar.adsManager;

import android.app.Activity;
import android.content.Context;

import cm.bq.sports.qatar.Config;

/**
 * Loads the interstitial of the network that a screen's config value names, and shows it when the
 * screen moves on.
 */
public class InterstitialAds {

    public interface OnInterListener {
        void onInterClosed();
    }

    private final Context context;
    private final Activity activity;
    private OnInterListener listener;

    private IronSourceAds ironSourceAds;
    private FacebookAds facebookAds;
    private AdmobAds admobAds;

    public InterstitialAds(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loadInter(String network) {
        if (Config.ironSource.equals(network)) {
            ironSourceAds = new IronSourceAds(activity);
            ironSourceAds.loadInter();
        } else if (Config.facebook.equals(network)) {
            facebookAds = new FacebookAds(context);
            facebookAds.loadInter();
        } else if (Config.admob.equals(network)) {
            admobAds = new AdmobAds(context);
            admobAds.loadInter();
        }
    }

    public void setOnInterListener(OnInterListener listener) {
        this.listener = listener;
    }

    // The listener runs when the ad closes, or at once when no ad is loaded, so the screen goes on.
    public void showInterstitial(String network) {
        boolean shown = Config.ironSource.equals(network) && ironSourceAds.showInter(listener)
                || Config.facebook.equals(network) && facebookAds.showInter(listener)
                || Config.admob.equals(network) && admobAds.showInter(listener);
        if (!shown) {
            listener.onInterClosed();
        }
    }
}
