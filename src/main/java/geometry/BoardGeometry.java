/*
 * Lays out the report viewer's cells: subdivide cuts a cell rect into a grid of slots, and
 * fitTextSize picks the text size for one slot's label.
 */
package geometry;

import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

/**
 * Cell geometry of the report viewer: the candidate slots of a cell and the text size that fits a
 * slot.
 */
public final class BoardGeometry {
    private BoardGeometry() {
    }

    /**
     * The rect cut into rows x columns equal slots, row-major: with 3 x 3, slot 0 is the top left
     * and slot 5 the right end of the middle row (candidate d sits in slot d - 1).
     */
    public static RectF[] subdivide(RectF rect, int rows, int columns) {
        RectF[] slots = new RectF[rows * columns];
        float width = rect.width() / columns;
        float height = rect.height() / rows;
        for (int row = 0; row < rows; row++) {
            for (int column = 0; column < columns; column++) {
                // Example: a 90x90 rect at (0, 0) cut 3 x 3 gives 30x30 slots; slot 5 is row 1,
                // column 2, spanning (60, 30) to (90, 60).
                float left = rect.left + column * width;
                float top = rect.top + row * height;
                slots[row * columns + column] = new RectF(left, top, left + width, top + height);
            }
        }
        return slots;
    }

    /**
     * The largest text size at which the text's bounds fit inside the rect; 0 for an empty rect.
     */
    public static float fitTextSize(RectF rect, String text) {
        // Measures the text once at size 100 and scales linearly: bounds of 50x70 fitted into a
        // 30x30 rect give 100 * min(0.6, 0.43), about 43.
        float probe = 100.0f;
        Paint paint = new Paint();
        paint.setTextSize(probe);
        Rect bounds = new Rect();
        paint.getTextBounds(text, 0, text.length(), bounds);
        if (bounds.width() <= 0 || bounds.height() <= 0) {
            // Text with no visible bounds, such as an empty string, falls back to the rect's
            // height.
            return rect.height();
        }
        return probe * Math.min(rect.width() / bounds.width(), rect.height() / bounds.height());
    }
}
