/*
 * Runs Util.solveGroups with 5 as its middle argument, as the two-argument function object for
 * ordinal 10.
 */
package game;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import util.Util;

import kotlin.jvm.internal.Intrinsics;

public final class SubsetStrategyFive extends Lambda implements Function2 {
    public static final SubsetStrategyFive INSTANCE = new SubsetStrategyFive();

    public SubsetStrategyFive() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        // A null grid would pass the cast, so this call is what stops it, while the report may be
        // null.
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(Util.solveGroups(grid, 5, report));
    }
}
