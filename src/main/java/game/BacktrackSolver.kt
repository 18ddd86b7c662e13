/*
 * Finds Sudoku-style solutions for a Grid. It applies a list of strategy functions over and over,
 * and when none of them makes progress it branches on the unsolved cell with the fewest
 * candidates, recursing on copies of the grid. The Board-taking solve starts a lazy coroutine that
 * assigns currentJob before the search runs, and the recursive Grid-taking solve polls that job so
 * it can stop early. Every recursion level adds its finds to one shared list, and maxSolutions
 * bounds how many are gathered. techniquesFor returns the ordered Technique lists that callers
 * turn into those strategy functions.
 */
package game

import android.util.Log
import app.solver.chain.ChainSolver
import app.util.copyState
import app.util.diffStates
import masks.CandidateMask
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import solver.SolverException

/**
 * Holds the state of one search. Starting a second search on the same instance reassigns
 * currentJob, and the first search, if it is still running, then polls the new job.
 */
class BacktrackSolver(private val scope: CoroutineScope) {
    /**
     * Upper bound on collected solutions, checked only after each guessed branch returns. With the
     * default of 0 the check is true after the very first branch, so each level tries only a
     * single candidate.
     */
    var maxSolutions: Int = 0
    /**
     * Job of the search started by the Board overload. The recursive solve reads it before each
     * strategy and before branching, so that overload must run first, or the read throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var currentJob: Job
    /**
     * Nesting count printed by the log call at the start of the recursive solve. It goes up on
     * entry and down on each normal return.
     */
    private var recursionDepth = 0

    /**
     * Solves board off the main thread on scope: the strategies of techniques (those of
     * techniquesFor when empty, recording each step when useSmartSolving), then guessing, up to
     * maxSolutions solutions. callback gets the solution boards and the report on the main
     * thread. Cancelling the returned job stops the search; the callback then does not run.
     */
    fun solve(
        board: Board,
        useSmartSolving: Boolean,
        techniques: List<Technique>,
        callback: (List<Board>, SolverReport) -> Unit
    ): Job {
        // Started only once assigned, because the search reads currentJob.
        currentJob = scope.launch(Dispatchers.Default, CoroutineStart.LAZY) {
            // The solver instance is passed along so that the search it runs can reach currentJob
            // and maxSolutions.
            solveSudokuWithCallback(this@BacktrackSolver, board, useSmartSolving, techniques, callback)
        }
        currentJob.start()
        // The stored job and the returned job are the same object, so when a caller cancels it the
        // search sees the change through isActive.
        return currentJob
    }

    /**
     * Solves grid in place and recurses on duplicates to make guesses. strategies drive this level
     * and allStrategies drive every guessed level below it. recorder is used only at this level,
     * because children get null, so hints cover the deductions made before the first guess. A
     * finished grid that passes groupsValid is appended to solutions as the same object. It
     * returns normally on a solution, a dead end or exhausted branches, and throws
     * CancellationException when the job is inactive at the branching step.
     */
    fun solve(
        grid: Grid,
        strategies: List<(Grid, SolverReport?) -> Boolean>,
        allStrategies: List<(Grid, SolverReport?) -> Boolean>,
        recorder: SolverReport?,
        solutions: MutableList<Grid>
    ) {
        // The post-increment logs the depth before this call is counted.
        Log.d("recursion", "${recursionDepth++}" + " ")
        val stepHints: MutableList<Int> = mutableListOf()
        // The snapshot is taken only when recording. For that reason before!! below cannot fail:
        // both the snapshot and the hint are guarded by recorder != null.
        val before = if (recorder != null) copyState(grid) else null
        var changedAny = false
        // Sweeps every cell once, so that each solved cell not yet flagged pushes its eliminations
        // through ChainSolver before any strategy runs.
        for (i in grid.cells().indices) {
            val c = grid.cells()[i]
            // flag bit 1 marks solved cells that were already handled here
            if (c.isSolved() && (c.flags and 1) == 0) {
                // Setting the flag before the call means each solved cell is passed to ChainSolver.eliminateCandidatesQuietly only
                // once for this grid object.
                c.setFlag(1, true)
                // Kotlin's infix or evaluates both sides, so the elimination runs for every such
                // cell even after changedAny is already true. With || the later cells would be
                // skipped.
                changedAny = changedAny or ChainSolver.eliminateCandidatesQuietly(grid, grid.cells()[i], null, 2)
            }
        }
        // Two hints are recorded for this sweep: the starting snapshot together with its diff to
        // the new state, then the new state on its own.
        if (changedAny) {
            val after = copyState(grid)
            if (recorder != null) {
                recorder.hints.add(
                    Hint.SingleCandidatesHint(
                        before!!, stepHints, diffStates(before, after)
                    )
                )
                recorder.hints.add(Hint.CompletedHint(after))
            }
        }
        // stuck becomes true only when a full pass over the strategies makes no progress, or when
        // the job has stopped. It stays false when a strategy throws SolverException.
        var stuck = false
        // apply the strategies again from the first one until none of them makes progress
        solving@ while (true) {
            // Example with strategies [A, B]: if A returns false and B returns true, the loop
            // restarts at A. Once both return false in one pass, stuck becomes true and the loop
            // ends.
            try {
                for (strategy in strategies) {
                    // On cancellation the pass ends early and counts as stuck. That leads to the
                    // CancellationException below, unless the grid is already a valid solution.
                    if (!currentJob.isActive) break
                    if (strategy.invoke(grid, recorder)) continue@solving
                }
                stuck = true
            } catch (c: SolverException) {
            }
            // Reached after a pass that made no progress or after a SolverException. Progress
            // never reaches this line, because it jumps back to the top of the loop.
            break
        }
        if (stuck) { //no more moves possible
            val cellsIterator = grid.cells()
            // Index of the first empty cell. A value of 0 marks an empty cell, and -1 means every
            // cell holds a value.
            val i = cellsIterator.indexOfFirst { it.value == 0 }
            if (i < 0) { // all cells filled: check the groups for repeated digits
                // groupsValid is called only here, where no cell is 0, so two empty cells never
                // compare as equal. A filled grid that fails the check goes on to the branching
                // step below instead of being added.
                if (groupsValid(grid)) {
                    recursionDepth--
                    solutions.add(grid)
                    return
                }
            }
            // Thrown at any depth, it unwinds every recursive call at once and reaches runCatching
            // in solveSudokuWithCallback.
            if (!currentJob.isActive) throw CancellationException()
            // Starts with every cell index, from 0 up to the cell count minus one. The list is
            // then ordered by candidate count, so branching starts at the most constrained cell.
            val cellsMinimumCandidates = mutableListOf<Int>().apply {
                addAll(0 until grid.cells().size)
            }
            // Sorting is skipped for a list of one index or none. sortWith is stable, so cells
            // with equal counts keep their index order: counts [3, 2, 2] at indices 0, 1, 2 become
            // the order 1, 2, 0.
            if (cellsMinimumCandidates.size > 1) {
                cellsMinimumCandidates.sortWith(CandidateComparator(grid))
            }
            var g: Grid
            // Only the first unsolved cell in that order is branched on. The break after its
            // candidate loop ends the outer loop, because every solution must give that cell one
            // of its candidates, so trying further cells would only repeat the same solutions.
            loop@ for (cell in cellsMinimumCandidates) {
                val tempCell = grid.cell(cell)
                // Solved cells are passed over, so the branch always happens on a cell that is
                // still open.
                if (tempCell.isSolved()) continue
                // Candidates are tried in the order CandidateMask.bitsOf returns them.
                val candidates: List<Int> = CandidateMask.bitsOf(tempCell.candidates)
                for (candidate in candidates) {
                    // Each candidate gets its own duplicate, so a failed guess leaves grid
                    // untouched for the next candidate.
                    g = grid.duplicate()
                    g.cells()[cell].value = candidate
                    // The guessed cell keeps no other candidates in the copy.
                    g.cells()[cell].candidates = 0
                    // Children use allStrategies for both lists and record no hints. solutions is
                    // the same list at every depth, so its size counts results from the whole
                    // search.
                    solve(g, allStrategies, allStrategies,null, solutions)
                    // Example with maxSolutions 2: once a child adds the second grid, this check
                    // is true at that level. It is also true in each parent as its call returns,
                    // so the search unwinds without making further guesses.
                    if (solutions.size >= maxSolutions) break@loop
                }
                break
            }
            // Reached after branching, whether or not any candidate led to a solution.
            recursionDepth--
            return
        }
        // Reached when the strategy loop ended on a SolverException (a contradiction).
        recursionDepth--
    }

    /**
     * Checks that no group repeats a value, by comparing each cell with every earlier cell in the
     * same group. It reads groups()[0] through groups()[5], so groups() must hold at least six
     * collections. Example: a group whose cells hold 1, 2, 1 fails at the third position, which
     * matches the first.
     */
    private fun groupsValid(grid: Grid): Boolean {
        val groups = grid.groups()
        for (sudokuDigit in 0..5) {
            val groupCollection = groups[sudokuDigit]
            for (group in groupCollection) {
                for (idxGroup in group.indices) {
                    // Each position is compared only with the positions before it, so every pair
                    // in a group is checked exactly once.
                    val value = grid.cells()[group[idxGroup]].value
                    var idxCell = 0
                    while (idxCell < idxGroup) {
                        if (value == grid.cells()[group[idxCell]].value) return false
                        idxCell++
                    }
                }
            }
        }
        return true
    }

    /**
     * Orders the cell indices of grid by ascending candidateCount. For counts 3 and 2, compare
     * returns a positive number, so the index with 2 sorts first. Counts are read from the live
     * grid on every comparison, so they must not change during a sort.
     */
    class  CandidateComparator internal constructor(private val grid: Grid) :
        Comparator<Int> {
        override fun compare(o1: Int, o2: Int): Int {
            val cellA = grid.cells()[(o1)].candidateCount()
            val cellB = grid.cells()[(o2)].candidateCount()
            return compareValues(cellA, cellB)
        }
    }

    companion object {

        /**
         * Returns the solving techniques to use for the grid's layout and size.
         */
        @JvmStatic
        fun techniquesFor(grid: Grid, complete: Boolean): List<Technique> {
            // Picks a list using two switches. customRegions chooses between the two blocks.
            // Inside a block, the complete flag (or a complete grid, for standard regions only)
            // picks a fixed list; otherwise shape().size picks one. A size that is not listed
            // gives an empty list, which makes solve treat the first pass as stuck and go straight
            // to branching.
            return when {
                !grid.customRegions -> {
                    when {
                        // List order is the order in which solve tries the strategies. solve
                        // returns to the first entry after each success, so earlier entries run
                        // most often.
                        grid.isComplete() || complete -> listOf(*
                            arrayOf(
                                Technique.NAKED_SINGLE,
                                Technique.HIDDEN_SINGLE,
                                Technique.NAKED_PAIR,
                                Technique.NAKED_TRIPLE)
                        )
                        else -> when (grid.shape().size) {
                            6 -> listOf(*
                                arrayOf(
                                    Technique.NAKED_SINGLE,
                                    Technique.HIDDEN_SINGLE,
                                    Technique.NAKED_PAIR,
                                    Technique.NAKED_TRIPLE,
                                    Technique.HIDDEN_PAIR,
                                    Technique.POINTING_PAIR,
                                    Technique.BOX_LINE_REDUCTION,
                                    Technique.XWING,
                                    Technique.SIMPLE_COLORING
                                )
                            )

                            8 -> listOf(*
                                arrayOf(
                                    Technique.NAKED_SINGLE,
                                    Technique.HIDDEN_SINGLE,
                                    Technique.NAKED_PAIR,
                                    Technique.NAKED_TRIPLE,
                                    Technique.NAKED_QUADS,
                                    Technique.HIDDEN_PAIR,
                                    Technique.HIDDEN_TRIPLE,
                                    Technique.POINTING_PAIR,
                                    Technique.BOX_LINE_REDUCTION,
                                    Technique.XWING,
                                    Technique.DOUBLE_POINTING_PAIR,
                                    Technique.SIMPLE_COLORING
                                )
                            )

                            // For size 9, hyper grids get BOX_INTERSECTION inserted ahead of
                            // SWORDFISH and SIMPLE_COLORING. A mutable list is built so that also
                            // can append to it in place.
                            9 -> (
                                mutableListOf(
                                    Technique.NAKED_SINGLE,
                                    Technique.HIDDEN_SINGLE,
                                    Technique.NAKED_PAIR,
                                    Technique.NAKED_TRIPLE,
                                    Technique.NAKED_QUADS,
                                    Technique.NAKED_QUINTUPLE,
                                    Technique.HIDDEN_PAIR,
                                    Technique.HIDDEN_TRIPLE,
                                    Technique.POINTING_PAIR,
                                    Technique.BOX_LINE_REDUCTION,
                                    Technique.XWING,
                                    Technique.HIDDEN_QUADS,
                                ).also { l ->
                                    if (grid.hyper) l.add(Technique.BOX_INTERSECTION)
                                    l.add(Technique.SWORDFISH)
                                    l.add(Technique.SIMPLE_COLORING)
                                }
                            )

                            10 -> listOf(*
                                arrayOf(
                                    Technique.NAKED_SINGLE,
                                    Technique.HIDDEN_SINGLE,
                                    Technique.NAKED_PAIR,
                                    Technique.NAKED_TRIPLE,
                                    Technique.NAKED_QUADS,
                                    Technique.NAKED_QUINTUPLE,
                                    Technique.NAKED_SEXTUPLE,
                                    Technique.HIDDEN_PAIR,
                                    Technique.HIDDEN_TRIPLE,
                                    Technique.POINTING_PAIR,
                                    Technique.BOX_LINE_REDUCTION,
                                    Technique.XWING,
                                    Technique.DOUBLE_POINTING_PAIR,
                                    Technique.HIDDEN_QUADS,
                                    Technique.HIDDEN_QINTUPLE,
                                    Technique.TRIPLE_POINTING_PAIR,
                                    Technique.SWORDFISH,
                                    Technique.SIMPLE_COLORING
                                )
                            )

                            12 -> listOf(*
                                arrayOf(
                                    Technique.NAKED_SINGLE,
                                    Technique.HIDDEN_SINGLE,
                                    Technique.NAKED_PAIR,
                                    Technique.NAKED_TRIPLE,
                                    Technique.NAKED_QUADS,
                                    Technique.NAKED_QUINTUPLE,
                                    Technique.NAKED_SEXTUPLE,
                                    Technique.HIDDEN_PAIR,
                                    Technique.HIDDEN_TRIPLE,
                                    Technique.POINTING_PAIR,
                                    Technique.BOX_LINE_REDUCTION,
                                    Technique.XWING,
                                    Technique.DOUBLE_POINTING_PAIR,
                                    Technique.HIDDEN_QUADS,
                                    Technique.HIDDEN_QINTUPLE,
                                    Technique.SWORDFISH,
                                    Technique.SIMPLE_COLORING
                                )
                            )

                            // The tail added here for size 14 includes both the double and triple
                            // pointing pair and box/line reduction steps, with BOX_INTERSECTION
                            // first when the grid is hyper.
                            14 -> (
                                mutableListOf(
                                    Technique.NAKED_SINGLE,
                                    Technique.HIDDEN_SINGLE,
                                    Technique.NAKED_PAIR,
                                    Technique.NAKED_TRIPLE,
                                    Technique.NAKED_QUADS,
                                    Technique.NAKED_QUINTUPLE,
                                    Technique.NAKED_SEXTUPLE,
                                    Technique.HIDDEN_PAIR,
                                    Technique.HIDDEN_TRIPLE,
                                    Technique.POINTING_PAIR,
                                    Technique.BOX_LINE_REDUCTION,
                                    Technique.XWING,
                                    Technique.HIDDEN_QUADS,
                                    Technique.HIDDEN_QINTUPLE,
                                ).also {
                                    c ->
                                    if (grid.hyper) c.add(Technique.BOX_INTERSECTION)
                                    c.add(Technique.DOUBLE_POINTING_PAIR)
                                    c.add(Technique.DOUBLE_BOX_LINE_REDUCTION)
                                    c.add(Technique.TRIPLE_POINTING_PAIR)
                                    c.add(Technique.TRIPLE_BOX_LINE_REDUCTION)
                                    c.add(Technique.SWORDFISH)
                                    c.add(Technique.HIDDEN_SEXTUPLE)
                                    c.add(Technique.SIMPLE_COLORING)
                                }
                            )

                            // Uses the same base as 14, but the tail leaves out
                            // DOUBLE_BOX_LINE_REDUCTION and TRIPLE_BOX_LINE_REDUCTION.
                            15 -> (
                                mutableListOf(
                                    Technique.NAKED_SINGLE,
                                    Technique.HIDDEN_SINGLE,
                                    Technique.NAKED_PAIR,
                                    Technique.NAKED_TRIPLE,
                                    Technique.NAKED_QUADS,
                                    Technique.NAKED_QUINTUPLE,
                                    Technique.NAKED_SEXTUPLE,
                                    Technique.HIDDEN_PAIR,
                                    Technique.HIDDEN_TRIPLE,
                                    Technique.POINTING_PAIR,
                                    Technique.BOX_LINE_REDUCTION,
                                    Technique.XWING,
                                    Technique.HIDDEN_QUADS,
                                    Technique.HIDDEN_QINTUPLE,

                                    ).also {
                                    c -> if (grid.hyper) c.add(Technique.BOX_INTERSECTION)
                                    c.add(Technique.DOUBLE_POINTING_PAIR)
                                    c.add(Technique.TRIPLE_POINTING_PAIR)
                                    c.add(Technique.SWORDFISH)
                                    c.add(Technique.HIDDEN_SEXTUPLE)
                                    c.add(Technique.SIMPLE_COLORING)
                                }
                            )

                            // Uses the same base again. The tail also drops TRIPLE_POINTING_PAIR
                            // and keeps DOUBLE_POINTING_PAIR, SWORDFISH, HIDDEN_SEXTUPLE and
                            // SIMPLE_COLORING.
                            16 -> (
                                mutableListOf(
                                    Technique.NAKED_SINGLE,
                                    Technique.HIDDEN_SINGLE,
                                    Technique.NAKED_PAIR,
                                    Technique.NAKED_TRIPLE,
                                    Technique.NAKED_QUADS,
                                    Technique.NAKED_QUINTUPLE,
                                    Technique.NAKED_SEXTUPLE,
                                    Technique.HIDDEN_PAIR,
                                    Technique.HIDDEN_TRIPLE,
                                    Technique.POINTING_PAIR,
                                    Technique.BOX_LINE_REDUCTION,
                                    Technique.XWING,
                                    Technique.HIDDEN_QUADS,
                                    Technique.HIDDEN_QINTUPLE,

                                    ).also {
                                    c -> if (grid.hyper) c.add(Technique.BOX_INTERSECTION)
                                    c.add(Technique.DOUBLE_POINTING_PAIR)
                                    c.add(Technique.SWORDFISH)
                                    c.add(Technique.HIDDEN_SEXTUPLE)
                                    c.add(Technique.SIMPLE_COLORING)
                                }
                            )

                            else -> emptyList()
                        }
                    }
                }

                grid.customRegions -> when {
                        // With custom regions only the complete flag chooses the fixed list.
                        // Unlike the standard branch, grid.isComplete() is not consulted here.
                        complete -> {
                            listOf(*
                                arrayOf(
                                    Technique.NAKED_SINGLE,
                                    Technique.NAKED_PAIR,
                                    Technique.HIDDEN_SINGLE,
                                    Technique.POINTING_PAIR,
                                    Technique.DOUBLE_POINTING_PAIR,
                                    Technique.BOX_LINE_REDUCTION,
                                    Technique.SIMPLE_COLORING

                                )
                            )
                        }
                        else -> {
                            when (grid.shape().size) {
                                // Every size-based custom-region list ends with LAW_OF_LEFTOVERS
                                // just before SIMPLE_COLORING. None of the standard-region lists
                                // contain LAW_OF_LEFTOVERS.
                                6 -> listOf(*
                                    arrayOf(
                                        Technique.NAKED_SINGLE,
                                        Technique.HIDDEN_SINGLE,
                                        Technique.NAKED_PAIR,
                                        Technique.NAKED_TRIPLE,
                                        Technique.HIDDEN_PAIR,
                                        Technique.POINTING_PAIR,
                                        Technique.BOX_LINE_REDUCTION,
                                        Technique.XWING,
                                        Technique.LAW_OF_LEFTOVERS,
                                        Technique.SIMPLE_COLORING
                                    )
                                )
                                8 -> listOf(*
                                    arrayOf(
                                        Technique.NAKED_SINGLE,
                                        Technique.HIDDEN_SINGLE,
                                        Technique.NAKED_PAIR,
                                        Technique.NAKED_TRIPLE,
                                        Technique.HIDDEN_PAIR,
                                        Technique.POINTING_PAIR,
                                        Technique.BOX_LINE_REDUCTION,
                                        Technique.DOUBLE_POINTING_PAIR,
                                        Technique.DOUBLE_BOX_LINE_REDUCTION,
                                        Technique.XWING,
                                        Technique.LAW_OF_LEFTOVERS,
                                        Technique.SIMPLE_COLORING
                                    )
                                )
                                // For size 9 hyper grids, BOX_INTERSECTION comes before XWING and
                                // DOUBLE_BOX_INTERSECTION comes after SWORDFISH.
                                9 -> (
                                    mutableListOf(
                                        Technique.NAKED_SINGLE,
                                        Technique.HIDDEN_SINGLE,
                                        Technique.NAKED_PAIR,
                                        Technique.NAKED_TRIPLE,
                                        Technique.NAKED_QUADS,
                                        Technique.HIDDEN_PAIR,
                                        Technique.HIDDEN_TRIPLE,
                                        Technique.POINTING_PAIR,
                                        Technique.BOX_LINE_REDUCTION,
                                        Technique.DOUBLE_POINTING_PAIR,
                                        Technique.DOUBLE_BOX_LINE_REDUCTION,
                                        Technique.TRIPLE_POINTING_PAIR,
                                    ).also {
                                        c -> if (grid.hyper) c.add(Technique.BOX_INTERSECTION)
                                        c.add(Technique.XWING)
                                        c.add(Technique.SWORDFISH)
                                        if (grid.hyper) c.add(Technique.DOUBLE_BOX_INTERSECTION)
                                        c.add(Technique.LAW_OF_LEFTOVERS)
                                        c.add(Technique.SIMPLE_COLORING)
                                    }
                                )

                                // Sizes 10 and 12 share one list here, and sizes 14, 15 and 16
                                // share the next one.
                                10, 12 -> listOf(*
                                    arrayOf(
                                        Technique.NAKED_SINGLE,
                                        Technique.HIDDEN_SINGLE,
                                        Technique.NAKED_PAIR,
                                        Technique.NAKED_TRIPLE,
                                        Technique.NAKED_QUADS,
                                        Technique.NAKED_QUINTUPLE,
                                        Technique.NAKED_SEXTUPLE,
                                        Technique.HIDDEN_PAIR,
                                        Technique.HIDDEN_TRIPLE,
                                        Technique.POINTING_PAIR,
                                        Technique.BOX_LINE_REDUCTION,
                                        Technique.XWING,
                                        Technique.DOUBLE_POINTING_PAIR,
                                        Technique.DOUBLE_BOX_LINE_REDUCTION,
                                        Technique.HIDDEN_QUADS,
                                        Technique.TRIPLE_POINTING_PAIR,
                                        Technique.TRIPLE_BOX_LINE_REDUCTION,
                                        Technique.SWORDFISH,
                                        Technique.LAW_OF_LEFTOVERS,
                                        Technique.SIMPLE_COLORING
                                    )
                                )

                                14, 15, 16 -> (
                                    mutableListOf(
                                        Technique.NAKED_SINGLE,
                                        Technique.HIDDEN_SINGLE,
                                        Technique.NAKED_PAIR,
                                        Technique.NAKED_QUADS,
                                        Technique.NAKED_QUINTUPLE,
                                        Technique.NAKED_SEXTUPLE,
                                        Technique.HIDDEN_PAIR,
                                        Technique.HIDDEN_TRIPLE,
                                        Technique.POINTING_PAIR,
                                        Technique.BOX_LINE_REDUCTION,
                                        Technique.XWING,
                                        Technique.HIDDEN_QUADS,
                                        Technique.HIDDEN_QINTUPLE,
                                    ).also {
                                        c -> if (grid.hyper) c.add(Technique.BOX_INTERSECTION)
                                        c.add(Technique.DOUBLE_POINTING_PAIR)
                                        c.add(Technique.DOUBLE_BOX_LINE_REDUCTION)
                                        c.add(Technique.TRIPLE_POINTING_PAIR)
                                        c.add(Technique.TRIPLE_BOX_LINE_REDUCTION)
                                        c.add(Technique.HIDDEN_SEXTUPLE)
                                        c.add(Technique.SWORDFISH)
                                        if (grid.hyper) c.add(Technique.DOUBLE_BOX_INTERSECTION)
                                        c.add(Technique.LAW_OF_LEFTOVERS)
                                        c.add(Technique.SIMPLE_COLORING)
                                    }
                                )

                                else -> emptyList()
                            }
                        }
                    }
                else -> {
                    emptyList()
                }
            }
        }
    }
}
