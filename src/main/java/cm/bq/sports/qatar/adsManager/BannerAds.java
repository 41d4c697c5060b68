package cm.bq.sports.qatar.adsManager;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import cm.bq.sports.qatar.Config;
import cm.bq.sports.qatar.R;

/**
 * Shows a banner of the network that a screen's config value names in the screen's
 * banner_container.
 */
public class BannerAds {

    // The screens release these banners themselves: ironSource on Up, Facebook in onDestroy.
    public IronSourceAds ironSourceAds;
    public FacebookAds facebookAds;

    private final Context context;
    private final Activity activity;

    public BannerAds(Context context, Activity activity) {
        this.context = context;
        this.activity = activity;
    }

    public void loadBanner(String network) {
        ViewGroup container = activity.findViewById(R.id.banner_container);
        if (Config.ironSource.equals(network)) {
            ironSourceAds = new IronSourceAds(activity);
            ironSourceAds.loadBanner(container);
        } else if (Config.facebook.equals(network)) {
            facebookAds = new FacebookAds(context);
            facebookAds.loadBanner(container);
        } else if (Config.admob.equals(network)) {
            new AdmobAds(context).loadBanner(container);
        }
    }
}
