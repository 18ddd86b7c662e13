/*
 * Maps each preferences snapshot from upstream to the step-by-step flag, with one emission per
 * snapshot.
 */
package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.collect

/** Flow of step-by-step toggle state, defaulting to `true`. */
class StepByStepFlow internal constructor(
    private val upstream: Flow<Preferences>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        // A missing key yields true, so an unset preference reads as enabled.
        upstream.collect { prefs -> collector.emit(prefs[SettingsKeys.stepByStepKey] ?: true) }
    }
}
