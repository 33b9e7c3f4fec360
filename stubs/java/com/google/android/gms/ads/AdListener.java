// Stand-in for the ad SDK, not served here: it reaches no ad network.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}
}
