// Stand-in for the Mobile Ads SDK's internal runtime singleton.
package adsruntime;

import com.google.android.gms.internal.ads.o1_2;

public final class AdsContext {
    public static final AdsContext instance = new AdsContext();
    public final o1_2 reporterConfig = new o1_2();
}
