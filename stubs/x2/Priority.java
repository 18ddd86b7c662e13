package x2;

/**
 * Stand-in for the Google datatransport library's Priority (not served here): the send priorities
 * that PriorityMapping maps to and from ints.
 */
public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
