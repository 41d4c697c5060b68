package cm.bq.sports.qatar;

import android.app.Activity;
import android.content.Intent;

import cm.bq.sports.qatar.utils.Data;

/**
 * Set by SplashActivity once the JSON loads; every later screen reads it in onCreate.
 */
public class Config {

    public static Data data;

    public static final String ironSource = "ironsource";
    public static final String facebook = "facebook";
    public static final String admob = "admob";

    // The JVM system property qatar.config.url points it at another server, such as a local one.
    public static final String JSON_URL = System.getProperty("qatar.config.url",
            "https://appconfig.example/qatar.json");

    // A screen that the system recreates after the process was killed finds data null: it then
    // reopens the splash, which loads the config again, and finishes.
    public static boolean reloadIfMissing(Activity activity) {
        if (data != null) {
            return false;
        }
        activity.startActivity(new Intent(activity, SplashActivity.class));
        activity.finish();
        return true;
    }
}
