// Stand-in for the ad SDK, not served here: it reaches no ad network.
package com.google.ads.mediation.admob;

public class AdMobAdapter {
}
