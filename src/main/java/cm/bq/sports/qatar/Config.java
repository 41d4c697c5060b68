package cm.bq.sports.qatar;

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
}
