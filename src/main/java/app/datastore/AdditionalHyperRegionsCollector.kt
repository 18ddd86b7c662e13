/*
 * Maps each Preferences snapshot to the stored additional hyper regions flag, emitting false
 * downstream when the key is absent, for example after an empty snapshot.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import app.datastore.SettingsKeys.additionalHyperRegionsKey
import kotlinx.coroutines.flow.FlowCollector

class AdditionalHyperRegionsCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value[additionalHyperRegionsKey]?.let { additionalHyperRegions ->
            collector.emit(additionalHyperRegions)
        } ?: collector.emit(false)
    }
}
