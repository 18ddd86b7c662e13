package game;

import i8.StrategyFunction;

import util.LambdaBase;

import solver.sudoku.LogicSolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that calls LogicSolver.findLockedSetsTriple with 1. Only the grid is null-checked; the
 * report is passed on as given.
 */
public final class ColoringStrategyOne extends LambdaBase implements StrategyFunction {
    public static final ColoringStrategyOne INSTANCE = new ColoringStrategyOne();

    public ColoringStrategyOne() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(LogicSolver.findLockedSetsTriple(grid, 1, report));
    }
}
