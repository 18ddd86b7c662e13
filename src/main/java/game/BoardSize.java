/*
 * Lists every supported box shape as a constant holding its side length and orientation. of finds
 * a pair by a linear scan and returns the first match, so each (size, orientation) pair must
 * appear once.
 */
package game;

/**
 * The board sizes with their box orientation. Board.getSizeDimensions reads the box shape by
 * ordinal, so the order must stay. The name is the token Board.factory.parse reads.
 */
public enum BoardSize {
    H6(6, Orientation.HORIZONTAL),
    V6(6, Orientation.VERTICAL),
    H8(8, Orientation.HORIZONTAL),
    V8(8, Orientation.VERTICAL),
    H9(9, Orientation.HORIZONTAL),
    H10(10, Orientation.HORIZONTAL),
    V10(10, Orientation.VERTICAL),
    H12(12, Orientation.HORIZONTAL),
    V12(12, Orientation.VERTICAL),
    H14(14, Orientation.HORIZONTAL),
    V14(14, Orientation.VERTICAL),
    H15(15, Orientation.HORIZONTAL),
    V15(15, Orientation.VERTICAL),
    H16(16, Orientation.HORIZONTAL);

    /**
     * Cells per side of the board, e.g. 9 for H9.
     */
    public final int size;
    public final Orientation orientation;

    BoardSize(int size, Orientation orientation) {
        this.size = size;
        this.orientation = orientation;
    }

    /**
     * The board of this size and orientation, null when there is none (9 and 16 are only
     * horizontal).
     */
    public static BoardSize of(int size, Orientation orientation) {
        // Example: of(12, VERTICAL) walks past H6 to H12 and returns V12, while of(9, VERTICAL)
        // matches nothing and falls through to null.
        for (BoardSize boardSize : values()) {
            if (boardSize.size == size && boardSize.orientation == orientation) {
                return boardSize;
            }
        }
        return null;
    }
}
