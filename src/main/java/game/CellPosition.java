package game;

/**
 * A board position (row, column), compared by value. Board.kt names it Position.
 */
public final class CellPosition {
    public final int row;
    public final int column;

    public CellPosition(int row, int column) {
        this.row = row;
        this.column = column;
    }

    @Override
    public boolean equals(Object obj) {
        if (!(obj instanceof CellPosition)) {
            return false;
        }
        CellPosition other = (CellPosition) obj;
        return row == other.row && column == other.column;
    }

    @Override
    public int hashCode() {
        return row * 31 + column;
    }

    @Override
    public String toString() {
        return "CellPosition(row=" + row + ", column=" + column + ")";
    }
}
