/*
 * Initializes the Facebook Audience Network and Google Mobile Ads SDKs once per process, before
 * any screen loads ads.
 */
package cm.bq.sports.qatar;

import android.app.Application;

import com.facebook.ads.AudienceNetworkAds;
import com.google.android.gms.ads.MobileAds;

public class MyApp extends Application {

    @Override
    public void onCreate() {
        super.onCreate();

        AudienceNetworkAds.initialize(getApplicationContext());
        MobileAds.initialize(this, initializationStatus -> {

        });

    }

}
