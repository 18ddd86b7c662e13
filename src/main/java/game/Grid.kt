/*
 * Builds the solver's working copy of a Board and lets strategies change it in place. The
 * secondary constructor clones every unit array and creates fresh cells, then records which unit
 * of each slot holds each cell. copy gives new cells that change independently while sharing the
 * unit lists and unit indices.
 */
package game

import app.util.ValueMasks
import model.Cell

/**
 * The solver's working state for a Board: values as one-bit masks, candidate masks (empty cells
 * start with every digit, filled ones with none), the board's group slots (0 rows, 1 columns,
 * 2 boxes, 3 and 4 the diagonals, 5 hyper regions) and each cell's unit in every slot. The cells
 * are copies, so solving leaves the board as it was.
 */
class Grid private constructor(
    private val type: BoardSize,
    @JvmField val groups: Array<List<IntArray>>,
    @JvmField val cells: Array<Cell>,
    @JvmField val hyper: Boolean,
    @JvmField val diagonals: Boolean,
    @JvmField val customRegions: Boolean,
    /** Law-of-leftovers pools by width, built on first use (LawOfLeftoversStrategy). */
    @JvmField val chainMap: MutableMap<Int, List<Pair<IntArray, List<Pair<IntArray, IntArray>>>>>
) {
    @JvmField val size: Int = type.size
    @JvmField val hasExtraRegions: Boolean = hyper
    @JvmField val hasDiagonals: Boolean = diagonals
    @JvmField val chainsEnabled: Boolean = customRegions

    constructor(board: Board) : this(
        board.type,
        Array(6) { k -> board.groups[k].map { it.clone() } },
        Array(board.cells.size) { i ->
            Cell(0).also {
                val d = board.cells[i].value
                it.value = ValueMasks.maskOf(d)
                // Example: on a 9-wide board an empty cell starts with (1 shl 9) - 1 = 511, bits 0
                // to 8, one per digit; a filled cell starts with no candidates.
                it.candidates = if (d > 0) 0 else (1 shl board.boardSize) - 1
            }
        },
        board.hyper, board.diagonals, board.customRegions, LinkedHashMap()
    ) {
        // Runs after the primary constructor, so groups and cells are already set; a cell outside
        // every unit of slot k keeps a null index there.
        for (k in groups.indices) {
            groups[k].forEachIndexed { u, unit -> for (i in unit) cells[i].unitIndices[k] = u }
        }
    }

    fun cells(): Array<Cell> = cells
    fun cell(i: Int): Cell = cells[i]
    fun groups(): Array<List<IntArray>> = groups
    fun units(): Array<List<IntArray>> = groups
    fun unitPeers(): Array<List<IntArray>> = groups
    fun shape(): BoardSize = type

    /** True when no cell has a value yet. */
    fun isComplete(): Boolean = cells.all { it.value == 0 }

    /**
     * The chain map is copied shallowly: the copy gets a new map but the same pool lists.
     */
    fun copy(): Grid = Grid(type, groups, Array(cells.size) { cells[it].copy() }, hyper, diagonals, customRegions, LinkedHashMap(chainMap))
    fun duplicate(): Grid = copy()
}
