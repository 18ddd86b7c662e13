package game;

import i8.StrategyFunction;

import util.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import v0.FishFinder;

/**
 * Singleton that calls FishFinder.findFish with size 4. Only the grid is null-checked; the report
 * is passed on as given.
 */
public final class LockedSetStrategyFour extends LambdaBase implements StrategyFunction {
    public static final LockedSetStrategyFour INSTANCE = new LockedSetStrategyFour();

    public LockedSetStrategyFour() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(FishFinder.findFish(grid, 4, report));
    }
}
