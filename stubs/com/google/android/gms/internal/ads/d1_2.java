// Stand-in for the Mobile Ads SDK's internal crash reporter: it logs the exception it is given.
package com.google.android.gms.internal.ads;

import android.content.Context;
import android.util.Log;

public final class d1_2 {
    private final String version;

    private d1_2(String version) {
        this.version = version;
    }

    public static d1_2 b(Context context, String version) {
        return new d1_2(version);
    }

    public void c(Throwable exception, String where) {
        Log.e("Ads", "Exception in " + where + " (SDK " + version + ")", exception);
    }
}
