/*
 * Image button that fills a rounded background with the color given to setBackgroundColor,
 * overlays translucent black rings stepping inward as an edge shadow, then draws the image. Ring
 * depth starts from the screen size class times density and can be replaced through
 * setMShadowRadius; while pressed or disabled, onDraw uses a third of it. setEnabled, setPressed
 * and setBackgroundColor invalidate so each change is redrawn.
 */
package com.valtarel.sudokusolver.ui.customwidgets;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageButton;

import kotlin.jvm.internal.Intrinsics;

public final class MyImageButton extends AppCompatImageButton {
    public MyImageButton(@NonNull Context context) {
        super(context, null);
        init();
    }

    public MyImageButton(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        Intrinsics.checkNotNull(context);
        init();
    }

    public final Paint fillPaint = new Paint();
    public final Paint strokePaint = new Paint();
    public float density;
    /**
     * Full shadow depth in pixels before the pressed or disabled reduction.
     */
    public float shadowRadius;
    public int color;
    public final float cornerRatio = 0.1F;
    private final Rect getDrawingRect() {
        Rect rect = new Rect();
        rect.left = 0;
        rect.right = this.getWidth();
        rect.top = 0;
        rect.bottom = this.getHeight();
        return rect;
    }

    public final void init() {
        density = this.getResources().getDisplayMetrics().density;
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setAntiAlias(true);
        fillPaint.setColor(color);
        strokePaint.setColor(-16777216);
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setAntiAlias(true);
        // Large screens use 3, normal 1.5, small 0.75, others 1.5, times density; a small screen
        // at density 3 gives 2.25 pixels.
        shadowRadius = (this.getScreenSize() == Configuration.SCREENLAYOUT_SIZE_LARGE ? 3F :
                    getScreenSize() == Configuration.SCREENLAYOUT_SIZE_NORMAL ? 1.5F :
                    getScreenSize() == Configuration.SCREENLAYOUT_SIZE_SMALL ? 0.75F : 1.5F) * 1.0F * density;
        // A fully transparent drawable, so only the shapes from onDraw show behind the image.
        setBackground(new ColorDrawable(0));
    }

    /**
     * Does not invalidate, so the new depth appears at the next redraw.
     */
    public final void setMShadowRadius(float shadowRadius) {
        this.shadowRadius = shadowRadius;
    }

    public final float getMShadowRadius() {
        return this.shadowRadius;
    }

    private final int getScreenSize() {
        return this.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
    }

    @Override
    public void onDraw(@NonNull Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        float radius = (getWidth() > getHeight() ? getHeight() : getWidth()) * cornerRatio;
        RectF rect = new RectF(0F, 0F, getWidth(), getHeight());
        // The fill covers the whole bounds and goes first, so the rings darken its edge instead of
        // framing it.
        canvas.drawRoundRect(rect, radius, radius, fillPaint);
        float shadowRadius = this.shadowRadius;
        // Pressed or disabled cuts the depth to a third, e.g. 4.5 to 1.5, flattening the shadow.
        if (isPressed()|| !isEnabled()) {
            shadowRadius /= (float) 3;
        }

        // Each of the first three rings moves a quarter of the depth inward, with alpha rising
        // from 63 to 200 toward the centre.
        float step = shadowRadius / 4;
        rect.inset(step, step);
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
        // The innermost ring keeps the half-depth width.
        strokePaint.setStrokeWidth(shadowRadius / 2);
        canvas.drawRoundRect(rect, radius, radius, strokePaint);
        rect.inset(smallStep, smallStep);
        // Drawn last so the image sits above the shadow.
        super.onDraw(canvas);
    }

    @Override
    public void setBackgroundColor(@ColorInt int color) {
        this.color = color;
        fillPaint.setColor(color);
        invalidate();
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        invalidate();
    }

    @Override
    public void setPressed(boolean pressed) {
        super.setPressed(pressed);
        invalidate();
    }

}
