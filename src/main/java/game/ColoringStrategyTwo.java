package game;

import i8.StrategyFunction;

import util.LambdaBase;

import solver.sudoku.LogicSolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that calls LogicSolver.findLockedSetsTriple with 2. Only the grid is null-checked; the
 * report is passed on as given.
 */
public final class ColoringStrategyTwo extends LambdaBase implements StrategyFunction {
    public static final ColoringStrategyTwo INSTANCE = new ColoringStrategyTwo();

    public ColoringStrategyTwo() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(LogicSolver.findLockedSetsTriple(grid, 2, report));
    }
}
