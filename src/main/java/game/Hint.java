/*
 * Defines the result objects a solver step returns. The base class pairs the board Snapshot the
 * step examined with the Technique used. Each nested final subclass adds the cells, regions or
 * values a caller needs to show or apply that step. Status subclasses report an outcome such as no
 * progress, contradiction or completion and pass a null technique, while elimination subclasses
 * forward a technique from their caller. Every field is final and assigned once from constructor
 * arguments without copying, so the lists and arrays stay shared with whoever built the hint.
 */
package game;

import java.util.List;

/**
 * A solution hint.
 */
public abstract class Hint {
    /**
     * Kept by reference; the constructor makes no copy.
     */
    public final Snapshot state;
    /**
     * The six subclasses whose constructors take no Technique set this to null, so readers must
     * check for null before using it.
     */
    public final Technique technique;

    public Hint(Snapshot state, Technique technique) {
        this.state = state;
        this.technique = technique;
    }

    /**
     * This hint and the next two carry only the snapshot; the subclass type alone tells the caller
     * which outcome occurred.
     */
    public final static class NoProgressHint extends Hint {
        public NoProgressHint(Snapshot state) {
            super(state, null);
        }
    }

    public final static class ContradictionHint extends Hint {
        public ContradictionHint(Snapshot state) {
            super(state, null);
        }
    }

    public final static class CompletedHint extends Hint {
        public CompletedHint(Snapshot state) {
            super(state, null);
        }
    }

    public final static class NoCandidatesHint extends Hint {
        /**
         * Stored as passed, so changes the caller later makes to this array are visible through
         * the hint.
         */
        public final int[] fieldsWithNoCandidates;

        public NoCandidatesHint(Snapshot state, int[] fieldsWithNoCandidates) {
            super(state, null);
            this.fieldsWithNoCandidates = fieldsWithNoCandidates;
        }
    }

    /**
     * Region contains no candidates.
     */
    public final static class RegionNoCandidatesHint extends Hint {
        public final int index;
        public final int[] regionWithNoCandidates;

        public RegionNoCandidatesHint(Snapshot state, int[] regionWithNoCandidate, int index) {
            super(state, null);
            this.regionWithNoCandidates = regionWithNoCandidate;
            this.index = index;
        }
    }

    public final static class SingleCandidatesHint extends Hint {
        public final List<Integer> fieldsWithValues;
        public final List<CellRef> cells;

        /**
         * Both lists are kept by reference, and no size match between them is checked here.
         */
        public SingleCandidatesHint(Snapshot state, List<Integer> fieldsWithValues, List<CellRef> cells) {
            super(state, null);
            this.fieldsWithValues = fieldsWithValues;
            this.cells = cells;
        }
    }

    public final static class NakedSubsetHint extends Hint {
        public final List<CellRef> subsetCells;
        public final List<CellRef> eliminationCells;

        public NakedSubsetHint(Snapshot state, Technique technique, List<CellRef> subsetCells, List<CellRef> eliminationCells) {
            super(state, technique);
            this.subsetCells = subsetCells;
            this.eliminationCells = eliminationCells;
        }
    }

    public final static class CellEliminationHint extends Hint {
        public final CellRef targetCell;
        public final List<CellRef> cells;
        public final int[] region;

        /**
         * targetCell is held apart from the cells list; nothing here checks whether it also
         * appears in that list.
         */
        public CellEliminationHint(Snapshot state, Technique technique, CellRef targetCell, List<CellRef> cells, int[] region) {
            super(state, technique);
            this.targetCell = targetCell;
            this.cells = cells;
            this.region = region;
        }
    }

    /**
     * Same shape as BoxLineHint, with cells, otherCells and one region array; only the class type
     * tells the two hints apart.
     */
    public final static class PointingHint extends Hint {
        public final List<CellRef> cells;
        public final List<CellRef> otherCells;
        public final int[] region;

        public PointingHint(Snapshot state, Technique technique, List<CellRef> cells, List<CellRef> otherCells, int[] region) {
            super(state, technique);
            this.cells = cells;
            this.otherCells = otherCells;
            this.region = region;
        }
    }

    public final static class BoxLineHint extends Hint {
        public final List<CellRef> cells;
        public final List<CellRef> otherCells;
        public final int[] region;

        public BoxLineHint(Snapshot state, Technique technique, List<CellRef> cells, List<CellRef> otherCells, int[] region) {
            super(state, technique);
            this.cells = cells;
            this.otherCells = otherCells;
            this.region = region;
        }
    }

    /**
     * Unlike the pointing and box-line hints, this one holds a list of region arrays rather than a
     * single region.
     */
    public final static class IntersectionHint extends Hint {
        public final List<CellRef> cells;
        public final List<CellRef> otherCells;
        public final List<int[]> regions;

        public IntersectionHint(Snapshot state, Technique technique, List<CellRef> cells, List<CellRef> otherCells, List<int[]> regions) {
            super(state, technique);
            this.cells = cells;
            this.otherCells = otherCells;
            this.regions = regions;
        }
    }

    public final static class FishHint extends Hint {
        public final List<CellRef> baseCells;
        public final List<CellRef> coverCells;
        public final int[] scannningRegion;
        public final List<Integer> baseValues;
        public final List<Integer> innies;
        public final List<Integer> outies;


        /**
         * Arguments run baseCells, baseValues, coverCells, scanning region, innies, outies, which
         * differs from the field order above; callers must follow this signature, since swapping
         * the two List<CellRef> or List<Integer> arguments still compiles.
         */
        public FishHint(Snapshot state, Technique technique, List<CellRef> baseCells, List<Integer> baseValues, List<CellRef> coverCells, int[] scannningRegion, List<Integer> innies, List<Integer> outies) {
            super(state, technique);
            this.baseCells = baseCells;
            this.baseValues = baseValues;
            this.coverCells = coverCells;
            this.scannningRegion = scannningRegion;
            this.innies = innies;
            this.outies = outies;
        }
    }

    public final static class ChainHint extends Hint {
        public final List<kotlin.Pair<CellRef, List<CellRef>>> links;
        public final List<kotlin.Triple<CellRef, List<CellRef>, int[]>> linkRegions;
        public final List<Integer> values;
        public final List<CellRef> cells;

        public ChainHint(
                Snapshot state,
                Technique technique,
                CellRef cellRef,
                List<? extends kotlin.Pair<CellRef, ? extends List<CellRef>>> links,
                List<? extends kotlin.Triple<CellRef, ? extends List<CellRef>, int[]>> linkRegions,
                List<Integer> values,
                List<CellRef> cells) {
            super(state, technique);
            // The unchecked cast copies nothing: the field refers to the caller's list, and its
            // wildcard element types are simply viewed as the exact Pair and Triple types.
            this.links = (List<kotlin.Pair<CellRef, List<CellRef>>>) links;
            this.linkRegions = (List<kotlin.Triple<CellRef, List<CellRef>, int[]>>) linkRegions;
            this.values = values;
            this.cells = cells;
        }
    }
}
