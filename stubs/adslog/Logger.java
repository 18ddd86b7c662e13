// Stand-in for the Mobile Ads SDK's internal error log.
package adslog;

import android.util.Log;

public final class Logger {
    public static void log(String message) {
        Log.e("Ads", String.valueOf(message));
    }
}
