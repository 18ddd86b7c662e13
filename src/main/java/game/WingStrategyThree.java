/*
 * Runs LogicSolver.findLockedSetsLevel4 with 3 as its middle argument, as the two-argument
 * function object for ordinal 17.
 */
package game;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import solver.sudoku.LogicSolver;

import kotlin.jvm.internal.Intrinsics;

public final class WingStrategyThree extends Lambda implements Function2 {
    public static final WingStrategyThree INSTANCE = new WingStrategyThree();

    public WingStrategyThree() {
        // Arity 2 for the Kotlin Lambda base, which is the number of arguments that invoke casts
        // and forwards.
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(LogicSolver.findLockedSetsLevel4(grid, 3, report));
    }
}
