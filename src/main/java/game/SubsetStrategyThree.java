/*
 * Runs Util.solveGroups with 3 as its middle argument, as the two-argument function object for
 * ordinal 8.
 */
package game;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import util.Util;

import kotlin.jvm.internal.Intrinsics;

public final class SubsetStrategyThree extends Lambda implements Function2 {
    public static final SubsetStrategyThree INSTANCE = new SubsetStrategyThree();

    public SubsetStrategyThree() {
        // Arity 2 for the Kotlin Lambda base, matching the grid and report that invoke unpacks.
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(Util.solveGroups(grid, 3, report));
    }
}
