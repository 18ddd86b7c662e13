/*
 * Static helpers only, never instantiated; spToPx reads the display metrics from the given context
 * on every call.
 */
package units;

import android.content.Context;
import android.util.TypedValue;

/**
 * Unit conversions for sizes computed in code.
 */
public final class Dimens {
    private Dimens() {
    }

    /**
     * sp in pixels (the user's font scale included), rounded down.
     */
    public static int spToPx(float sp, Context context) {
        // The cast truncates toward zero, so 10.7 px gives 10.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp,
                context.getResources().getDisplayMetrics());
    }
}
