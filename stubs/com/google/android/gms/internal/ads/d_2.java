// Stand-in for the Mobile Ads SDK's internal argument precondition check.
package com.google.android.gms.internal.ads;

public final class d_2 {
    public static void l(boolean expression) {
        if (!expression) {
            throw new IllegalArgumentException();
        }
    }
}
