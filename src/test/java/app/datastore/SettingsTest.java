/*
 * Reads the first value of each settings flow from a fresh SettingsKeys, to check what a store
 * with nothing saved yields.
 */
package app.datastore;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    /**
     * Blocks on each flow's first value in turn, keeping the argument order.
     */
    static List<Boolean> read(Flow<Boolean>... flows) throws InterruptedException {
        List<Boolean> values = new ArrayList<>();
        for (Flow<Boolean> flow : flows) {
            values.add(BuildersKt.runBlocking(EmptyCoroutineContext.INSTANCE, (s, c) -> FlowKt.first(flow, c)));
        }
        return values;
    }

    @Test
    public void settingsStartAtTheirDefaults() throws Exception {
        SettingsKeys keys = new SettingsKeys(RuntimeEnvironment.getApplication(), CoroutineScopeKt.MainScope());
        // A raw generic array, hence the unchecked conversion; its order sets the order of the
        // expected list.
        Flow<Boolean>[] flows = new Flow[] {SettingsDataStoreKt.getShowHexFlow(keys),
                SettingsDataStoreKt.getAdditionalHyperRegionsFlow(keys), SettingsDataStoreKt.getStepByStepFlow(keys),
                SettingsDataStoreKt.getMultipleSolutionsFlow(keys)};
        // Show hex and extra hyper regions start off; step by step and multiple solutions start
        // on.
        assertEquals(Arrays.asList(false, false, true, true), read(flows));
    }
}
