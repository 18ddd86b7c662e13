/*
 * Stores the constructor's enabled value under the show hex key; calling setShowHex again rewrites
 * the same fixed value.
 */
package app.datastore

import androidx.datastore.preferences.core.edit

/** Action to update the show hexadecimal flag. */
class SetShowHexAction internal constructor(
    private val manager: SettingsKeys,
    private val enabled: Boolean,
) {
    suspend fun setShowHex() {
        manager.context.dataStore.edit { prefs ->
            prefs[SettingsKeys.showHexKey] = enabled
        }
    }
}
