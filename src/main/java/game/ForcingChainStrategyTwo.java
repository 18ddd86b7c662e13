/*
 * Runs ChainSolver.searchChains with both boolean flags set to false, as the function object that
 * StrategyRegistry returns for ordinal 24.
 */
package game;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

import app.solver.chain.ChainSolver;

public final class ForcingChainStrategyTwo extends Lambda implements Function2 {
    public static final ForcingChainStrategyTwo INSTANCE = new ForcingChainStrategyTwo();

    public ForcingChainStrategyTwo() {
        // Arity 2 for the Kotlin Lambda base, which is the number of arguments that invoke casts
        // and passes on.
        super(2);
    }

    @Override
    public Object invoke(Object o, Object o1) {
        Grid grid = (Grid) o;
        SolverReport report = (SolverReport) o1;
        Intrinsics.checkNotNullParameter(grid, "$this$null");
        return Boolean.valueOf(ChainSolver.searchChains(grid, report, false, false));
    }
}
