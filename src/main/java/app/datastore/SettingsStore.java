/*
 * Provides one process-wide Preferences DataStore named "settings". The static initializer builds
 * a PreferencesDataStoreDelegate with the migrations producer and a scope on the IO dispatcher.
 * getDataStore creates the store from that delegate on first use, using the application context
 * rather than the context passed in.
 */
package app.datastore;

import android.content.Context;

import app.solver.chain.CorruptionHandlers;
import app.solver.chain.PreferencesDataStoreDelegate;
import app.solver.chain.ProduceFile;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.PreferenceDataStoreFactory;
import androidx.datastore.preferences.core.Preferences;

import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.SupervisorKt;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlin.reflect.KProperty;

import kotlin.jvm.internal.PropertyReference1Impl;

public final class SettingsStore {

	/**
	 * Kotlin property metadata describing the delegated dataStore property.
	 */
	public static final KProperty[] delegatedProperties;
	public static final PreferencesDataStoreDelegate dataStoreDelegate;

	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(SettingsStore.class, "dataStore",
				"getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
		properties[0] = dataStoreProperty;
		delegatedProperties = properties;
		CorruptionHandlers produceMigrations = CorruptionHandlers.INSTANCE;
		Dispatchers dispatchers = Dispatchers.INSTANCE;
		// SupervisorJob keeps one failed child coroutine from cancelling the whole scope the store
		// runs in.
		CoroutineScope scope = CoroutineScopeKt.CoroutineScope(Dispatchers.getIO().plus(SupervisorKt.SupervisorJob(null)));
		dataStoreDelegate = new PreferencesDataStoreDelegate("settings", produceMigrations, scope);
	}

	// Builds the preferences data store once, on first access, and reuses it afterwards.
	public static final DataStore<Preferences> getDataStore(Context context) {
		PreferencesDataStoreDelegate delegate = dataStoreDelegate;
		KProperty property = delegatedProperties[0];
		PreferencesDataStoreDelegate delegateImpl = delegate;
		DataStore<Preferences> dataStore = delegateImpl.instance;
		// The fast path reads instance without locking. The second check inside the lock stops two
		// threads from both creating a store for the same file.
		if (dataStore == null) {
			synchronized (delegateImpl.lock) {
				if (delegateImpl.instance == null) {
					Context applicationContext = context.getApplicationContext();
					Function1<Context, List<DataMigration<Preferences>>> produceMigrations = delegateImpl.produceMigrations;
					// Migrations are produced only once, when the store is created, from the
					// application context.
					List<DataMigration<Preferences>> migrations = produceMigrations.invoke(applicationContext);
					CoroutineScope scope = delegateImpl.scope;
					ProduceFile produceFile = new ProduceFile(applicationContext, delegateImpl);
					// The null first argument means no corruption handler is given to the factory.
					delegateImpl.instance = PreferenceDataStoreFactory.INSTANCE.create(null, migrations, scope, produceFile);
				}
				dataStore = delegateImpl.instance;
			}
		}
		return dataStore;
	}

}
