/*
 * Stores the constructor's enabled value under the step-by-step key, which StepByStepFlow reads
 * back with a default of true.
 */
package app.datastore

import androidx.datastore.preferences.core.edit

/** Action to update the step-by-step flag. */
class SetStepByStepAction internal constructor(
    private val manager: SettingsKeys,
    private val enabled: Boolean,
) {
    suspend fun setStepByStep() {
        manager.context.dataStore.edit { prefs ->
            prefs[SettingsKeys.stepByStepKey] = enabled
        }
    }
}
