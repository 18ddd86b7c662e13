/*
 * Runs Util.solveGroups with 2 as its middle argument, as the two-argument function object for
 * ordinal 7.
 */
package game;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import util.Util;

import kotlin.jvm.internal.Intrinsics;

public final class SubsetStrategyTwo extends Lambda implements Function2 {
    public static final SubsetStrategyTwo INSTANCE = new SubsetStrategyTwo();

    public SubsetStrategyTwo() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        // The primitive result is boxed because the generic Function2 invoke returns Object.
        return Boolean.valueOf(Util.solveGroups(grid, 2, report));
    }
}
