package solver;

/**
 * A contradiction met while solving: a cell or a unit can take no digit. The search catches it
 * and drops the branch.
 */
public class SolverException extends RuntimeException {
}
