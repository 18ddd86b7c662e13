// Stand-in for the unknown observers SDK's Observation: what an Observer is handed.
package observers;

public interface Observation {
}
