// Stand-in for the Facebook Audience Network SDK (an ad service: not rebuilt, no network).
// The ad strip is a plain grey block of the requested height.
package com.facebook.ads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

public class NativeAdScrollView extends View {

    public NativeAdScrollView(Context context, NativeAdsManager manager, NativeAdView.Type type) {
        super(context);
        setMinimumHeight((int) (300 * context.getResources().getDisplayMetrics().density));
        setBackgroundColor(Color.LTGRAY);
    }
}
