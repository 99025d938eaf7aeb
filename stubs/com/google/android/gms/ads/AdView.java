// Stand-in for the Google Mobile Ads SDK's banner view: ads are a service that is not rebuilt.
// It is an empty view; a request loads nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

/**
 * Only the XML-inflation constructor exists, so this view can come from a layout but not from new
 * AdView(context) as in the SDK.
 */
public class AdView extends View {
    public AdView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void loadAd(AdRequest request) {
    }
}
