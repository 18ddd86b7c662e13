/*
 * Maps each Preferences snapshot to the stored multiple solutions flag and emits true downstream
 * when the key is absent, so the default is on.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import app.datastore.SettingsKeys.multipleSolutionsKey
import kotlinx.coroutines.flow.FlowCollector

class MultipleSolutionsCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<Preferences> {
    override suspend fun emit(value: Preferences) {
        value[multipleSolutionsKey]?.let { multipleSolutions ->
            collector.emit(multipleSolutions)
        } ?: collector.emit(true)
    }
}
