package app.datastore;

import android.content.Context;

import coroutines.CoroutineScope;

import preferences.Preferences;

import views.ViewFinder;

public final class SettingsKeys {

	public static final SettingsKeys INSTANCE = null;
	public static final Preferences.Key<Boolean> showHexKey = ViewFinder.booleanKey("SHOW_HEX");
	public static final Preferences.Key<Boolean> stepByStepKey = ViewFinder.booleanKey("STEP_BY_STEP");
	public static final Preferences.Key<Boolean> multipleSolutionsKey = ViewFinder.booleanKey("MULTIPLE_SOLUTIONS");
	public static final Preferences.Key<Boolean> additionalHyperRegionsKey = ViewFinder.booleanKey("ADDITIONAL_HYPER_REGIONS");

	public final Context context;
	public final CoroutineScope scope;

	public SettingsKeys(Context context, CoroutineScope scope) {
		this.context = context;
		this.scope = scope;
	}

}
