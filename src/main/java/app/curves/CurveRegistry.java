/*
 * Builds, once when the class is initialized, five named groups of boards from the string arrays
 * in CurveData, plus a flat list of every board. Each entry is split on a colon into a name and
 * board text, and Board.factory.parse turns that text into a Board. Groups and boards keep their
 * insertion order.
 */
package app.curves;

import game.Board;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.text.StringsKt;

/**
 * Singleton registry for game boards.
 * Groups them by set name and also keeps a flat list of all of them.
 */
public final class CurveRegistry {
    public static final CurveRegistry INSTANCE = new CurveRegistry();
    public static final Map<String, Map<String, Board>> curveGroups = new LinkedHashMap<>();
    public static final List<Board> allCurves = new ArrayList<>();

    static {
        Map<String,Board> bezRijesenjaCurves = new LinkedHashMap<>();
        for (String c : CurveData.BEZ_RIJESENJA) {
            // With limit 0 the split is unlimited, so "a:b:c" gives [a, b, c] and only "b" is
            // parsed. An entry with no colon makes get(1) throw, which fails class initialization.
            // A repeated name replaces the earlier board but keeps its first position.
            List<String> ab = StringsKt.split(c, new String[]{":"}, false, 0);
            bezRijesenjaCurves.put(ab.get(0), Board.factory.parse(ab.get(1)));
        }
        curveGroups.put("bezRijesenja",bezRijesenjaCurves);
        Map<String, Board> hyperCurves = new LinkedHashMap<>();
        for (String c : CurveData.HYPER) {
            List<String> ab = StringsKt.split(c, new String[]{":"}, false, 0);
            hyperCurves.put(ab.get(0), Board.factory.parse(ab.get(1)));
        }
        curveGroups.put("hyper", hyperCurves);
        Map<String, Board> jigsawCurves = new LinkedHashMap<>();
        for (String c : CurveData.JIGSAW) {
            List<String> ab = StringsKt.split(c, new String[]{":"}, false, 0);
            jigsawCurves.put(ab.get(0), Board.factory.parse(ab.get(1)));
        }
        curveGroups.put("jigsaw", jigsawCurves);
        Map<String, Board> testCurves = new LinkedHashMap<>();
        for (String c : CurveData.TEST) {
            List<String> ab = StringsKt.split(c, new String[]{":"}, false, 0);
            testCurves.put(ab.get(0), Board.factory.parse(ab.get(1)));
        }
        curveGroups.put("test", testCurves);
        Map<String, Board> veceCurves = new LinkedHashMap<>();
        for (String c : CurveData.VECE) {
            List<String> ab = StringsKt.split(c, new String[]{":"}, false, 0);
            veceCurves.put(ab.get(0), Board.factory.parse(ab.get(1)));
        }
        curveGroups.put("vece", veceCurves);
        // Runs after all five groups are added, so allCurves lists boards group by group:
        // bezRijesenja, hyper, jigsaw, test, vece.
        for (Map<String, Board> curveTypeMap: curveGroups.values()) {
                for (Board b : curveTypeMap.values()) allCurves.add(b);
        }
    }
}
