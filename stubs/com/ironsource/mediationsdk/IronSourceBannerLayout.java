package com.ironsource.mediationsdk;

import android.app.Activity;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Stand-in for the ironSource SDK's banner: a plain labelled strip of the banner's height.
 */
public class IronSourceBannerLayout extends TextView {

    IronSourceBannerLayout(Activity activity, ISBannerSize size) {
        super(activity);
        setHeight((int) (size.height * activity.getResources().getDisplayMetrics().density));
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFE082);
        setTextColor(0xFF212121);
    }
}
