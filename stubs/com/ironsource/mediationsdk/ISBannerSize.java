package com.ironsource.mediationsdk;

/**
 * Stand-in for the ironSource SDK's banner size: the standard banner is 50 dp high.
 */
public class ISBannerSize {

    public static final ISBannerSize BANNER = new ISBannerSize(50);

    final int height;

    private ISBannerSize(int height) {
        this.height = height;
    }
}
