// Stand-in for Mobile Ads' AdMobAdapter, the class whose name keys the AdMob network extras.
package com.google.ads.mediation.admob;

public final class AdMobAdapter {
}
