/*
 * Checks the shape of the sample registry: five sets in a fixed key order, none of them empty,
 * allCurves as large as all the sets together, and the hyper and jigsaw boards flagged as such.
 */
package app.curves;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import game.Board;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;

import org.junit.Test;

/**
 * The sample boards load through Board.factory.parse (BacktrackSolverTest solves some of them).
 */
public class CurveRegistryTest {
    @Test
    public void loadsTheFiveSets() {
        // The keySet order is part of the check, so the registry's map must keep this alphabetical
        // order.
        assertEquals(Arrays.asList("bezRijesenja", "hyper", "jigsaw", "test", "vece"), new ArrayList<>(CurveRegistry.curveGroups.keySet()));
        int count = 0;
        for (Map<String, Board> set : CurveRegistry.curveGroups.values()) {
            assertFalse(set.isEmpty());
            count += set.size();
        }
        assertEquals(count, CurveRegistry.allCurves.size());
        for (Board board : CurveRegistry.curveGroups.get("hyper").values()) {
            assertTrue(board.hyper);
        }
        for (Board board : CurveRegistry.curveGroups.get("jigsaw").values()) {
            // The regions come from the cells' region bits, not the regular boxes.
            assertTrue(board.customRegions);
            // A fresh Board of the same type supplies the regular groups[2] to differ from.
            assertFalse(Arrays.deepEquals(board.groups[2].toArray(), new Board(board.type).groups[2].toArray()));
        }
    }
}
