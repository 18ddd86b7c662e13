/*
 * Observer singleton whose accept rejects every observation: a null one fails the argument check,
 * and a non-null one reaches the unconditional null check.
 */
package dispatch.fallback;

import java.util.Objects;

import observers.Observation;
import observers.Observer;

public final class FallbackObserver implements Observer {
    public static final FallbackObserver INSTANCE = new FallbackObserver();

    @Override
    public final void accept(Observation observation) {
        Objects.requireNonNull(observation);
        // Always fails with a NullPointerException.
        Objects.requireNonNull(null);
        throw null;
    }
}
