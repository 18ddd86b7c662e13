package observers;

/**
 * Stand-in for the unknown observers SDK's Observation: what an Observer is handed.
 */
public interface Observation {
}
