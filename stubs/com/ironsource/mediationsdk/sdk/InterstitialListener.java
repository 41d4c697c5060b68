package com.ironsource.mediationsdk.sdk;

/**
 * Stand-in for the ironSource SDK's interstitial listener, with the one callback IronSourceAds uses.
 */
public interface InterstitialListener {
    void onInterstitialAdClosed();
}
