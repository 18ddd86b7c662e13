/*
 * Plain holder for the settings store's delegate state. ProduceFile reads name from it, and the
 * code that builds the store uses its migrations, scope, lock and instance.
 */
package app.solver.chain;

import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.core.DataStore;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function1;

import java.util.List;

import kotlinx.coroutines.CoroutineScope;

/**
 * What SettingsStore's hand-inlined preferences data store delegate keeps: the file name, the
 * migrations producer, the scope, and the data store that is built once under lock.
 */
public final class PreferencesDataStoreDelegate {
    public final String name;
    public final Function1<Context, List<DataMigration<Preferences>>> produceMigrations;
    public final CoroutineScope scope;
    public final Object lock = new Object();
    /**
     * Null until the store is built. Because the field is volatile, a store written under lock is
     * seen by other threads that read the field without taking the lock.
     */
    public volatile DataStore<Preferences> instance;

    public PreferencesDataStoreDelegate(String name, Function1<Context, List<DataMigration<Preferences>>> produceMigrations, CoroutineScope scope) {
        this.name = name;
        this.produceMigrations = produceMigrations;
        this.scope = scope;
    }
}
