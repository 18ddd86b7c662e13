// Stand-in for the Google datatransport library's Priority (not served here): the send priorities
// that PriorityMapping maps to and from ints.
package x2;

public enum Priority {
    DEFAULT,
    VERY_LOW,
    HIGHEST
}
