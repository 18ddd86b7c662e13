/*
 * A new report holds a fresh H9 board, no hints and zero counts. add appends, so hint i is step i;
 * getStepCount and getHint are other names for stepCount and step.
 */
package game

/**
 * What a solve produced: the board it started from, the hints that lead from it to the solution,
 * the number of solutions found and the time the search took.
 */
class SolverReport {
    @JvmField var board: Board = Board(BoardSize.H9)
    @JvmField val hints: MutableList<Hint> = mutableListOf()
    @JvmField var solutionCount: Int = 0
    @JvmField var elapsedMillis: Long = 0L

    fun add(hint: Hint) {
        hints.add(hint)
    }

    fun stepCount(): Int = hints.size
    fun getStepCount(): Int = stepCount()

    /** The hint of step i, null out of range. */
    fun step(i: Int): Hint? = hints.getOrNull(i)
    fun getHint(i: Int): Hint? = step(i)
}
