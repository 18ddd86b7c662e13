/*
 * Runs LogicSolver.findLockedSetsTriple with 2 as its middle argument, as a two-argument function
 * object that boxes the result.
 */
package game;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import solver.sudoku.LogicSolver;

import kotlin.jvm.internal.Intrinsics;

public final class ColoringStrategyTwo extends Lambda implements Function2 {
    /**
     * The single shared instance, which StrategyRegistry.forStrategy returns for ordinal 21; it
     * holds no state of its own.
     */
    public static final ColoringStrategyTwo INSTANCE = new ColoringStrategyTwo();

    public ColoringStrategyTwo() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(LogicSolver.findLockedSetsTriple(grid, 2, report));
    }
}
