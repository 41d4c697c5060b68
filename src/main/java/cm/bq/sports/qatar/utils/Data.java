package cm.bq.sports.qatar.utils;

/**
 * The ad config that SplashActivity downloads; Gson fills each field from the JSON key of the same
 * name. The Banner and Interstitial values name a network: "ironsource", "facebook" or "admob".
 */
public class Data {

    public String onesignal_id;

    public String Banner_4;
    public String Banner_6;
    public String Banner_7;
    public String Banner_8;

    public String Interstitial_4;
    public String Interstitial_6;
    public String Interstitial_7;

    public String ironsource_app_key;
    public String facebook_banner_id;
    public String facebook_inter_id;
    public String admob_banner_id;
    public String admob_inter_id;
}
