package game;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

/**
 * Singleton that calls NakedSubsets.find with size 2. Only the grid is null-checked; the report
 * is passed on as given.
 */
public final class LockedSetStrategyTwo extends Lambda implements Function2 {
    public static final LockedSetStrategyTwo INSTANCE = new LockedSetStrategyTwo();

    public LockedSetStrategyTwo() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(NakedSubsets.find(grid, 2, report));
    }
}
