/*
 * Names the solving techniques a hint can carry, grouped by kind. Declaration order fixes each
 * constant's ordinal, so inserting or reordering constants changes ordinal() and anything based on
 * it.
 */
package game;

/**
 * Solving techniques.
 */
public enum Technique {

    NAKED_SINGLE,
    NAKED_PAIR,
    NAKED_TRIPLE,
    NAKED_QUADS,
    NAKED_QUINTUPLE,
    NAKED_SEXTUPLE,

    HIDDEN_SINGLE,
    HIDDEN_PAIR,
    HIDDEN_TRIPLE,
    HIDDEN_QUADS,
    HIDDEN_QINTUPLE,
    HIDDEN_SEXTUPLE,

    POINTING_PAIR,
    DOUBLE_POINTING_PAIR,
    TRIPLE_POINTING_PAIR,

    BOX_LINE_REDUCTION,
    DOUBLE_BOX_LINE_REDUCTION,
    TRIPLE_BOX_LINE_REDUCTION,

    XWING,
    SWORDFISH,

    BOX_INTERSECTION,
    DOUBLE_BOX_INTERSECTION,

    LAW_OF_LEFTOVERS,

    SIMPLE_COLORING,
    MC_CONTRADICTION
}
