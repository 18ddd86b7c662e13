package app.curves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlinx.coroutines.CoroutineScopeKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MyTimerTest {
    @Test
    public void ticksEverySecondUntilStopped() {
        List<Long> ticks = new ArrayList<>();
        MyTimer timer = new MyTimer();
        // Started 5 s ago: the first tick reports that at once, the next come on second boundaries.
        timer.start(CoroutineScopeKt.MainScope(), System.currentTimeMillis() - 5000, 1000L, elapsed -> {
            ticks.add(elapsed);
            return Unit.INSTANCE;
        });
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2500));
        assertEquals(3, ticks.size());
        assertTrue(ticks.get(0) >= 5000 && ticks.get(2) >= ticks.get(0));

        timer.stop();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        assertEquals(3, ticks.size());
    }
}
