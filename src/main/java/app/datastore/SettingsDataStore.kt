/*
 * Extension properties that give the settings DataStore to any Context and turn its data into one
 * Boolean flow per setting. Each getter builds a new flow on every read, and the store is touched
 * only when that flow is collected; MainViewModel reads each property once and collects it in
 * viewModelScope.
 */
package app.datastore

import android.content.Context
import androidx.datastore.core.DataStore
import androidx.datastore.preferences.core.Preferences
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

/** The "settings" DataStore (SettingsStore.getDataStore), as the Set*Action classes read it. */
val Context.dataStore: DataStore<Preferences>
    get() = SettingsStore.getDataStore(this)

// The saved settings; a read that fails with an IOException gives each one its default.
val SettingsKeys.showHexFlow: Flow<Boolean>
    get() = ShowHexFlow(context.dataStore.data.catch { handleShowHexError(it) })

val SettingsKeys.additionalHyperRegionsFlow: Flow<Boolean>
    get() = AdditionalHyperRegionsFlow(context.dataStore.data.catch { handleAdditionalHyperRegionsError(it) })

val SettingsKeys.stepByStepFlow: Flow<Boolean>
    get() = StepByStepFlow(context.dataStore.data.catch { stepByStepRecovery(it) })

val SettingsKeys.multipleSolutionsFlow: Flow<Boolean>
    get() = MultipleSolutionsFlow(context.dataStore.data.catch { handleMultipleSolutionsError(it) })
