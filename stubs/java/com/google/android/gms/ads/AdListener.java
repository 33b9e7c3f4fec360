// Stand-in for the ad SDK, which is not served here: no ad network is reached.
package com.google.android.gms.ads;

public class AdListener {
    public void onAdLoaded() {}

    public void onAdClosed() {}

    public void onAdFailedToLoad(int errorCode) {}
}
