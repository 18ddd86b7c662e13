/*
 * Runs ChainSolver.searchChains with both boolean flags set to true, as the function object that
 * StrategyRegistry returns for ordinal 23.
 */
package game;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import app.solver.chain.ChainSolver;

public final class ForcingChainStrategyOne extends Lambda implements Function2 {
    public static final ForcingChainStrategyOne INSTANCE = new ForcingChainStrategyOne();

    public ForcingChainStrategyOne() {
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        // Only the grid is checked for null here, so any report, null included, reaches
        // searchChains unchanged.
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(ChainSolver.searchChains(grid, report, true, true));
    }
}
