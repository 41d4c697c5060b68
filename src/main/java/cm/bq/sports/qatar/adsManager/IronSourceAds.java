/*
 * Drives the ironSource SDK through static IronSource calls. Each instance initialises the SDK
 * with the app key, then either places a banner in a container or loads and shows an interstitial.
 * The banner field lets destroyIronSource release the banner that loadBanner made.
 */
package cm.bq.sports.qatar.adsManager;

import android.app.Activity;
import android.view.ViewGroup;

import cm.bq.sports.qatar.Config;

import com.ironsource.mediationsdk.ISBannerSize;
import com.ironsource.mediationsdk.IronSource;
import com.ironsource.mediationsdk.IronSourceBannerLayout;

public class IronSourceAds {

    private final Activity activity;
    private IronSourceBannerLayout banner;

    public IronSourceAds(Activity activity) {
        this.activity = activity;
        IronSource.init(activity, Config.data.ironsource_app_key);
    }

    public void loadBanner(ViewGroup container) {
        banner = IronSource.createBanner(activity, ISBannerSize.BANNER);
        container.addView(banner);
        IronSource.loadBanner(banner);
    }

    public void destroyIronSource() {
        IronSource.destroyBanner(banner);
    }

    public void loadInter() {
        IronSource.loadInterstitial();
    }

    boolean showInter(InterstitialAds.OnInterListener listener) {
        // When no interstitial is ready it returns false before any listener is set.
        if (!IronSource.isInterstitialReady()) {
            return false;
        }
        // Set just before showing, so the close is reported to the listener passed to this call.
        IronSource.setInterstitialListener(listener::onInterClosed);
        IronSource.showInterstitial();
        return true;
    }
}
