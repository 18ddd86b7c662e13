package game;

import i8.StrategyFunction;

import util.LambdaBase;

import kotlin.jvm.internal.Intrinsics;

import app.solver.chain.ChainSolver;

/**
 * Singleton that calls ChainSolver.searchChains with false, false. ForcingChainStrategyOne calls
 * the same search with true, true.
 */
public final class ForcingChainStrategyTwo extends LambdaBase implements StrategyFunction {
    public static final ForcingChainStrategyTwo INSTANCE = new ForcingChainStrategyTwo();

    public ForcingChainStrategyTwo() {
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
