// Stand-in for the Mobile Ads SDK's internal crash-reporter settings: the app context (e) and the
// SDK version (f), unset until an SDK starts, which none does here.
package com.google.android.gms.internal.ads;

import android.content.Context;

public final class o1_2 {
    public Context e;
    public String f;
}
