package game;

import i8.StrategyFunction;

import util.LambdaBase;

import util2.Util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that runs Util.solveGroups with size 4. Only the grid is null-checked; the report is
 * passed on as given.
 */
public final class SubsetStrategyFour extends LambdaBase implements StrategyFunction {
    public static final SubsetStrategyFour INSTANCE = new SubsetStrategyFour();

    public SubsetStrategyFour() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(Util.solveGroups(grid, 4, report));
    }
}
