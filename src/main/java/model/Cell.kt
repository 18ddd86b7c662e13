/*
 * Keeps one cell's state as plain mutable fields that boards, grids and strategies read and write
 * directly. Flags change bit by bit; digit and removeCandidate work on a grid cell's one-bit value
 * and candidate mask; the paired alias methods answer from unitIndices.
 */
package model

/**
 * One cell of a Board or of a solver Grid. On a Board, value is the digit (0 when empty). In a
 * Grid, value is the digit's one-bit mask (digit d is 1 shl (d - 1)), candidates the mask of the
 * digits still possible, and unitIndices[k] the index of the cell's unit among the grid's groups
 * of type k (null when the cell is in none). A new cell is empty; the argument is its flags.
 */
class Cell(@JvmField var flags: Int) {
    @JvmField var value: Int = 0
    @JvmField var candidates: Int = 0
    @JvmField var unitIndices: Array<Int?> = arrayOfNulls(6)

    /** The candidate mask under the name the chain solver uses. */
    var mask: Int
        get() = candidates
        set(value) {
            candidates = value
        }

    fun setFlag(bit: Int, on: Boolean) {
        // Example: flags 0b0101 with setFlag(0b0100, false) become 0b0001; with on true the bit is
        // OR-ed in instead.
        flags = if (on) flags or bit else flags and bit.inv()
    }

    fun isSolved(): Boolean = value != 0

    fun candidateCount(): Int = Integer.bitCount(candidates)

    /** The digit of a grid cell's one-bit value, 0 when unsolved. */
    fun digit(): Int = if (value == 0) 0 else Integer.numberOfTrailingZeros(value) + 1

    /** Removes the bits of mask from the candidates; true when any of them was there. */
    fun removeCandidate(mask: Int): Boolean {
        // had is taken before clearing, so the result tells whether anything was removed:
        // candidates 0b110 with mask 0b011 leave 0b100 and return true.
        val had = candidates and mask != 0
        candidates = candidates and mask.inv()
        return had
    }

    fun hasGroup(k: Int): Boolean = unitIndices[k] != null
    fun isInUnit(k: Int): Boolean = hasGroup(k)
    fun hasUnit(k: Int): Boolean = hasGroup(k)

    /**
     * Throws NullPointerException when the cell has no unit in slot k, so check hasGroup first.
     */
    fun key(k: Int): Int = unitIndices[k]!!
    fun unitKey(k: Int): Int = key(k)
    fun unitOf(k: Int): Int = key(k)

    /** A copy with its own value, candidates and flags; the unit indices never change, so they are shared. */
    fun copy(): Cell = Cell(flags).also {
        it.value = value
        it.candidates = candidates
        it.unitIndices = unitIndices
    }
}
