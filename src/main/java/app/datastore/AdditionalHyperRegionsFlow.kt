/*
 * Exposes a Preferences flow as a Boolean flow by wrapping each downstream collector in
 * AdditionalHyperRegionsCollector at collection time.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class AdditionalHyperRegionsFlow(
    private val upstream: Flow<Preferences>
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(AdditionalHyperRegionsCollector(collector))
    }
}
