package game

/** Board.kt's name for a board position. */
typealias Position = CellPosition
