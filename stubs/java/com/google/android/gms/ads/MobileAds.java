// Stand-in for the ad SDK, not served here: it reaches no ad network.
package com.google.android.gms.ads;

import android.content.Context;

public class MobileAds {
    /**
     * Does nothing here; the real call initializes the ads SDK.
     */
    public static void initialize(Context context, String appId) {}
}
