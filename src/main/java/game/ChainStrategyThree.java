package game;

import i8.StrategyFunction;

import util.LambdaBase;

import solver.sudoku.LogicSolver;

import o4.NullChecks;

/**
 * Singleton that calls LogicSolver.findLockedSetsSingle with 3. Only the grid is null-checked; the
 * report is passed on as given.
 */
public final class ChainStrategyThree extends LambdaBase implements StrategyFunction {
    public static final ChainStrategyThree INSTANCE = new ChainStrategyThree();

    public ChainStrategyThree() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        NullChecks.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(LogicSolver.findLockedSetsSingle(grid, 3, report));
    }
}
