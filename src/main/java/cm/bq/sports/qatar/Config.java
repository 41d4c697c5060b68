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

    public static final String JSON_URL = "https://appconfig.example/qatar.json";
}
