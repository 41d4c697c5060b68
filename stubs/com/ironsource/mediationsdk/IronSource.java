package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.ViewGroup;

import com.ironsource.mediationsdk.sdk.InterstitialListener;

/**
 * Stand-in for the ironSource SDK, which no registry serves, with only what IronSourceAds calls.
 * No ad server exists here: a banner is a plain view, and an interstitial is ready once loaded and
 * reports that it closed when shown.
 */
public class IronSource {

    private static String appKey;
    private static boolean interstitialReady;
    private static InterstitialListener interstitialListener;

    public static void init(Activity activity, String appKey) {
        IronSource.appKey = appKey;
    }

    public static IronSourceBannerLayout createBanner(Activity activity, ISBannerSize size) {
        return new IronSourceBannerLayout(activity, size);
    }

    public static void loadBanner(IronSourceBannerLayout banner) {
        banner.setText("ironSource ad · " + appKey);
    }

    public static void destroyBanner(IronSourceBannerLayout banner) {
        ViewGroup parent = (ViewGroup) banner.getParent();
        if (parent != null) {
            parent.removeView(banner);
        }
    }

    public static void loadInterstitial() {
        interstitialReady = true;
    }

    public static boolean isInterstitialReady() {
        return interstitialReady;
    }

    public static void setInterstitialListener(InterstitialListener listener) {
        interstitialListener = listener;
    }

    public static void showInterstitial() {
        interstitialReady = false;
        interstitialListener.onInterstitialAdClosed();
    }
}
