// Stand-in for the unknown observers SDK's Observer: takes one observation at a time.
package observers;

public interface Observer {
    void accept(Observation observation);
}
