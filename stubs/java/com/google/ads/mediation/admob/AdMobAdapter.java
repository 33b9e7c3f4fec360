// Stand-in for the ad SDK, which is not served here: no ad network is reached.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
