/*
 * Models a square puzzle board as a flat array of n×n cells, indexed row * n + column, together
 * with the groups of cell indices that each constraint covers. The groups array has six slots:
 * rows, columns, boxes or custom regions, the two diagonals, and hyper regions. Each variant
 * setter fills its slot when switched on and clears or rebuilds it when switched off. parse builds
 * a board from its text form, applying the variant flags before it reads cell values and region
 * indices. The companion helpers compute the regular box layout and the hyper layout.
 */
package game

import model.Cell

class Board(@JvmField val type: BoardSize) {
    @JvmField
    val boardSize: Int = type.size
    @JvmField
    var customRegions: Boolean = false
    @JvmField
    var diagonals: Boolean = false
    @JvmField
    var hyper: Boolean = false
    @JvmField
    val cells: Array<Cell> = Array(boardSize * boardSize) { Cell(1) }
    /**
     * Slot 0 holds rows, 1 columns, 2 boxes or regions, 3 the main diagonal, 4 the anti-diagonal
     * and 5 the hyper regions. Slots 3 to 5 stay empty until their variant is enabled. Each list
     * entry is one unit, stored as an IntArray of flat cell indices.
     */
    @JvmField
    var groups: Array<List<IntArray>> = Array(6) { emptyList() }

    init {
        val rows = Array(boardSize) { IntArray(boardSize) }
        val columns = Array(boardSize) { IntArray(boardSize) }
        for (i in 0 until boardSize) {
            for (j in 0 until boardSize) {
                // Both tables are filled in one pass. With n = 9, cell (2, 4) gets index 22, which
                // is stored at rows[2][4] and at columns[4][2].
                rows[i][j] = (i * boardSize + j).also { columns[j][i] = it }
            }
        }
        groups[0] = rows.toList()
        groups[1] = columns.toList()
        groups[2] = getRegularBoxes(type)
    }

    fun getCell(index: Int): Cell {
        // Valid indices run from 0 to n * n - 1.
        if (index < 0 || index > cells.size - 1) throw Exception("Field index out of bounds")
        return cells[index]
    }

    fun getCellAt(row: Int, col: Int): Cell {
        // only the row is range-checked
        if (row < 0 || row >= boardSize) throw Exception("Field index out of bounds")
        return cells[row * boardSize + col]
    }

    fun getRegions(): List<Set<Position>> {
        val result: ArrayList<Set<Position>> = ArrayList()
        for (r in groups[2]) {
            val r2: LinkedHashSet<Position> = LinkedHashSet()
            for (i in r) {
                // Converts a flat index back to row and column. With n = 9, index 22 becomes
                // Position(2, 4).
                r2.add(Position(i / boardSize, i % boardSize))
            }
            result.add(r2)
        }
        return result
    }

    @Throws(Exception::class)
    fun setRegions(regions: List<Set<Position>>) {
        // When custom regions are off, the call does nothing and throws nothing.
        if (customRegions) {
            var areRegionsValid = true
            if (regions.size != boardSize) areRegionsValid = false
            if (areRegionsValid) {
                val uRegions = LinkedHashSet<Position>()
                for (r in regions) {
                    if (r.size != boardSize) {
                        areRegionsValid = false
                        break
                    }
                    uRegions.addAll(r)
                }
                // Checking sizes alone cannot catch overlapping regions, so the union must also
                // contain n × n distinct positions. Positions are not checked to lie on the board.
                if (uRegions.size != boardSize * boardSize) areRegionsValid = false
            }
            if (!areRegionsValid) {
                throw Exception("Regions are not valid")
            }
            for (i in 0 until boardSize) {
                for (j in 0 until boardSize) {
                    // Overwrites the existing region arrays in place, following each set's
                    // iteration order. On a 9 board, Position(1, 4) becomes index 13.
                    groups[2][i][j] = regions[i].elementAt(j).let { boardSize * it.row + it.column }
                }
            }
        }
    }

    fun setHyper(value: Boolean) {
        // Hyper layouts exist only for sizes 9 and 16. Any other size leaves hyper false and slot
        // 5 empty, even when true is requested.
        if (!value || (boardSize != 9 && boardSize!= 16)) {
            hyper = false
            groups[5] = emptyList()
        } else {
            hyper = value
            groups[5] = getHyperRegions(boardSize)
        }
    }

    fun setCustomRegions(value: Boolean) {
        customRegions = value
        // Turning custom regions on keeps the current boxes until setRegions or parse overwrites
        // them. Turning them off rebuilds the regular layout.
        if (!value) groups[2] = getRegularBoxes(type)
    }

    fun setDiagonals(value: Boolean) {
        diagonals = value
        if (value) {
            val diagonals = Array(2) { IntArray(boardSize) }
            for (n in 0 until boardSize) {
                // With n = 9 the main diagonal is 0, 10, ..., 80 and the anti-diagonal is 8, 16,
                // ..., 72. Each diagonal goes into its own slot as a single unit.
                diagonals[0][n] = (boardSize + 1) * n
                diagonals[1][n] = ((boardSize - 1) * (n+1))
            }
            groups[3] = listOf(diagonals[0])
            groups[4] = listOf(diagonals[1])
        } else {
            groups[4] = emptyList()
            groups[3] = emptyList()
        }
    }

    companion object factory {
        fun parse(gameAsString: String): Board {
            // The expected form is "<type> <diagonals> <hyper> <custom> <irregular>-<cell> <cell>
            // ...", with exactly one dash. Any other shape throws.
            val parts = gameAsString.trim().split("-")
            if (parts.size != 2) throw Exception("Error reading game from string")
            val infoStr = parts[0]
            val cellStr = parts[1]

            val info = infoStr.trim().split(" ")
            if (info.size != 5) throw Exception("Error reading game from string")
            val type = info[0].trim().let { typeStr ->
                BoardSize.values().find { it.toString() == typeStr } ?: BoardSize.values().let {
                    val first: BoardSize = when {
                        it.isNotEmpty() -> it[0]
                        else -> throw Exception()
                    }
                    typeStr.toInt().let {
                        BoardSize.of(it, Orientation.HORIZONTAL) ?: throw Exception()
                    }
                }
            }
            // toBoolean gives true only for "true", ignoring case, so any other token reads as
            // false.
            val diagonals: Boolean = info[1].trim().toBoolean()
            val hyper: Boolean = info[2].trim().toBoolean()
            val custom: Boolean = info[3].trim().toBoolean()
            val irregular: Boolean = info[4].trim().toBoolean()

            val cells: List<String> = cellStr.trim().split(" ")
            if (cells.size != type.size * type.size) throw Exception("Error reading game from string")
            val game = Board(type)
            game.setDiagonals(diagonals)
            game.setHyper(hyper)
            // The custom flag must be set before the region check below, because that check reads
            // game.customRegions.
            game.setCustomRegions(custom)

            val regions = Array(type.size) { mutableSetOf<Int>() }
            val value = 0x1f
            for (i in 0 until type.size) {
                for (j in 0 until type.size) {
                    // low 5 bits hold the cell value, the next 5 bits the region index
                    val cellInt: Int = cells[i * type.size + j].toInt()
                    game.getCellAt(i, j).value = cellInt and value
                    // For example, 37 gives value 5 and region 1. A region index of n or more
                    // falls outside the regions array and throws.
                    regions[(cellInt shr 5) and value].add(i * type.size + j)
                }
            }
            val boxes: List<Set<Int>> = regions.toList()
            // Region indices are always collected but applied only when custom regions are on;
            // otherwise the regular boxes stay. The validation matches setRegions but works on
            // flat indices.
            if (game.customRegions) {
                var areRegionsValid = true
                if (boxes.size != game.boardSize) areRegionsValid = false
                if (areRegionsValid) {
                    val uRegions = LinkedHashSet<Int>()
                    for (r in boxes) {
                        if (r.size != game.boardSize) {
                            areRegionsValid = false
                            break
                        }
                        uRegions.addAll(r)
                    }
                    if (uRegions.size != game.boardSize * game.boardSize) areRegionsValid = false
                }
                if (!areRegionsValid) {
                    throw Exception("Regions are not valid")
                }
                for (i in 0 until game.boardSize) {
                    for (j in 0 until game.boardSize) {
                        game.groups[2][i][j] = boxes[i].elementAt(j)
                    }
                }
            }
            return game
        }

        private fun getRegularBoxes(d: BoardSize): List<IntArray> {
            val boxDimensions = getSizeDimensions(d)
            val width = boxDimensions.first
            val height = boxDimensions.second
            val boxes = Array(d.size) { mutableSetOf<Int>() }

            for (row in 0 until d.size) {
                for (col in 0 until d.size) {
                    // Each box spans width rows and height columns. For example, a size of 6 with
                    // dimensions (2, 3) puts cell (3, 4) in box (3 / 2) * 2 + 4 / 3 = 3.
                    val i = (row / width) * width + (col / height)
                    boxes[i].add(row * d.size + col)
                }
            }

            val result = mutableListOf<IntArray>()
            for (n in 0 until d.size) {
                val b = boxes[n]
                // A box that does not receive exactly size cells means the dimensions do not tile
                // the board, so the call throws.
                if (b.size != d.size) throw Exception("getRegularBoxes: error in return value")
                result.add(b.toIntArray())
            }
            return result
        }

        fun getHyperRegions(size: Int): List<IntArray> {
            val divider = when(size) {
                9 -> 3
                16 -> 4
                else -> throw Exception("Hyper regions are only possible for games of size 9 and 16")
            }
            val hRegions = mutableListOf<IntArray>()
            // For size 9 this builds [0, 1, 2, 9, 10, 11, 18, 19, 20], the top-left 3×3 block.
            // Adding offset 10 moves it to start at (1, 1).
            val array = IntArray(size) { (it % divider) + (it / divider) * size }
            addOffset(array, size + 1)
            val numAdditionalRegions = divider - 1
            val widerRegions = mutableListOf<IntArray>()
            for (n in 0 until numAdditionalRegions) {
                for (m in 0 until numAdditionalRegions) {
                    val region = array.clone()
                    // Steps of divider + 1 leave one gap row or column between windows. For size 9
                    // the windows start at (1, 1), (1, 5), (5, 1) and (5, 5).
                    addOffset(region, (m * (divider + 1)) + (n * (divider + 1) * size))
                    widerRegions.add(region)
                }
            }
            hRegions.addAll(widerRegions)

            val verticalRegions = mutableListOf<IntArray>()
            // Each vertical region joins row pieces of divider cells taken from the gap rows,
            // between the windows. For size 9 the first one is 1, 2, 3, 37, 38, 39, 73, 74, 75.
            val array2 = IntArray(divider) {it + 1}

            // vertical
            for (n in 0 until divider - 1) {
                val currIndices = mutableListOf<Int>()
                for (m in 0 until divider) {
                    val array = array2.clone()
                    addOffset(array, (n * (divider + 1)) + (m * (divider + 1) * size))
                    array.forEach { currIndices.add(it) }
                }
                verticalRegions.add(currIndices.toIntArray())
            }

            // horizontal
            val array3 = IntArray(divider) {it * size + size}
            for (n in 0 until divider - 1) {
                val currIndices = mutableListOf<Int>()
                for (m in 0 until divider) {
                    val array = array3.clone()
                    addOffset(array, (m * (divider + 1)) + (n * (divider + 1) * size))
                    array.forEach { currIndices.add(it) }
                }
                verticalRegions.add(currIndices.toIntArray())
            }

            // center
            val centerRegions = mutableListOf<Int>()
            for (i in 0 until divider) {
                for (j in 0 until divider) {
                    // The center region takes the cells where gap rows cross gap columns; for size
                    // 9 these are 0, 4, 8, 36, 40, 44, 72, 76, 80. That makes 4 + 2 + 2 + 1 = 9
                    // regions for size 9, and 9 + 3 + 3 + 1 = 16 for size 16.
                    centerRegions.add((i * size * (divider + 1)) + (j * (divider + 1)))
                }
            }
            verticalRegions.add(centerRegions.toIntArray())

            hRegions.addAll(verticalRegions)
            return hRegions
        }

        /**
         * Changes the array in place, which is why callers clone before each use.
         */
        fun addOffset(array: IntArray, offset: Int) {
            for (i in array.indices) {
                array[i] += offset
            }
        }

        /**
         * Returns box rows, then box columns, looked up by BoardSize ordinal, so the result
         * depends on the enum's declaration order. Any other ordinal gets (0, 0).
         */
        fun getSizeDimensions(size: BoardSize): Pair<Int, Int> {
            return when (size.ordinal) {
                0 -> Pair(2, 3)
                1 -> Pair(3, 2)
                2 -> Pair(2, 4)
                3 -> Pair(4, 2)
                4 -> Pair(3, 3)
                5 -> Pair(2, 5)
                6 -> Pair(5, 2)
                7 -> Pair(3, 4)
                8 -> Pair(4, 3)
                9 -> Pair(2, 7)
                10 -> Pair(7, 2)
                11 -> Pair(3, 5)
                12 -> Pair(5, 3)
                13 -> Pair(4, 4)
                else -> Pair(0, 0)
            }
        }
    }
}
