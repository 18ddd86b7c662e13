/*
 * Maps each Technique to the shared function object that runs it on a Grid with an optional
 * SolverReport and yields a Boolean. Several entries are the same solver call with a different
 * integer or flag argument.
 */
package game;

import kotlin.jvm.functions.Function2;

import kotlin.jvm.internal.Intrinsics;

import kotlin.NoWhenBranchMatchedException;

public final class StrategyRegistry {

    /**
     * Returns the singleton for a strategy by its ordinal, not by name. Reordering or inserting
     * Technique constants changes which object each case returns, so the cases must follow
     * the enum declaration order exactly.
     */
    public static final Function2<Grid, SolverReport, Boolean> forStrategy(Technique strategy) {
        Intrinsics.checkNotNullParameter(strategy, "strategy");
        switch (strategy.ordinal()) {
            case 0:
                return NakedSingleStrategy.INSTANCE;
            // Ordinals 1 to 5 call NakedSubsets.find with sizes 2 to 6, and ordinals 7 to 11 call
            // Util.solveGroups with 2 to 6.
            case 1:
                return LockedSetStrategyTwo.INSTANCE;
            case 2:
                return LockedSetStrategyThree.INSTANCE;
            case 3:
                return LockedSetStrategyFour.INSTANCE;
            case 4:
                return LockedSetStrategyFive.INSTANCE;
            case 5:
                return LockedSetStrategySix.INSTANCE;
            case 6:
                return HiddenSingleStrategy.INSTANCE;
            case 7:
                return SubsetStrategyTwo.INSTANCE;
            case 8:
                return SubsetStrategyThree.INSTANCE;
            case 9:
                return SubsetStrategyFour.INSTANCE;
            case 10:
                return SubsetStrategyFive.INSTANCE;
            case 11:
                return SubsetStrategySix.INSTANCE;
            // Ordinals 12 to 14 pass 1 to 3 to findLockedSetsPair, 15 to 17 pass 1 to 3 to
            // findLockedSetsLevel4, 18 and 19 pass 2 and 3 to findLockedSetsSingle, and 20 and 21
            // pass 1 and 2 to findLockedSetsTriple.
            case 12:
                return IntersectionStrategyOne.INSTANCE;
            case 13:
                return IntersectionStrategyTwo.INSTANCE;
            case 14:
                return IntersectionStrategyThree.INSTANCE;
            case 15:
                return WingStrategyOne.INSTANCE;
            case 16:
                return WingStrategyTwo.INSTANCE;
            case 17:
                return WingStrategyThree.INSTANCE;
            case 18:
                return ChainStrategyTwo.INSTANCE;
            case 19:
                return ChainStrategyThree.INSTANCE;
            case 20:
                return ColoringStrategyOne.INSTANCE;
            case 21:
                return ColoringStrategyTwo.INSTANCE;
            case 22:
                return LawOfLeftoversStrategy.INSTANCE;
            // Ordinals 23 and 24 both call ChainSolver.searchChains, with both flags true and with
            // both flags false.
            case 23:
                return ForcingChainStrategyOne.INSTANCE;
            case 24:
                return ForcingChainStrategyTwo.INSTANCE;
            // Reached by any ordinal above 24, which happens only if Technique has more than 25
            // constants.
            default:
                throw new NoWhenBranchMatchedException();
        }
    }
}
