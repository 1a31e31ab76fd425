// Stand-in for the Google Mobile Ads SDK (not served): the AdMob adapter class, only named as the key of request extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
    private AdMobAdapter() {}
}
