package app.datastore;

import android.content.Context;

import app.solver.chain.CorruptionHandlers;
import app.solver.chain.PreferencesDataStoreDelegate;
import app.solver.chain.ProduceFile;

import coordination.InterProcessCoordinator;

import coroutines.CoroutineScope;
import coroutines.Dispatchers;

import datastore.DataMigration;
import datastore.DataStore;
import datastore.MigrationsInitializer;
import datastore.SingleProcessDataStore;

import functions.ClickHandler;

import java.util.List;

import lists.ListUtils;

import preferences.DataStoreImpl;
import preferences.FileStorage;
import preferences.Preferences;
import preferences.PreferencesSerializer;

import properties.PropertyDelegate;

import reflect.KProperty;

import util.PropertyReference1Impl;

public final class SettingsStore {

	public static final KProperty[] delegatedProperties;
	public static final PropertyDelegate dataStoreDelegate;

	static {
		KProperty[] properties = new KProperty[1];
		PropertyReference1Impl dataStoreProperty = new PropertyReference1Impl(SettingsStore.class, "dataStore",
				"getDataStore(Landroid/content/Context;)Landroidx/datastore/core/DataStore;", 1);
		properties[0] = dataStoreProperty;
		delegatedProperties = properties;
		CorruptionHandlers produceMigrations = CorruptionHandlers.INSTANCE;
		Dispatchers dispatchers = Dispatchers.INSTANCE;
		CoroutineScope scope = androidx.appcompat.widget.o_2.a(Dispatchers.io.plus(ListUtils.supervisorJob(null, 1)));
		dataStoreDelegate = new PreferencesDataStoreDelegate("settings", produceMigrations, scope);
	}

	// Builds the preferences data store once, on first access, and reuses it afterwards.
	public static final DataStore<Preferences> getDataStore(Context context) {
		PropertyDelegate delegate = dataStoreDelegate;
		KProperty property = delegatedProperties[0];
		PreferencesDataStoreDelegate delegateImpl = (PreferencesDataStoreDelegate) delegate;
		DataStore<Preferences> dataStore = delegateImpl.instance;
		if (dataStore == null) {
			synchronized (delegateImpl.lock) {
				if (delegateImpl.instance == null) {
					Context applicationContext = context.getApplicationContext();
					ClickHandler<Context, List<DataMigration<Preferences>>> produceMigrations = delegateImpl.produceMigrations;
					List<DataMigration<Preferences>> migrations = produceMigrations.handle(applicationContext);
					CoroutineScope scope = delegateImpl.scope;
					ProduceFile produceFile = new ProduceFile(applicationContext, delegateImpl);
					PreferencesSerializer serializer = PreferencesSerializer.INSTANCE;
					FileStorage fileStorage = new FileStorage(produceFile);
					InterProcessCoordinator corruptionHandler = new InterProcessCoordinator<>();
					List initTasks = ListUtils.listOf(new MigrationsInitializer(migrations, null));
					SingleProcessDataStore singleProcessDataStore =
							new SingleProcessDataStore<>(fileStorage, serializer, initTasks, corruptionHandler, scope);
					delegateImpl.instance = new DataStoreImpl(singleProcessDataStore);
				}
				dataStore = delegateImpl.instance;
			}
		}
		return dataStore;
	}

}
