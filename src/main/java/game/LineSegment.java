package game;

/**
 * A line from (x1, y1) to (x2, y2). The outline builder (AdFieldUtils) writes x1..y2; the views
 * that draw the outlines read the same ends as startX, startY, endX, endY, which the constructor
 * sets. The builder's spacing shift goes to x1..y2 only; every caller passes a spacing of 0.
 */
public final class LineSegment {
    public int x1;
    public int y1;
    public int x2;
    public int y2;
    public int startX;
    public int startY;
    public int endX;
    public int endY;

    public LineSegment(int x1, int y1, int x2, int y2) {
        this.x1 = this.startX = x1;
        this.y1 = this.startY = y1;
        this.x2 = this.endX = x2;
        this.y2 = this.endY = y2;
    }
}
