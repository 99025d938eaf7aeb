// Stand-in for the Google Mobile Ads SDK's interstitial ad: ads are a service that is not rebuilt.
// There is no ad server, so every load fails as the SDK does offline, with the network-error
// code, posted to the main thread; show() displays nothing.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

/**
 * The context and ad unit id are ignored, so loadAd proceeds even with no id set, whereas the SDK
 * throws IllegalStateException in that case. The failure callback goes to whichever listener is
 * set at the moment the posted task runs, and only once the main looper runs it.
 */
public class InterstitialAd {
    private static final int ERROR_CODE_NETWORK_ERROR = 2;

    private AdListener adListener;

    public InterstitialAd(Context context) {
    }

    public void setAdUnitId(String adUnitId) {
    }

    public void setAdListener(AdListener listener) {
        this.adListener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (adListener != null) {
                    adListener.onAdFailedToLoad(ERROR_CODE_NETWORK_ERROR);
                }
            }
        });
    }

    public void show() {
    }
}
