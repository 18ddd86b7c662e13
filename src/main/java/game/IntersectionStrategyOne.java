/*
 * Runs LogicSolver.findLockedSetsPair with 1 as its middle argument, as the two-argument function
 * object for ordinal 12.
 */
package game;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import solver.sudoku.LogicSolver;

import kotlin.jvm.internal.Intrinsics;

public final class IntersectionStrategyOne extends Lambda implements Function2 {
    public static final IntersectionStrategyOne INSTANCE = new IntersectionStrategyOne();

    public IntersectionStrategyOne() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        // The primitive result is boxed because the generic Function2 invoke returns Object.
        return Boolean.valueOf(LogicSolver.findLockedSetsPair(grid, 1, report));
    }
}
