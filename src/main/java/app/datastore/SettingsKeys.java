/*
 * Declares the DataStore keys for the app's boolean settings as shared static constants. An
 * instance carries only a Context and a CoroutineScope.
 */
package app.datastore;

import android.content.Context;

import kotlinx.coroutines.CoroutineScope;

import androidx.datastore.preferences.core.Preferences;

import androidx.datastore.preferences.core.PreferencesKeys;

public final class SettingsKeys {

	public static final SettingsKeys INSTANCE = null;
	/**
	 * The key name strings are what gets stored on disk, so renaming one loses the values already
	 * saved under the old name.
	 */
	public static final Preferences.Key<Boolean> showHexKey = PreferencesKeys.booleanKey("SHOW_HEX");
	public static final Preferences.Key<Boolean> stepByStepKey = PreferencesKeys.booleanKey("STEP_BY_STEP");
	public static final Preferences.Key<Boolean> multipleSolutionsKey = PreferencesKeys.booleanKey("MULTIPLE_SOLUTIONS");
	public static final Preferences.Key<Boolean> additionalHyperRegionsKey = PreferencesKeys.booleanKey("ADDITIONAL_HYPER_REGIONS");

	public final Context context;
	public final CoroutineScope scope;

	public SettingsKeys(Context context, CoroutineScope scope) {
		this.context = context;
		this.scope = scope;
	}

}
