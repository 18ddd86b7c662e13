package game;

import i8.StrategyFunction;

import util.LambdaBase;

import util2.Util;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that runs Util.solveGroups with size 6. Only the grid is null-checked; the report is
 * passed on as given.
 */
public final class SubsetStrategySix extends LambdaBase implements StrategyFunction {
    public static final SubsetStrategySix INSTANCE = new SubsetStrategySix();

    public SubsetStrategySix() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(Util.solveGroups(grid, 6, report));
    }
}
