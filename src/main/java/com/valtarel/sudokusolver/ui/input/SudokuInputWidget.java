/*
 * Draws an editable sudoku Board in its own board units, where each cell is a 100-unit square and
 * a field's index is row * boardSize + column. Those units reach the screen through
 * transformMatrix, which centres and fits the board, combined with zoomMatrix, which holds the
 * pinch zoom. A TouchGestureHandler, reached through a SudokuTouchListener installed as the touch
 * listener, reports pinches, drags and taps. Pinches and drags change the matrices, while taps are
 * mapped back through the inverted matrices and reported to clickOnFieldListener as a field index.
 * onDraw paints in a fixed order: diagonal and hyper region fills, the selected field, edit-mode
 * field colors, the values (conflicting ones in the illegal color), the grid, region borders and
 * the outer border. setGame and onSizeChanged rebuild the cell layout or view bounds and refit,
 * and most display setters trigger a redraw.
 */
package com.valtarel.sudokusolver.ui.input;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.valtarel.sudokusolver.R;

import app.curves.TouchGestureHandler;
import app.input.handlers.SudokuTouchListener;
import app.util.AdFieldUtils;

import game.Board;
import game.BoardSize;
import game.LineSegment;

import kotlin.jvm.functions.Function1;

import java.util.Iterator;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import model.Cell;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.CharsKt;

import kotlin.Unit;

/**
 * Widget displaying a sudoku board for input. The board can be dragged and zoomed,
 * and taps on its fields are reported to a listener.
 */
public final class SudokuInputWidget extends View {

    //Dimensions of the board
    /**
     * The size of a cell in the displayed board
     */
    public final float mCellSize = 100f;

    /**
     * Percentage of margin for fitting the board inside the used display
     *
     * @see #fitBoardToView()
     */
    public final float mFitMargin = 0.02f;

    public static final int DEFAULT_INDEX = -1;

    /**
     * Listener used to notify where was the playing field clicked
     */
    public Function1<? super Integer, Unit> clickOnFieldListener;

    /**
     * The unchecked cast narrows the wildcard type the setter accepts; onTap reads the listener
     * through this getter on every tap, so a new listener takes effect on the next tap.
     */
    public final Function1<Integer, Unit> getClickOnFieldListener() {
        return (Function1<Integer, Unit>) this.clickOnFieldListener;
    }

    /**
     * May be null, in which case taps are not reported.
     */
    public final void setClickOnFieldListener(Function1<? super Integer, Unit> listener) {
        this.clickOnFieldListener = listener;
    }

    /**
     * Various colors used to paint the  widget
     */
    public final int mGridColor = getResources()
            .getColor(R.color.game_border_color, null);
    /**
     * Field initializers run after the View constructor has set up resources, so getResources()
     * works here; each color is read once per widget.
     */
    public final int mRegularValueColor = getResources()
            .getColor(R.color.regular_value_color, null);
    public final int mHyperRegionColor = getResources()
            .getColor(R.color.hyper_region_color, null);
    public final int mHighlightColor = getResources()
            .getColor(R.color.highlight_color, null);
    public final int mIllegalColor = getResources()
            .getColor(R.color.illegal_color, null);

    /**
     * showHex makes onDraw show values above 9 as letters; inEditBoxesMode makes onDraw fill
     * fields with fieldColors.
     */
    public boolean showHex;
    public boolean inEditBoxesMode;

    public final boolean getInEditBoxesMode() {
        return inEditBoxesMode;
    }

    /**
     * Invalidates so the fieldColors fills appear or vanish on the next frame.
     */
    public final void setInEditBoxesMode(boolean value) {
        this.inEditBoxesMode = value;
        this.invalidate();
    }

    /**
     * Index of the selected playing field
     */
    public int selectedField;

    public final int getSelectedField() {
        return selectedField;
    }

    /**
     * Must be -1 for no selection or an index into cellRects; onDraw highlights only non-negative
     * values.
     */
    public final void setSelectedField(int selectedField) {
        this.selectedField = selectedField;
        this.invalidate();
    }

    /**
     * Width of various parts of the board. Measured in view units.
     */
    public final float mBorderWidth = 10.0F;
    /**
     * All three widths are in board units, so they scale with the board; onDraw uses mGridWidth
     * for cell lines, mLineWidth for region borders and mBorderWidth for the outer frame.
     */
    public final float mLineWidth = 6.0F;
    public final float mGridWidth = 2.0F;


    /**
     * Paint objects used to draw the various fields of the current board
     */
    public final Paint mBoardPaint = new Paint();
    /**
     * onDraw switches the text color for each value between mRegularValueColor and mIllegalColor.
     */
    public final Paint mTextPaint = new Paint();

    /**
     * Array holding the cells of the widget
     */
    public RectF[] cellRects = new RectF[0];

    /**
     * Board bounds in board units, from the origin to boardSize * mCellSize on each side, rebuilt
     * by layoutCells; pinch zoom scales around its centre and fitBoardToView centres it in the
     * view.
     */
    public RectF boardRect = new RectF();

    /**
     * View bounds in pixels, set by onSizeChanged and empty until the view is laid out;
     * fitBoardToView and the gesture checks measure the board against it.
     */
    public RectF viewRect = new RectF();


    /**
     * Currently displayed game
     */
    public Board game;

    public final Board getGame() {
        return this.game;
    }

    /**
     * Both matrices are reset, and layoutCells runs before fitBoardToView because the fit reads
     * boardRect, which must already match the new board size.
     */
    public final void setGame(Board value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.game = value;
        this.transformMatrix.reset();
        this.zoomMatrix.reset();
        this.layoutCells();
        this.fitBoardToView();
        this.invalidate();
    }

    /**
     * Transformation matrix used to translate the displayed board
     */
    public final Matrix transformMatrix = new Matrix();

    /**
     * Transformation matrix used to scale the displayed board
     */
    public final Matrix zoomMatrix = new Matrix();


    /**
     * One color per field index; an entry of 0 leaves that field unfilled. The constructor sizes
     * it for the default 9x9 board.
     */
    public int[] fieldColors;

    public final int[] getFieldColors() {
        return this.fieldColors;
    }

    /**
     * Redraws only in edit mode, because onDraw paints these colors only then.
     */
    public final void setFieldColors(int[] value) {
        Intrinsics.checkNotNullParameter(value, "value");
        this.fieldColors = value;
        if (this.inEditBoxesMode) {
            this.invalidate();
        }
    }

    /**
     * Max and min displayed cell sizes in pixels
     */
    public float maxScale;
    /**
     * Limits on the on-screen cell size in pixels, applied by fitBoardToView; at display density
     * 2.0 they keep a cell between 20 and 300 pixels.
     */
    public float minScale;

    public final boolean getShowHex() {
        return this.showHex;
    }

    public final void setShowHex(boolean value) {
        this.showHex = value;
        this.invalidate();
    }



    public SudokuInputWidget(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);

        Intrinsics.checkNotNullParameter(context, "context");

        getResources().getColor(R.color.game_background_color, null);
        this.maxScale = 150.0F * getResources().getDisplayMetrics().density;
        this.minScale = 10.0F * getResources().getDisplayMetrics().density;
        // Starts with an empty 9x9 board, so fieldColors gets 81 entries and layoutCells builds 81
        // cell rectangles.
        this.game = new Board(BoardSize.H9);
        this.selectedField = -1;
        this.fieldColors = new int[game.boardSize * game.boardSize];
        this.mBoardPaint.setAntiAlias(true);
        this.mTextPaint.setAntiAlias(true);
        this.mTextPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.mTextPaint.setColor(this.mRegularValueColor);
        this.layoutCells();
        Context viewContext = this.getContext();
        Intrinsics.checkNotNullExpressionValue(viewContext, "getContext()");
        TouchGestureHandler touchHandler = new TouchGestureHandler(viewContext, (TouchGestureHandler.GestureListener)(new TouchGestureHandler.GestureListener() {
            @Override
            public void onPinch(float dScale, Point focus) {
                float[] array = new float[9];
                zoomMatrix.getValues(array);
                float scaleX = array[Matrix.MSCALE_X];
                // Zoom switches between fixed states: spreading the fingers at scale 1 sets zoom 2
                // about the board centre, pinching at scale 2 sets 0.5, and any other combination
                // leaves zoomMatrix unchanged.
                if(dScale > 1 && scaleX == 1.0f) {
                    //The view will be zoomed in
                    zoomMatrix.reset();
                    zoomMatrix.postScale(2.0f, 2.0f, boardRect.centerX(), boardRect.centerY());
                }
                else if(dScale < 1 && scaleX == 2.0f) {
                    //User wants to zoom out
                    zoomMatrix.reset();
                    zoomMatrix.postScale(0.5f, 0.5f, boardRect.centerX(), boardRect.centerY());
                }

                // setConcat(transformMatrix, zoomMatrix) applies the zoom first and the fit
                // transform second, the same order onDraw uses, so newBounds is the board as it
                // will appear on screen.
                Matrix _M = new Matrix();
                _M.setConcat(transformMatrix, zoomMatrix);
                RectF newBounds = new RectF();
                _M.mapRect(newBounds, boardRect);
                //If newly zoomed board fits in view fit it properly
                if(newBounds.width() <= viewRect.width() && newBounds.height() <= viewRect.height()) {
                    zoomMatrix.reset();
                    fitBoardToView();
                }
                invalidate();
            }


            @Override
            public void onDrag(float dx, float dy) {
                Matrix _M = new Matrix();
                _M.setConcat(transformMatrix, zoomMatrix);
                RectF newBounds = new RectF();
                _M.mapRect(newBounds, boardRect);
                // A board lying fully on screen is not dragged; instead zoomMatrix is shifted so
                // the board's centre moves to the view's centre.
                if(viewRect.contains(newBounds)) {
                    zoomMatrix.postTranslate(viewRect.centerX() - newBounds.centerX(), viewRect.centerY() - newBounds.centerY());
                } else {
                    // When the board overlaps or covers the view, the drag is tried on the copy
                    // first, and each axis is cancelled if it would pull that board edge more than
                    // 30 pixels inside the matching view edge: a rightward dx of 20 that would
                    // leave the left edge 35 pixels inside becomes 0. A board entirely off screen
                    // moves by the full delta.
                    if(RectF.intersects(viewRect, newBounds) || newBounds.contains(viewRect)) {
                        _M.postTranslate(dx, dy);
                        _M.mapRect(newBounds, boardRect);
                        if(dy > 0 && newBounds.top - viewRect.top > 30) {
                            dy = 0;
                        }
                        if(dy < 0 && newBounds.bottom - viewRect.bottom < -30) {
                            dy = 0;
                        }
                        if(dx > 0 && newBounds.left - viewRect.left > 30) {
                            dx = 0;
                        }
                        if(dx < 0 && newBounds.right - viewRect.right < -30) {
                            dx = 0;
                        }
                    }
                    // Drags go into transformMatrix, so they survive zoom changes but are replaced
                    // by the next fitBoardToView, which sets the translation anew.
                    transformMatrix.postTranslate(dx, dy);
                }
                invalidate();
            }

            @Override
            public void onTap(float xx, float yy) {
                //Map the touched screen position back to board coordinates
                Matrix _M = new Matrix();
                _M.setConcat(transformMatrix, zoomMatrix);
                float[] src = new float[]{xx, yy};
                float[] res = new float[]{0, 0};
                // Inverting the combined matrix turns the tapped screen point into board units,
                // undoing fit, drag and zoom together.
                _M.invert(_M);
                _M.mapPoints(res, src);
                float x = res[0];
                float y = res[1];
                // Cells are 100 board units wide: a tap at (250, 130) on a 9x9 board gives row 1,
                // column 2, field 11. The casts truncate toward zero, and only taps inside the
                // board reach the listener.
                int cellNumberY = (int)y / (int)mCellSize;
                int cellNumberX = (int)x / (int)mCellSize;
                int cellNumber = cellNumberY * game.boardSize + cellNumberX;
                Function1<Integer,Unit> listener =
                        SudokuInputWidget.this.getClickOnFieldListener();
                if(listener != null && boardRect.contains(x, y)) {
                    listener.invoke(cellNumber);
                }
            }
        }));
        // The gesture handler is wrapped in a SudokuTouchListener and installed as this view's
        // touch listener; the callbacks above belong to the handler's listener.
        SudokuTouchListener touchListener
                = new SudokuTouchListener(this, touchHandler);

        this.setOnTouchListener((OnTouchListener)touchListener);
    }

    /**
     * Cells are laid out row-major in board units: on a 9x9 board index 11 is row 1, column 2,
     * with rectangle (200, 100, 300, 200), and boardRect becomes (0, 0, 900, 900).
     */
    public final void layoutCells() {
        this.cellRects = new RectF[this.game.boardSize * this.game.boardSize];

        for(int row = 0; row < this.game.boardSize; ++row) {
            for(int column = 0; column < this.game.boardSize; ++column) {
                this.cellRects[row * this.game.boardSize + column] = new RectF(
                    column * this.mCellSize,
                    row * this.mCellSize,
                    (column + 1) * this.mCellSize,
                    (row + 1) * this.mCellSize);
            }
        }

        this.boardRect = new RectF(
                0.0F,
                0.0F,
                this.game.boardSize * mCellSize,
                this.game.boardSize * mCellSize
        );
    }

    @Override
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Matrix _M = new Matrix();
        _M.setConcat(this.transformMatrix, this.zoomMatrix);
        // Everything after this is drawn in board units; the canvas maps them to pixels with the
        // same combined matrix that onTap inverts.
        canvas.concat(_M);
        // With the diagonals flag set, the fields of the first set in groups[3] and in groups[4]
        // are filled with the hyper region color.
        if(this.game.diagonals) {
            this.mBoardPaint.setColor(this.mHyperRegionColor);
            this.mBoardPaint.setStyle(Paint.Style.FILL);
            int[] diagonal = this.game.groups[3].get(0);
            for(int index : diagonal) {
                canvas.drawRect(this.cellRects[index], this.mBoardPaint);
            }

            int[] antiDiagonal = this.game.groups[4].get(0);
            for(int index : antiDiagonal) {
                canvas.drawRect(this.cellRects[index], this.mBoardPaint);
            }
        }

        // Fills the first four field sets of groups[5], or the first nine on a 16x16 board.
        if(this.game.hyper) {
            this.mBoardPaint.setColor(this.mHyperRegionColor);
            this.mBoardPaint.setStyle(Paint.Style.FILL);
            //16x16 boards have nine hyper regions, other boards four
            int hyperRegionCount = 4;
            if(this.game.boardSize == 16) {
                hyperRegionCount = 9;
            }

            for(int region = 0; region < hyperRegionCount; ++region) {
                int[] hyperRegion = this.game.groups[5].get(region);
                for(int index : hyperRegion) {
                    canvas.drawRect(this.cellRects[index], this.mBoardPaint);
                }
            }
        }

        // Fills are painted in order, so the highlight covers region fills and edit-mode colors
        // cover the highlight.
        if(this.selectedField >= 0) {
            this.mBoardPaint.setStyle(Paint.Style.FILL);
            this.mBoardPaint.setColor(this.mHighlightColor);
            canvas.drawRect(this.cellRects[this.selectedField], this.mBoardPaint);
        }

        if(this.inEditBoxesMode) {
            this.mBoardPaint.setStyle(Paint.Style.FILL);
            int[] colors = this.fieldColors;
            for(int index = 0; index < colors.length; ++index) {
                int color = colors[index];
                // A zero entry is skipped, leaving whatever was drawn below.
                if(color != 0) {
                    this.mBoardPaint.setColor(color);
                    canvas.drawRect(this.cellRects[index], this.mBoardPaint);
                }
            }
        }

        //Collect fields whose value repeats within one of the groups
        Board board = this.game;
        Set<Integer> invalidFields = new LinkedHashSet<>();
        for(List<int[]> group : board.groups) {
            for(int[] fieldSet : group) {
                // Each pair within a field set is compared once, with index2 below index1, and
                // empty fields (0) never conflict: in a set holding 5, 0, 5 the first and third
                // fields are marked. The set keeps each field once, even when it conflicts in
                // several groups.
                for(int index1 = 1; index1 < fieldSet.length; ++index1) {
                    for(int index2 = 0; index2 < index1; ++index2) {
                        Cell[] cells = board.cells;
                        if(cells[fieldSet[index1]].value != 0
                                && cells[fieldSet[index1]].value == cells[fieldSet[index2]].value) {
                            invalidFields.add(fieldSet[index1]);
                            invalidFields.add(fieldSet[index2]);
                        }
                    }
                }
            }
        }

        // cellRects and the board's cells share the field index; a value of 0 leaves the cell
        // blank.
        for(int index = 0; index < this.cellRects.length; ++index) {
            if(this.game.getCell(index).value != 0) {
                String text = String.valueOf(this.game.getCell(index).value);
                if(this.showHex && this.game.getCell(index).value > 9) {
                    int value = this.game.getCell(index).value;
                    //Radix 17 shows the values 10 to 16 as single letters A to G
                    CharsKt.checkRadix(17);
                    String digits = Integer.toString(value, 17);
                    Intrinsics.checkNotNullExpressionValue(digits, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
                    Locale locale = Locale.getDefault();
                    Intrinsics.checkNotNullExpressionValue(locale, "getDefault()");
                    text = digits.toUpperCase(locale);
                    Intrinsics.checkNotNullExpressionValue(text, "(this as java.lang.String).toUpperCase(locale)");
                }

                // Values in conflict are drawn in the illegal color, all others in the regular
                // color.
                if(invalidFields.contains(index)) {
                    this.mTextPaint.setColor(this.mIllegalColor);
                } else {
                    this.mTextPaint.setColor(this.mRegularValueColor);
                }

                RectF rectF = this.cellRects[index];
                Paint paint = this.mTextPaint;
                Intrinsics.checkNotNullParameter(rectF, "rectF");
                Intrinsics.checkNotNullParameter(text, "text");
                Intrinsics.checkNotNullParameter(canvas, "canvas");
                Intrinsics.checkNotNullParameter(paint, "paint");
                Rect bounds = new Rect();
                // Text is 80 units high in a 100-unit cell and centred horizontally by the
                // alignment; the baseline is shifted so the glyph bounds are centred vertically:
                // bounds with top -58 and bottom 0 give height 58 and a baseline 29 units below
                // the cell centre.
                paint.setTextSize(80.0F);
                paint.getTextBounds(text, 0, text.length(), bounds);
                paint.setTextAlign(Paint.Align.CENTER);
                canvas.drawText(text, rectF.centerX(), rectF.centerY() + (float)(bounds.height() / 2) - (float)bounds.bottom, paint);
            }
        }

        this.mBoardPaint.setStyle(Paint.Style.STROKE);
        this.mBoardPaint.setColor(this.mGridColor);
        this.mBoardPaint.setStrokeWidth(this.mGridWidth);
        this.mBoardPaint.setAlpha(120);
        int boardSize = this.game.boardSize;
        for(int line = 0; line < boardSize; ++line) {
            canvas.drawLine(
                this.boardRect.left,
                this.boardRect.top + mCellSize * line,
                this.boardRect.right,
                this.boardRect.top + mCellSize * line,
                this.mBoardPaint);
            canvas.drawLine(
                this.boardRect.left + mCellSize * line,
                this.boardRect.top,
                this.boardRect.left + mCellSize * line,
                this.boardRect.bottom,
                this.mBoardPaint);
        }

        // Region borders use full opacity and the wider mLineWidth; AdFieldUtils.buildBorderEdges
        // returns the line segments for each region, given the cell size in board units.
        this.mBoardPaint.setAlpha(255);
        this.mBoardPaint.setStrokeWidth(this.mLineWidth);
        Iterator regions = this.game.getRegions().iterator();

        while(regions.hasNext()) {
            Set region = (Set)regions.next();
            List<LineSegment> borderEdges =
                    (List<LineSegment>) AdFieldUtils.buildBorderEdges(region, (int) this.mCellSize, 0);
            for(LineSegment lineSegment : borderEdges) {
                canvas.drawLine(
                        lineSegment.x1,
                        lineSegment.y1,
                        lineSegment.x2,
                        lineSegment.y2,
                        this.mBoardPaint
                );
            }
        }

        // The outer frame is drawn last and thickest, so it lies over the grid and region lines at
        // the board's edge.
        this.mBoardPaint.setStrokeWidth(this.mBorderWidth);
        canvas.drawRect(this.boardRect, this.mBoardPaint);
    }

    /**
     * Moves the board's centre onto the view's centre, then scales about the view's centre so the
     * tighter dimension fills the view minus the 2% margin: a 900-unit board in a 1080x1920 view
     * has ratios 0.833 and 0.469, giving scale 1 / (1.02 * 0.833) = 1.176 and cells of about 118
     * pixels.
     */
    public final void fitBoardToView() {
        float xTranslation = this.viewRect.centerX() - this.boardRect.centerX();
        float yTranslation = this.viewRect.centerY() - this.boardRect.centerY();
        this.transformMatrix.setTranslate(xTranslation, yTranslation);
        float widthRatio = this.boardRect.width() / this.viewRect.width();
        float heightRatio = this.boardRect.height() / this.viewRect.height();
        float ratio = heightRatio > widthRatio ? heightRatio : widthRatio;
        float scaleFactor = 1.0F / ((1 + this.mFitMargin) * ratio);
        this.transformMatrix.postScale(
                scaleFactor,
                scaleFactor,
                this.viewRect.centerX(),
                this.viewRect.centerY()
        );
        float[] values = new float[9];
        this.transformMatrix.getValues(values);
        float scaleX = values[Matrix.MSCALE_X];
        // A cell size outside minScale to maxScale gets a further scale about the view's centre
        // that sets it to the limit exactly: scale 4 gives 400-pixel cells, and with maxScale 300
        // the extra factor 0.75 brings them to 300.
        if(scaleX * this.mCellSize > this.maxScale) {
            this.transformMatrix.postScale(
                    this.maxScale / (scaleX * this.mCellSize),
                    this.maxScale / (scaleX * this.mCellSize),
                    this.viewRect.centerX(),
                    this.viewRect.centerY()
            );
        } else if(scaleX * this.mCellSize < this.minScale) {
            this.transformMatrix.postScale(
                    this.minScale / (scaleX * this.mCellSize),
                    this.minScale / (scaleX * this.mCellSize),
                    this.viewRect.centerX(),
                    this.viewRect.centerY()
            );
        }
    }

    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);

        // A size change drops the pinch zoom and any drag offset, then refits the board to the new
        // bounds.
        this.zoomMatrix.reset();
        this.viewRect = new RectF(0.0F, 0.0F, (float)this.getWidth(), (float)this.getHeight());
        this.fitBoardToView();
    }
}
