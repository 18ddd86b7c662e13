/*
 * Lays children out on a fixed grid: onMeasure gives every child exactly one cell less twice the
 * margin, and onLayout places each child at its cell's corner plus the margin. onLayout pairs the
 * i-th child with the i-th entry of cells, so children must come in through placeView, in order.
 */
package widgets;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.ArrayList;
import java.util.List;

/**
 * A pad of equal cells, rows x columns. Each child sits in the cell given to placeView (cells are
 * numbered row by row from 0) and fills it less the margin on every side.
 */
public class PadBase extends ViewGroup {
    private int rows = 1;
    private int columns = 1;
    private int margin;
    // The cell of each child, in the order the children were added
    private final List<Integer> cells = new ArrayList<>();

    public PadBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Both must be at least 1, since measure and layout divide by them.
     */
    public final void setGrid(int rows, int columns) {
        this.rows = rows;
        this.columns = columns;
        requestLayout();
    }

    public final void placeView(View view, int cell) {
        cells.add(cell);
        addView(view);
    }

    public final int getMargin() {
        return margin;
    }

    public final void setMargin(int margin) {
        this.margin = margin;
        requestLayout();
    }

    /**
     * Called by the pad's click listeners with the view that was clicked; a pad with buttons
     * overrides it.
     */
    public void dispatchClick(View view) {
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        int height = getDefaultSize(getSuggestedMinimumHeight(), heightMeasureSpec);
        setMeasuredDimension(width, height);
        // Integer division drops the remainder: width 1000, 3 columns and margin 8 give 333 - 16 =
        // 317; a margin over half a cell clamps the size to 0.
        int childWidth = Math.max(0, width / columns - 2 * margin);
        int childHeight = Math.max(0, height / rows - 2 * margin);
        for (int i = 0; i < getChildCount(); i++) {
            getChildAt(i).measure(MeasureSpec.makeMeasureSpec(childWidth, MeasureSpec.EXACTLY),
                    MeasureSpec.makeMeasureSpec(childHeight, MeasureSpec.EXACTLY));
        }
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // Kept fractional so the columns don't drift: in a 1000 px pad the third column starts at
        // (int)(2 × 333.33) = 666.
        float cellWidth = (float) (r - l) / columns;
        float cellHeight = (float) (b - t) / rows;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Cell 5 in 3 columns is row 1, column 2.
            int left = (int) (cells.get(i) % columns * cellWidth) + margin;
            int top = (int) (cells.get(i) / columns * cellHeight) + margin;
            child.layout(left, top, left + child.getMeasuredWidth(), top + child.getMeasuredHeight());
        }
    }
}
