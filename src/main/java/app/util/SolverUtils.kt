/*
 * Helpers that record a grid before and after a solving step and list the candidates the step
 * removed.
 */
package app.util

import game.CellRef
import game.Grid
import game.Snapshot

/** The grid's digits and candidate masks as they are now. */
fun copyState(grid: Grid): Snapshot =
    Snapshot(IntArray(grid.cells.size) { grid.cells[it].digit() }, IntArray(grid.cells.size) { grid.cells[it].candidates })

/** The candidates each cell lost from before to after, one entry per cell that lost any. */
fun diffStates(before: Snapshot, after: Snapshot): List<CellRef> =
    before.masks.indices.mapNotNull { i ->
        val lost = before.masks[i] and after.masks[i].inv()
        // lost keeps the bits that were set before and are clear after. For example, 0b0110 before
        // and 0b0100 after give 0b0010. Candidates that appear are ignored, and after must have at
        // least as many masks as before.
        if (lost != 0) CellRef(i, lost) else null
    }
