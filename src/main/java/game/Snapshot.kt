/*
 * Keeps the two arrays it is given without copying; candidates and candidateMasks return the same
 * array.
 */
package game

/** A grid's state at one step: the digits (0 when empty) and the candidate masks per cell. */
class Snapshot(private val digits: IntArray, val masks: IntArray) {
    fun values(): IntArray = digits
    fun candidates(): IntArray = masks
    fun candidateMasks(): IntArray = masks
}
