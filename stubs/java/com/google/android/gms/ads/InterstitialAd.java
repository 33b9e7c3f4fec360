// Stand-in for the ad SDK, not served here: it reaches no ad network.
// loadAd answers on the main looper: loaded when an ad unit id is set, else failed; show() answers closed.
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

public class InterstitialAd {
    private String adUnitId;
    private AdListener listener;
    private boolean loaded;

    public InterstitialAd(Context context) {}

    public void setAdUnitId(String adUnitId) {
        this.adUnitId = adUnitId;
    }

    public void setAdListener(AdListener listener) {
        this.listener = listener;
    }

    public void loadAd(AdRequest request) {
        new Handler(Looper.getMainLooper()).post(() -> {
            // Only the unit id decides the outcome here, whereas the real SDK fetches an ad over
            // the network.
            loaded = adUnitId != null && !adUnitId.isEmpty();
            if (loaded) listener.onAdLoaded();
            else listener.onAdFailedToLoad(3);
        });
    }

    public boolean isLoaded() {
        return loaded;
    }

    public void show() {
        listener.onAdClosed();
    }
}
