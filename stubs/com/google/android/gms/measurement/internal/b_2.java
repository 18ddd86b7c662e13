// Stand-in for Firebase measurement's internal log monitor: j logs warnings, g errors, to logcat.
package com.google.android.gms.measurement.internal;

import android.util.Log;

public class b_2 {
    public final Level j = new Level(Log.WARN);
    public final Level g = new Level(Log.ERROR);

    public static final class Level {
        private final int priority;

        Level(int priority) {
            this.priority = priority;
        }

        public void a(String message) {
            Log.println(priority, "Measurement", message);
        }

        public void b(String message, Object arg) {
            a(message + ": " + arg);
        }

        public void c(String message, Object arg1, Object arg2) {
            a(message + ": " + arg1 + ", " + arg2);
        }
    }
}
