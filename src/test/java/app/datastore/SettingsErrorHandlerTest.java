/*
 * Checks how the settings flows recover from read errors. An IOException makes the handler emit
 * one preferences value, which the wrapping flows read as their defaults, while any other error is
 * rethrown without emitting.
 */
package app.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertThrows;

import androidx.datastore.preferences.core.Preferences;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.flow.FlowCollector;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;

public class SettingsErrorHandlerTest {
    /**
     * Runs the suspending block to completion on the test thread and returns its result.
     */
    static Object run(Function2<CoroutineScope, Continuation<? super Object>, Object> block) throws InterruptedException {
        return BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, block);
    }

    @Test
    public void unreadableSettingsGiveDefaultsOtherErrorsPropagate() throws Exception {
        List<Preferences> emitted = new ArrayList<>();
        // Records each emitted value: emitted.get(0) comes from the show-hex handler and get(1)
        // from the step-by-step one.
        FlowCollector<Preferences> collector = (value, c) -> {
            emitted.add(value);
            return Unit.INSTANCE;
        };
        run((s, c) -> ShowHexErrorHandlerKt.handleShowHexError(collector, new IOException("unreadable"), c));
        run((s, c) -> StepByStepRecoveryKt.stepByStepRecovery(collector, new IOException("unreadable"), c));
        // The defaults read back: show hex false, step by step true.
        assertEquals(false, run((s, c) -> FlowKt.first(new ShowHexFlow(FlowKt.flowOf(emitted.get(0))), c)));
        assertEquals(true, run((s, c) -> FlowKt.first(new StepByStepFlow(FlowKt.flowOf(emitted.get(1))), c)));

        assertThrows(IllegalStateException.class, () -> run((s, c) ->
                MultipleSolutionsErrorHandlerKt.handleMultipleSolutionsError(collector, new IllegalStateException(), c)));
        // Still two, so the rethrowing handler emitted nothing.
        assertEquals(2, emitted.size());
    }
}
