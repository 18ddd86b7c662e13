/*
 * File producer handed to the settings DataStore, which calls it to find where the store lives.
 */
package app.solver.chain;

import android.content.Context;

import androidx.datastore.preferences.PreferenceDataStoreFile;

import kotlin.jvm.functions.Function0;

import java.io.File;

/**
 * The settings data store's file: the delegate's name under the app's datastore directory.
 */
public final class ProduceFile implements Function0<File> {
    public final Context applicationContext;
    public final PreferencesDataStoreDelegate delegate;

    public ProduceFile(Context applicationContext, PreferencesDataStoreDelegate delegate) {
        this.applicationContext = applicationContext;
        this.delegate = delegate;
    }

    @Override
    public File invoke() {
        // delegate.name is read on each call; the library adds the .preferences_pb suffix and
        // places the file under the context's files directory.
        return PreferenceDataStoreFile.preferencesDataStoreFile(applicationContext, delegate.name);
    }
}
