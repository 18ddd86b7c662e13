/*
 * Holds a cell index with a candidate mask; value reads the same mask, and because mask is a var,
 * equality and hash follow its current bits.
 */
package game

import masks.CandidateMask

/** Some candidates (a mask) of one cell, compared by value. */
data class CellRef(@JvmField val index: Int, @JvmField var mask: Int) {
    val value: Int
        get() = mask

    /** The digits of the mask, ascending. */
    fun candidates(): List<Int> = CandidateMask.candidatesOf(mask)
}
