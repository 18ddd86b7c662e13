/*
 * Checks that TimerView formats elapsed milliseconds as minutes and seconds regardless of the
 * default time zone, and that its stop button calls the listener once.
 */
package com.valtarel.sudokusolver.ui.input;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class InputWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void timerShowsMinutesAndSecondsInAnyZoneAndStops() {
        TimeZone zone = TimeZone.getDefault();
        // A half-hour offset zone would show up as a wrong minute count if the millis were read as
        // local clock time.
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            TimerView timer = new TimerView(context, null);
            timer.setTimeInMillis(125_000);
            // 125 000 ms is 2 minutes and 5 seconds.
            assertEquals("02:05", timer.binding.timerText.getText().toString());
            int[] stops = {0};
            timer.setOnButtonPressed(() -> {
                stops[0]++;
                return Unit.INSTANCE;
            });
            timer.binding.stopTimerButton.performClick();
            assertEquals(1, stops[0]);
        } finally {
            // Restored so later tests run in the original zone.
            TimeZone.setDefault(zone);
        }
    }
}
