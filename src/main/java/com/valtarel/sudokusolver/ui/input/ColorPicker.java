/*
 * Shows a 3-by-3 grid of nine circular color swatches on top of PadBase and tracks which one is
 * selected. The constructor creates the swatches, gives each a fixed color, places each on the
 * grid at its own index and attaches a SwatchClickListener to each. setSelectedColor maps a color
 * back to a swatch index and moves the highlight from the old swatch to the new one. selectedIndex
 * and the swatches' highlight flags describe the same selection, with -1 meaning none, and
 * onColorChosen holds a callback stored through setOnColorChosen.
 */
package com.valtarel.sudokusolver.ui.input;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import widgets.PadBase;
import widgets.SwatchClickListener;

public final class ColorPicker extends PadBase {
    /**
     * Index into swatches of the highlighted swatch, or -1 when none is; the constructor starts it
     * at -1.
     */
    public int selectedIndex;
    /**
     * Always nine entries, all created in the constructor before any color is set.
     */
    public final Swatch[] swatches = new Swatch[9];
    public Function1<? super Integer, Unit> onColorChosen;

    /**
     * One circular color cell: the fill paint follows color, and the stroke paint follows the
     * highlight color with a width taken from the screen size class and display density.
     */
    public final static class Swatch extends View {
        public int higlightColor = Color.BLACK;
        public int color;
        public float roundnessPct = 0.15f;
        public boolean drawHighlight;

        /**
         * Pixels per density-independent unit, read once when the swatch is built and multiplied
         * with computeStrokeWidth for the stroke paint.
         */
        public final float density = getResources().getDisplayMetrics().density;
        public final Paint fillPaint = new Paint();
        public final Paint strokePaint = new Paint();

        private final int getScreenSize() {
            return getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        }

        /**
         * Picks a width in density-independent units from the screen layout size class: 9 for
         * large, 4.5 for normal, 2.25 for small, and 1.5 for any other class, such as extra-large
         * or undefined. On a normal screen with density 2 the stroke paint gets 4.5 * 2 = 9
         * pixels.
         */
        public final float computeStrokeWidth() {
            if (getScreenSize() == Configuration.SCREENLAYOUT_SIZE_LARGE) {
                return 9f;
            } else if (getScreenSize() == Configuration.SCREENLAYOUT_SIZE_NORMAL) {
                return 4.5f;
            } else if (getScreenSize() == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                return 2.25f;
            } else {
                return 1.5f;
            }
        }

        public final int getColor() {
            return this.color;
        }

        public final boolean getDrawHighlight() {
            return this.drawHighlight;
        }

        public final int getHiglightColor() {
            return this.higlightColor;
        }

        public final float getRoundnessPct() {
            return this.roundnessPct;
        }

        @Override
        public void onDraw(@Nullable Canvas canvas) {
            // The radius is half the shorter side so the circle fits the view; a 100 by 80 view
            // gives 40.
            float roundedValue = (float)Math.min(this.getWidth(), this.getHeight()) / 2.0F;
            if (!this.drawHighlight) {
                // Swatches that are not highlighted shrink by 1.4, so a radius of 40 becomes about
                // 28.6, and the selected swatch stands out by its larger size.
                roundedValue /= 1.4f;
            }

            if (canvas != null) {
                canvas.drawCircle(this.getWidth() / 2, this.getHeight() / 2, roundedValue, this.fillPaint);
            }
        }

        @Override
        public void onSizeChanged(int w, int h, int oldw, int oldh) {
            super.onSizeChanged(w, h, oldw, oldh);
            float roundedValue;

            if (this.getWidth() > this.getHeight()) {
                roundedValue = (float)this.getHeight() * roundnessPct;
            }
            else {
                roundedValue = (float)this.getWidth() * roundnessPct;
            }

            // Sets the stroke width again whenever the size changes, using the same size-class and
            // density rule as the constructor.
            this.strokePaint.setStrokeWidth(computeStrokeWidth() * density);
        }

        public final void setColor(int value) {
            this.color = value;
            // Keeps the fill paint in step with color, and invalidate schedules a redraw so the
            // new color shows.
            this.fillPaint.setColor(this.color);
            this.invalidate();
        }

        public final void setDrawHighlight(boolean value) {
            this.drawHighlight = value;
            // A redraw is needed because onDraw chooses the radius from this flag.
            this.invalidate();
        }

        public final void setHiglightColor(int value) {
            this.higlightColor = value;
            this.strokePaint.setColor(this.higlightColor);
            this.invalidate();
        }

        public final void setRoundnessPct(float value) {
            // Only stores the value; no redraw is requested.
            this.roundnessPct = value;
        }

        /**
         * Sets up both paints right after the View constructor, so the stroke is antialiased and
         * has a width before the first layout; onSizeChanged sets that width again later.
         */
        public Swatch(@NotNull Context context) {
            super(context);
            this.strokePaint.setColor(this.higlightColor);
            this.strokePaint.setStyle(Paint.Style.STROKE);
            this.fillPaint.setColor(this.color);
            this.fillPaint.setStyle(Paint.Style.FILL);
            this.strokePaint.setStrokeWidth(computeStrokeWidth() * density);
            this.strokePaint.setAntiAlias(true);
            int minDimension;
            if (this.getWidth() > this.getHeight()) {
                minDimension = this.getHeight();
            } else {
                minDimension = this.getWidth();
            }
        }
    }

    public final Function1<Integer, Unit> getOnColorChosen() {
        return (Function1<Integer, Unit>) this.onColorChosen;
    }

    /**
     * Returns null when nothing is selected, otherwise the color of the swatch at selectedIndex.
     */
    public final Integer getSelectedColor() {
        if (this.selectedIndex == -1) {
            return null;
        } else {
            return this.swatches[this.selectedIndex].getColor();
        }
    }

    public final int getSelectedIndex() {
        return this.selectedIndex;
    }

    public final void setOnColorChosen(@Nullable Function1<? super Integer, Unit> value) {
        this.onColorChosen = value;
    }

    public final void setSelectedColor(int value) {
        // Scans for the first swatch with exactly this color. On a match, the old highlight is
        // cleared before the new index is stored, so at most one swatch is highlighted. A color
        // that is not in the palette, other than 0, leaves the selection unchanged.
        for (int i = 0; i < this.swatches.length; i++) {
            if (this.swatches[i].getColor() == value) {
                if (this.selectedIndex != -1) {
                    this.swatches[this.selectedIndex].setDrawHighlight(false);
                }
                this.selectedIndex = i;
                this.swatches[i].setDrawHighlight(true);
                return;
            }
        }

        // 0 stands for "no color" and clears the current highlight
        if (value == 0 && this.selectedIndex != -1) {
            this.swatches[this.selectedIndex].setDrawHighlight(false);
            this.selectedIndex = -1;
        }
    }

    public final void setSelectedIndex(int value) {
        // Stores the index without changing any swatch's highlight flag.
        this.selectedIndex = value;
    }

    public static final int DEFAULT_INDEX = 0;

    public ColorPicker(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        int index = 0;

        // The swatches must exist before setColor is called on them below.
        for(int count = this.swatches.length; index < count; ++index) {
            this.swatches[index] = new Swatch(context);
        }

        int[] initialColors = new int[9];
        for (int i = 0; i < 9; i++) {
            initialColors[i] = 0;
        }

        // Starts with no selection, so getSelectedColor returns null until a color is chosen.
        this.selectedIndex = -1;
        this.swatches[0].setColor(Color.parseColor("#e6194B"));
        this.swatches[1].setColor(Color.parseColor("#f58231"));
        this.swatches[2].setColor(Color.parseColor("#ffe119"));
        this.swatches[3].setColor(Color.parseColor("#bfef45"));
        this.swatches[4].setColor(Color.parseColor("#3cb44b"));
        this.swatches[5].setColor(Color.parseColor("#42d4f4"));
        this.swatches[6].setColor(Color.parseColor("#4363d8"));
        this.swatches[7].setColor(Color.parseColor("#911eb4"));
        this.swatches[8].setColor(Color.parseColor("#f032e6"));
        // A 3-by-3 grid holds exactly the nine swatches.
        this.setGrid(3, 3);

        Swatch[] swatchArray = this.swatches;
        int position = 0;
        int length = swatchArray.length;

        for(; position < length; ++position) {
            View v = swatchArray[position];
            // The position passed to placeView equals the swatch's index in swatches, so the grid
            // order matches selectedIndex.
            v.setOnClickListener(new SwatchClickListener(this));
            this.placeView(v, position);
        }

        this.setMargin(5);
    }
}
