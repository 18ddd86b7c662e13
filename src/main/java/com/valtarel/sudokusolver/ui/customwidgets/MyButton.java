/*
 * Button that paints its own rounded background: translucent black rings stepping inward as a
 * shadow, then a rounded rectangle filled with the color given to setBackgroundColor, then the
 * normal text on top. Ring depth is the screen size class scale times display density, and
 * pressing cuts it to a third; setPressed and setBackgroundColor invalidate so each change is
 * redrawn.
 */
package com.valtarel.sudokusolver.ui.customwidgets;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;

import kotlin.jvm.internal.Intrinsics;

public class MyButton extends AppCompatButton {
    public MyButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        init();
    }

    public MyButton(@NonNull Context context) {
        super(context, null);
        init();
    }

    public float density;
    public float strokeWidth;
    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public int color;
    public final float cornerRatio = 0.1F;

    private final int getScreenSize() {
        return getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    // Stroke scale per screen size class, normal size for anything unknown
    public final float getScreenScale() {
        // Large maps to 3, normal to 1.5, small to 0.75, and any other size class to 1.5.
        return getScreenSize() == Configuration.SCREENLAYOUT_SIZE_LARGE ? 3F :
                getScreenSize() == Configuration.SCREENLAYOUT_SIZE_NORMAL ? 1.5F :
                        getScreenSize() == Configuration.SCREENLAYOUT_SIZE_SMALL ? 0.75F :
                                1.5F;
    }

    public final void init() {
        density = getResources().getDisplayMetrics().density;
        // onDraw switches this paint to FILL before drawing with it.
        fillPaint.setStyle(Paint.Style.STROKE);
        float screenScale = getScreenScale();
        fillPaint.setStrokeWidth(screenScale * density);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(this.color);
        strokePaint.setColor(-16777216);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // A normal screen at density 2 gives 1.5 * 2 = 3 pixels.
        this.strokeWidth = getScreenScale() * 1.0F * density;
        // Clears the platform background so only the shapes from onDraw show behind the text.
        this.setBackground(null);
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Corners are 10% of the shorter side, e.g. 8 for a 200 by 80 button.
        float radius = (getWidth() > getHeight() ? getHeight() : getWidth()) * cornerRatio;
        RectF rect = new RectF(0F, 0F, getWidth(), getHeight());
        float shadowRadius = this.strokeWidth;
        if (isPressed()) {
            shadowRadius /= (float) 3;
        }

        // With depth 3, step is 0.75: three rings 1.5 wide each move in 0.75, a ring 0.75 wide
        // moves in 0.375, and the fill moves in another 0.375, so the fill sits inset by exactly
        // the depth.
        float step = shadowRadius / 4;
        rect.inset(step, step);
        // Alpha rises inward from 63 to 200, so the shadow darkens toward the fill.
        strokePaint.setAlpha(63);
        strokePaint.setStrokeWidth(shadowRadius / 2);

        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        rect.inset(step, step);
        strokePaint.setAlpha(100);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        rect.inset(step, step);
        strokePaint.setAlpha(140);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        float smallStep = shadowRadius / 8;
        rect.inset(smallStep, smallStep);
        strokePaint.setAlpha(200);
        strokePaint.setStrokeWidth(step);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        rect.inset(smallStep, smallStep);
        fillPaint.setStyle(Paint.Style.FILL);
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        // Drawn last so the label lands on top of the background.
        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        this.color = color;
        fillPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        invalidate();
    }
}
