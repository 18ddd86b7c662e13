package observers;

/**
 * Stand-in for the unknown observers SDK's Observer: takes one observation at a time.
 */
public interface Observer {
    void accept(Observation observation);
}
