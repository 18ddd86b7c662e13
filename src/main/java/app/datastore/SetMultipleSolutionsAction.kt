/*
 * Persists the enabled value under the multiple solutions key of the preferences DataStore reached
 * through the manager's context.
 */
package app.datastore

import androidx.datastore.preferences.core.edit

/** Action to update the multiple solutions flag. */
class SetMultipleSolutionsAction internal constructor(
    private val manager: SettingsKeys,
    private val enabled: Boolean,
) {
    suspend fun setMultipleSolutions() {
        manager.context.dataStore.edit { prefs ->
            prefs[SettingsKeys.multipleSolutionsKey] = enabled
        }
    }
}
