/*
 * Runs one search for a Board and hands the outcome to a callback on the main thread. It wraps the
 * board in a Grid and turns Technique lists into strategy functions through StrategyRegistry. It
 * then calls the recursive BacktrackSolver.solve, copies each solution Grid back into a new Board,
 * and fills the SolverReport with timing, snapshots and the solution count.
 */
package game

import app.util.copyState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun solveSudokuWithCallback(
    solver: BacktrackSolver,
    board: Board,
    useSmartSolving: Boolean,
    techniques: List<Technique>,
    callback: (List<Board>, SolverReport) -> Unit
) {
    val testGrid = Grid(board)
    val report = SolverReport()
    report.board = board
    report.hints.add(Hint.ContradictionHint(copyState(testGrid)))
    // useTechniques drives the first level of the search and solveStrategies drives every guessed
    // level. An empty techniques list falls back to techniquesFor with complete set to false.
    var useTechniques = mutableListOf<(Grid, SolverReport?) -> Boolean>()
    if (techniques.isEmpty()) {
        BacktrackSolver.techniquesFor(testGrid, false).forEach { technique ->
            useTechniques.add(StrategyRegistry.forStrategy(technique))
        }
    } else {
        techniques.forEach { technique ->
            useTechniques.add(StrategyRegistry.forStrategy(technique))
        }
    }
    var solveStrategies = mutableListOf<(Grid, SolverReport?) -> Boolean>()
    BacktrackSolver.techniquesFor(testGrid, true).forEach { technique ->
        solveStrategies.add(StrategyRegistry.forStrategy(technique))
    }
    var recorder:SolverReport? = report
    // Without recording, the first level also uses solveStrategies, and the search adds no hints.
    if (testGrid.isComplete() || !useSmartSolving) {
        recorder = null
        useTechniques = solveStrategies
    }
    if (testGrid.isComplete()) { // complete grid: set the cells of group 4 of type 2 to the digits in order
        val allUnits = testGrid.groups()
        val boxIdx = allUnits[2][4]
        val symbols = testGrid.size
        val cells = testGrid.cells()
        // Throws unless that group holds exactly size cells. For d = 3, the third cell gets 1 shl
        // 2 = 4.
        if (symbols != boxIdx.size) throw Exception("")
        for (d in 1..symbols) {
            cells[boxIdx[d - 1]].value = if (d > 0) 1 shl (d - 1) else if (d == 0) 0 else 0
            testGrid.cells()[boxIdx[d - 1]].candidates = 0
        }
    }
    var error = false
    val startTime = System.currentTimeMillis()
    val solutions = mutableListOf<Grid>()
    // runCatching also catches the CancellationException thrown on cancellation, so the result is
    // still built. withContext below then refuses to run on the cancelled job, so the callback is
    // not called.
    val res = runCatching {
        solver.solve(testGrid, useTechniques, solveStrategies, recorder, solutions)
    }
    if (!res.isSuccess) {
        error = res.exceptionOrNull() != null
    }
    val result: Pair<List<Board>, SolverReport> =
        if (res.isSuccess) {
            report.elapsedMillis = System.currentTimeMillis() - startTime
            solutions.forEach { e ->
                report.hints.add(Hint.NoProgressHint(copyState(e)))
            }
            report.solutionCount = solutions.size
            val boards = mutableListOf<Board>()
            solutions.forEach { e ->
                val duplicate = Board(e.shape())
                duplicate.hyper = e.hyper
                duplicate.diagonals = e.diagonals
                duplicate.customRegions = e.customRegions
                duplicate.groups = e.groups()
                for (i in 0 until e.size) {
                    for (j in 0 until e.size) {
                        // Cells are stored row by row: with size 9, row 2 column 3 reads index 2 *
                        // 9 + 3 = 21.
                        duplicate.getCellAt(i,j).value = e.cells()[i * e.size + j].digit()
                        duplicate.getCellAt(i,j).candidates = e.cells()[i * e.size + j].candidates
                    }
                }
                boards.add(duplicate)
            }
            Pair(boards, report)
        } else if (error) {
            report.elapsedMillis = System.currentTimeMillis() - startTime
            Pair(emptyList(), report)
        } else {
            Pair(emptyList(), SolverReport())
        }
    withContext(Dispatchers.Main) {
        callback(result.first, result.second)
    }
}
