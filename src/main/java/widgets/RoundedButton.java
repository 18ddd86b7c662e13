/*
 * Replaces the theme background with its own fill. The constructor clears the background and sets
 * up an antialiased fill paint in the list item colour, and onDraw paints the rounded rectangle
 * before the button text goes on top.
 */
package widgets;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatButton;

import com.valtarel.sudokusolver.R;

/**
 * A button drawn as a filled rounded rectangle; the corner radius is roundnessPct of the shorter
 * side.
 */
public class RoundedButton extends AppCompatButton {
    public float roundnessPct = 0.15f;
    public final Paint fillPaint = new Paint();

    /**
     * mask marks the arguments left at their defaults (2: attrs).
     */
    public RoundedButton(Context context, AttributeSet attrs, int mask) {
        super(context, attrs);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(getResources().getColor(R.color.list_item_color, null));
        setBackground(null);
    }

    public final void setRoundnessPct(float roundnessPct) {
        this.roundnessPct = roundnessPct;
        // Redraws at once with the new radius.
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // A 40 × 120 px button at 0.15 gives a 6 px radius; at 0.5 the short ends become half
        // circles.
        float radius = Math.min(getWidth(), getHeight()) * roundnessPct;
        canvas.drawRoundRect(0f, 0f, getWidth(), getHeight(), radius, radius, fillPaint);
        super.onDraw(canvas);
    }
}
