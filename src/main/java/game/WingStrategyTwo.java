package game;

import i8.StrategyFunction;

import util.LambdaBase;

import solver.sudoku.LogicSolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that calls LogicSolver.findLockedSetsLevel4 with 2. Only the grid is null-checked; the
 * report is passed on unchanged.
 */
public final class WingStrategyTwo extends LambdaBase implements StrategyFunction {
    public static final WingStrategyTwo INSTANCE = new WingStrategyTwo();

    public WingStrategyTwo() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(LogicSolver.findLockedSetsLevel4(grid, 2, report));
    }
}
