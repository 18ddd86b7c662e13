/*
 * A stateless Boolean observer shared through INSTANCE, for keeping a LiveData observed without
 * reacting to its values.
 */
package app.curves;

import androidx.lifecycle.Observer;

public final class IgnoringBooleanObserver implements Observer<Boolean> {
    public static final IgnoringBooleanObserver INSTANCE = new IgnoringBooleanObserver();

    // Receives updates without acting on them.
    @Override
    public final void onChanged(Boolean unused) { }
}
