package game

/** A board position (row, column), compared by value. */
data class CellPosition(@JvmField val row: Int, @JvmField val column: Int)

/** Board.kt's name for a board position. */
typealias Position = CellPosition
