/*
 * Singleton function object that is given to the settings DataStore delegate as its migrations
 * producer.
 */
package app.solver.chain;

import android.content.Context;

import androidx.datastore.core.DataMigration;
import androidx.datastore.preferences.core.Preferences;

import kotlin.jvm.functions.Function1;

import java.util.Collections;
import java.util.List;

/**
 * The settings data store's migrations producer: there are no migrations, whatever the context.
 */
public final class CorruptionHandlers implements Function1<Context, List<DataMigration<Preferences>>> {
    public static final CorruptionHandlers INSTANCE = new CorruptionHandlers();

    @Override
    public List<DataMigration<Preferences>> invoke(Context context) {
        // A shared, immutable empty list. The context is ignored, and a caller that adds to the
        // result gets UnsupportedOperationException.
        return Collections.emptyList();
    }
}
