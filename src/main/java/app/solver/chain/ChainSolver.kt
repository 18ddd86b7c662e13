package app.solver.chain

import game.UnitChecks
import masks.CandidateMask
import game.CellRef
import game.Grid
import game.Hint
import game.SolverReport
import game.Technique
import kotlin.coroutines.Continuation
import kotlin.coroutines.intrinsics.createCoroutineUnintercepted
import kotlin.coroutines.intrinsics.intercepted
import model.Cell
import solver.sudoku.IndexArray
import solver.sudoku.IndexHolder
import solver.SolverException
import app.util.copyState

/** chain-style solver:
 * - fixed cells
 * - hidden singles
 * - multi-colour contradiction
 * - simple colouring
 *
 * if a contradiction is encountered we record a [Hint.ChainHint] describing the
 * exact assumption and (if requested) the chain edges/removals that lead to the
 * contradiction.
 */
@Suppress("unused")
object ChainSolver {
    /** place every cell that has exactly one candidate left.
     *
     * if [chains] and [triples] are both given, every placed value is logged in them;
     * otherwise the candidates are eliminated without logging.
     *
     * @param triples collected triples (placed cell, removals that led to it, cells involved).
     * @param candidate only cells whose single candidate equals this mask are placed, `-1` for any.
     * @return `true` if at least one value was placed.
     * @throws IndexHolder if an unsolved cell has no candidate left.
     */
    @Throws(IndexHolder::class, IndexArray::class)
    fun applyFixedCells(grid: Grid,
                        chains: MutableList<Pair<CellRef, MutableList<CellRef>>>?,
                        triples: MutableList<Triple<CellRef, List<CellRef>, IntArray>>?,
                        candidate: Int): Boolean {
        var applied = false
        // Cells are collected before any is placed, so a cell reduced to one candidate by a
        // placement in this call is only placed on a later call.
        val fixed = IntArray(0).toMutableList()

        for (i in grid.cells.indices) {
            // An unsolved cell with no candidate is a contradiction. Its index travels in the
            // exception so the caller can report the failing cell.
            if (!grid.cells[i].isSolved() && grid.cells[i].candidateCount() == 0) {
                throw IndexHolder(i)
            }
            // Masks hold one bit per candidate. Equality with [candidate] means the only remaining
            // bit is that candidate.
            if (grid.cells[i].candidateCount() == 1 && (candidate == -1 || grid.cells[i].mask == candidate)) {
                fixed.add(i)
                applied = true
            }
        }

        for (i in fixed) {
            // The value is stored as the one-bit mask itself, and the cleared mask leaves no
            // candidates.
            grid.cells[i].value = grid.cells[i].mask
            grid.cells[i].mask = 0

            // record deduced cell and prepare triple
            if (chains != null && triples != null) {
                val blue = CellRef(i, grid.cells[i].value)
                // These are the logged removals in this cell, which together explain why one
                // candidate was left. The same removal may be logged by several placements, hence
                // distinct.
                val eliminations = chains.flatMap { it.second }.filter { it.index == i }.map { CellRef(i, it.value) }.distinct()
                // For a single left in its own cell, the only cell involved is the cell itself.
                triples.add(Triple(blue, eliminations, intArrayOf(i)))

                // remove the placed value from the cell's groups
                val deduced = mutableListOf<CellRef>()
                eliminateCandidates(grid, grid.cells[i], deduced)
                addOrMergeChain(
                    chains,
                    Pair(
                        CellRef(
                            i,
                            grid.cells[i].value
                        ), deduced
                    )
                )
            } else {
                // no logging requested – simply eliminate candidates locally
                eliminateCandidatesQuietly(grid, grid.cells[i], null, 2)
            }
        }
        UnitChecks.checkUnitsHoldEveryDigit(grid, null)

        if (applied) {
            return true
        }

        return false
    }

    /**
     * apply a simple **hidden‑single** deduction.  a hidden single exists when a cell
     * has a candidate which cannot be placed anywhere else within one of its units.
     * at most one value is placed per call.
     *
     * @param triples if provided, a triple logged whenever we place a value
     */
    fun applyHiddenSingle(grid: Grid, candidate: Int,
                          chains: MutableList<Pair<CellRef, MutableList<CellRef>>>?,
                          triples: MutableList<Triple<CellRef, List<CellRef>, IntArray>>?): Boolean {
        for (i in grid.cells.indices) {
            val unique = mutableListOf<Int>()
            // The accumulator keeps the candidates of cell i that no other cell of the unit still
            // has. For example, mask 0b0110 with others covering 0b0011 leaves 0b0100, a hidden
            // single.
            var mask = if (candidate == -1 || (grid.cells[i].mask and candidate) != 0) {
                var tmp = 0
                for (k in 0 until 6) {
                    if (grid.cells[i].hasGroup(k)) {
                        var acc = grid.cells[i].mask
                        val unit = grid.groups[k][grid.cells[i].key(k)] as IntArray
                        for (j in unit) {
                            if (j == i) continue
                            acc = acc and grid.cells[j].mask.inv()
                        }
                        // Exactly one bit must remain, and it must equal [candidate] unless that
                        // is `-1`. The first group that qualifies is used.
                        if (Integer.bitCount(acc) == 1 && (candidate != -1 && acc == candidate || candidate == -1)) {
                            tmp = acc
                            // The whole unit is recorded, including cell i.
                            unique.addAll(unit.toList())
                            break
                        }
                    }
                }
                tmp
            } else 0
            if (mask != 0) {
                val oldMask = grid.cells[i].mask
                grid.cells[i].mask = 0
                grid.cells[i].value = mask
                // record hidden single if logging
                if (chains != null && triples != null) {
                    val blue = CellRef(i, mask)
                    // Logged removals of the placed value in the unit's cells show why no other
                    // cell of the unit can take it.
                    val eliminations = chains.flatMap { it.second }.filter { unique.contains(it.index) && it.value == mask }
                    val uniqueArray = unique.toIntArray()
                    triples.add(Triple(blue, eliminations, uniqueArray))
                    // the other candidates of this cell
                    val eliminated = mutableListOf<CellRef>()
                    // The cell's other candidates are logged as removed by the placed value.
                    for (v in CandidateMask.bitsOf(oldMask and mask.inv())) {
                        eliminated.add(CellRef(i, v))
                    }
                    // record them as removed by the placed value
                    addOrMergeChain(chains, Pair(CellRef(i, mask), eliminated))
                    // removals in the cell's groups caused by the value
                    val deduced = mutableListOf<CellRef>()
                    eliminateCandidates(grid, grid.cells[i], deduced)
                    addOrMergeChain(chains, Pair(CellRef(i, grid.cells[i].value), deduced))
                } else {
                    eliminateCandidatesQuietly(grid, grid.cells[i], null, 2)
                }
                // Returns after one placement, so the caller goes back to fixed cells before
                // looking for another hidden single.
                return true
            }
        }
        return false
    }

    /**
     * assume each candidate of each unsolved cell on a copy of the grid and apply
     * deterministic steps until no more progress is made or a contradiction occurs.
     *
     * we terminate as soon as any hypothesis fails and do **not** back‑track to try
     * alternative assumptions; the assumption that fails first is removed from [grid]
     * and, if [report] is given, becomes the hint.
     */
    @JvmStatic
    fun searchChains(
        grid: Grid,
        report: SolverReport?,
        simpleColoring: Boolean,
        doHiddenSingle: Boolean
    ): Boolean {
        for (i in grid.cells.indices) {
            if (grid.cells[i].isSolved()) continue
            val candidates = mutableListOf<Int>()
            var m = grid.cells[i].mask
            var bit = 1
            // Only the low 16 bits of the mask are tried as candidates.
            for (j in 0 until 16) {
                if (m and bit != 0) candidates.add(bit)
                bit = bit shl 1
            }
            for (candidate in candidates) {
                // initialise structures only if a report is being generated
                val chains = if (report != null) mutableListOf<Pair<CellRef, MutableList<CellRef>>>() else null
                val triples = if (report != null) mutableListOf<Triple<CellRef, List<CellRef>, IntArray>>() else null
                val failingCells = if (report != null) mutableListOf<Int>() else null
                val failingMask = if (report != null) intArrayOf(0) else null
                // The hypothesis runs on a copy, so [grid] changes only when a contradiction is
                // found.
                val gg = grid.copy()
                // initial guess
                if (chains != null) {
                    val initialEliminations = mutableListOf<CellRef>()
                    // The first chain entry records the guess itself, which removes every other
                    // candidate of cell i. For example, mask 0b1010 with candidate 0b0010 logs
                    // removal of 0b1000.
                    var remaining = gg.cells[i].mask and candidate.inv()
                    for (v in CandidateMask.bitsOf(remaining)) {
                        initialEliminations.add(CellRef(i, v))
                    }
                    chains.add(Pair(CellRef(i, candidate), initialEliminations))
                }
                gg.cells[i].mask = 0
                gg.cells[i].value = candidate

                // With simple colouring, propagation is limited to cells whose single candidate is
                // the guessed value.
                val chainOnly = if (simpleColoring) candidate else -1

                var changed = false
                for (ci in gg.cells.indices) {
                    // Flag bit 1 marks a solved cell whose value has already been eliminated from
                    // its groups. This pass propagates every solved cell once, including the
                    // guessed one.
                    if (gg.cells[ci].isSolved() && gg.cells[ci].flags and 1 == 0) {
                        gg.cells[ci].setFlag(1, true)
                        if (chains != null) {
                            val eliminations = mutableListOf<CellRef>()
                            changed = eliminateCandidates(gg, gg.cells[ci], eliminations) || changed
                            addOrMergeChain(chains, Pair(CellRef(ci, gg.cells[ci].value), eliminations))
                        } else {
                            changed = eliminateCandidatesQuietly(gg, gg.cells[ci], null, 2) || changed
                        }
                    }
                }

                try {
                    // Because of the short-circuit `||`, hidden singles are tried only after a
                    // pass of fixed cells places nothing.
                    while (applyFixedCells(gg, chains, triples, chainOnly)
                        || (doHiddenSingle && applyHiddenSingle(gg, chainOnly, chains, triples))
                    ) {
                        // continue until no more progress
                    }
                } catch (e: Exception) {
                    // Only a SolverException counts as a contradiction. Any other exception is
                    // caught without effect and the next candidate is tried.
                    if (e is SolverException) {
                        if (failingCells != null) {
                            if (e is IndexHolder) {
                                failingCells.add(e.index)
                            } else if (e is IndexArray){
                                failingCells.addAll(e.indices.toList())
                                if (failingMask != null) {
                                    failingMask[0] = e.digitMask
                                }
                            }
                        }
                        // perform back-track elimination on the original grid regardless of logging
                        val before = if (report != null) copyState(grid) else null
                        // Only the failed hypothesis is removed from the real grid, and the method
                        // returns after the first contradiction, so each call makes at most one
                        // elimination.
                        grid.cells[i].removeCandidate(candidate)
                        if (report != null && before != null) {
                            val after = copyState(grid)

                            // build CellRefs for failing candidates
                            val failingCandidates = mutableListOf<CellRef>()
                            if (failingMask != null && failingCells != null) {
                                for (idx in failingCells) {
                                    // The failing mask is applied to the mask from before the
                                    // removal, so a cell is listed only with candidates it
                                    // actually had.
                                    val mask = before.masks[idx] and failingMask[0]
                                    if (mask != 0) {
                                        failingCandidates.add(CellRef(idx, mask))
                                    }
                                }
                            }

                            var chainEdges: List<Pair<CellRef, List<CellRef>>> = emptyList()
                            var blueEliminations: List<Triple<CellRef, List<CellRef>, IntArray>> = emptyList()

                            if (chains != null && triples != null) {
                                val failing = failingCells ?: emptyList()
                                // parts of the chains that lead to the contradiction
                                val chainsCopy = mutableListOf<Pair<CellRef, List<CellRef>>>()
                                val triplesCopy = mutableListOf<Triple<CellRef, List<CellRef>, IntArray>>()
                                val blueSet = mutableSetOf<CellRef>()
                                val allInTriples = mutableSetOf<CellRef>()
                                allInTriples.addAll(failingCandidates)
                                // With a single failing cell, every logged removal in that cell is
                                // a starting point, since together they explain why it has no
                                // candidate left.
                                if (failing.size == 1) {
                                    val failingIndex = failing[0]
                                    for ((_, removed) in chains) {
                                        for (removal in removed) {
                                            if (removal.index == failingIndex) {
                                                allInTriples.add(removal)
                                            }
                                        }
                                    }
                                }
                                // iterative closure
                                var queue: MutableSet<CellRef> = allInTriples
                                // Closure from the contradiction backwards: each removal leads to
                                // the placement logged as causing it, and each placement leads to
                                // the removals its triple records as forcing it. Only newly found
                                // entries are expanded, so the loop ends once a pass adds no
                                // unseen candidate.
                                do {
                                    val newBlues = mutableSetOf<CellRef>()
                                    for (cand in queue) {
                                        for ((blueCell, removed) in chains) {
                                            if (removed.contains(cand)) {
                                                if (blueCell.index == 66) println()
                                                newBlues.add(blueCell)
                                            }
                                        }
                                    }
                                    newBlues.removeAll(blueSet)
                                    blueSet.addAll(newBlues)
                                    val newCands = mutableSetOf<CellRef>()
                                    // add all eliminations from triples whose deduced cell (first) is in newBlues
                                    for (blueSc in newBlues) {
                                        for (triple in triples) {
                                            if (blueSc == triple.first) {
                                                newCands.addAll(triple.second)
                                            }
                                        }
                                    }
                                    newCands.removeAll(allInTriples)
                                    allInTriples.addAll(newCands)
                                    queue = newCands
                                } while (queue.isNotEmpty())
                                // keep only the chain entries and triples reached by the closure
                                for ((blueCell, removed) in chains) {
                                    if (blueCell.index == 66) println()
                                    if (blueSet.contains(blueCell)) {
                                        // Only removals reached by the closure are kept in each
                                        // chain edge.
                                        chainsCopy.add(Pair(blueCell, removed.filter { allInTriples.contains(it) }))
                                    }
                                }
                                for (t in triples) {
                                    if (blueSet.contains(t.first)) {
                                        triplesCopy.add(t)
                                    }
                                }
                                chainEdges = chainsCopy
                                blueEliminations = triplesCopy
                            }
                            val technique = if (simpleColoring) Technique.SIMPLE_COLORING else Technique.MC_CONTRADICTION

                            val hint = Hint.ChainHint(
                                before, technique,
                                CellRef(i, candidate),
                                chainEdges,
                                blueEliminations,
                                failingCells ?: emptyList(),
                                failingCandidates
                            )
                            // report is non-null here, because before is only set when a report is
                            // requested.
                            report.hints.add(hint)
                            // mark completion
                            report.hints.add(Hint.CompletedHint(after))
                        }
                        return true
                    }
                }
            }
        }
        return false
    }

    fun eliminateCandidates(
        grid: Grid,
        unit: Cell,
        changes: MutableList<CellRef>?
    ): Boolean {
        var changed = false
        for (i in 0 until 6) {
            if (!unit.hasGroup(i)) continue
            val unitIndices = grid.groups[i][unit.key(i)] as IntArray
            // The value is a one-bit mask and is removed as is from every cell of each group.
            val shiftedValue = unit.value
            var tmp = false
            for (index in unitIndices) {
                if (grid.cells[index].removeCandidate(shiftedValue)) {
                    changes?.add(CellRef(index, shiftedValue))
                    tmp = true
                }
            }
            // True if any group lost a candidate. Each actual removal is logged in [changes] when
            // one is given.
            changed = changed or tmp
        }
        return changed
    }

    @JvmStatic
    fun eliminateCandidatesQuietly(
        grid: Grid,
        unit: Cell,
        changes: MutableList<CellRef>?,
        mask: Int
    ): Boolean {
        // This is the same elimination with nothing recorded.
        return eliminateCandidates(grid, unit, null)
    }

    fun addOrMergeChain(
        chains: MutableList<Pair<CellRef, MutableList<CellRef>>>,
        newChain: Pair<CellRef, MutableList<CellRef>>
    ) {
        // Keeps one entry per placed cell and value: removals for an existing entry are appended
        // to its list, and the new list is dropped.
        for ((blue, black) in chains) {
            if (blue == newChain.first) {
                black.addAll(newChain.second)
                return
            }
        }
        chains.add(newChain)
    }

    fun <R, T> createCoroutineUnintercepted(
        block: suspend R.() -> T,
        receiver: R,
        completion: Continuation<T>
    ): Continuation<Unit> = block.createCoroutineUnintercepted(receiver, completion)

    fun <T> intercepted(continuation: Continuation<T>): Continuation<T> = continuation.intercepted()
}
