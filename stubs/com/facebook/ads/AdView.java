/*
 * Stand-in for Audience Network's banner (an ad service, not rebuilt): a blank view; loadAd has
 * nothing to load, and destroy nothing to let go of.
 */
package com.facebook.ads;

import android.content.Context;
import android.widget.FrameLayout;

public class AdView extends FrameLayout implements Ad {
    public AdView(Context context, String placementId, AdSize adSize) {
        super(context);
    }

    public void loadAd() {
    }

    public void destroy() {
    }
}
