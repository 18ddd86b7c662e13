package game;

import i8.StrategyFunction;

import util.LambdaBase;

import solver.sudoku.LogicSolver;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that calls LogicSolver.findLockedSetsPair with level 1. Only the grid is null-checked;
 * the report is passed on as given.
 */
public final class IntersectionStrategyOne extends LambdaBase implements StrategyFunction {
    public static final IntersectionStrategyOne INSTANCE = new IntersectionStrategyOne();

    public IntersectionStrategyOne() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(LogicSolver.findLockedSetsPair(grid, 1, report));
    }
}
