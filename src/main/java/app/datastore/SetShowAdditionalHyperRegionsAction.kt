/*
 * Stores the constructor's enabled value under the additional hyper regions key in the preferences
 * DataStore.
 */
package app.datastore

import androidx.datastore.preferences.core.edit

/** Action to update the additional hyper regions flag. */
class SetShowAdditionalHyperRegionsAction internal constructor(
    private val manager: SettingsKeys,
    private val enabled: Boolean,
) {
    suspend fun setShowAdditionalHyperRegions() {
        // edit suspends until the write is persisted.
        manager.context.dataStore.edit { prefs ->
            prefs[SettingsKeys.additionalHyperRegionsKey] = enabled
        }
    }
}
