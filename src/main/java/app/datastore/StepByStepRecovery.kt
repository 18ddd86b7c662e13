package app.datastore

import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.FlowCollector
import java.io.IOException
import util.Util

/** Recovery that emits defaults when an IO error occurs while reading preferences. */
internal suspend fun FlowCollector<Preferences>.stepByStepRecovery(cause: Throwable) {
    // Only read IO failures become a default snapshot; other errors, cancellation included,
    // propagate unchanged.
    if (cause is IOException) {
        emit(Util.createDefault())
    } else {
        throw cause
    }
}
