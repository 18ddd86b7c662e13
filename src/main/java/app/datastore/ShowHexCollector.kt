/*
 * Maps each Preferences snapshot to the stored show hex flag, emitting false downstream when the
 * key is absent.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import app.datastore.SettingsKeys.showHexKey
import kotlinx.coroutines.flow.FlowCollector

class ShowHexCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value[showHexKey]?.let { showHex ->
            collector.emit(showHex)
        } ?: collector.emit(false)
    }
}
