/*
 * BoardSize pairs each side length with one of these two values.
 */
package game;

/**
 * How a board's boxes lie: wider than tall (HORIZONTAL) or taller than wide (VERTICAL).
 */
public enum Orientation {
    HORIZONTAL,
    VERTICAL
}
