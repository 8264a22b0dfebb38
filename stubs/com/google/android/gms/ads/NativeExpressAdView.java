/*
 * Stand-in for AdMob's NativeExpressAdView (an ad service, not rebuilt): a blank banner, see BaseAdView.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;

public class NativeExpressAdView extends BaseAdView {
    public NativeExpressAdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
