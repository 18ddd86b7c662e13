/*
 * Draws one step of a solver report as a board that can be zoomed and dragged. setReport stores
 * the report and derives the grid size, the fixed-cell flags and the candidate sub-grid layout
 * from its board. It then rebuilds the cell rectangles and fits the board into the view. onDraw
 * concatenates boardMatrix (fit and drag offset) with zoomMatrix (pinch zoom), then paints region
 * fills, the current hint's markings, the step snapshot's values and candidates, and finally the
 * grid lines, region borders and outer frame. Touch gestures call zoom() or a drag handler, which
 * both change the two matrices and invalidate. cellRects and boardRect stay in unscaled board
 * coordinates, so every draw call depends on the canvas matrix for its on-screen placement.
 */
package com.valtarel.sudokusolver.ui.solved;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import kotlin.collections.CollectionsKt;

import com.valtarel.sudokusolver.R;

import game.Board;
import game.BoardSize;
import game.CellRef;
import game.Hint;
import game.LineSegment;
import game.Snapshot;
import game.SolverReport;

import geometry.BoardGeometry;

import app.curves.TouchGestureHandler;

import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Set;

import app.solved.listeners.ReportTouchListener;

import kotlin.jvm.internal.Intrinsics;

import masks.CandidateMask;

import kotlin.random.Random;

import kotlin.text.CharsKt;

import kotlin.Pair;

import app.util.AdFieldUtils;


public final class SolverReportViewer extends View {
    public static final int DEFAULT_INDEX = 0;
    /**
     * Side of one cell in board units. setFIELD_SIZE rewrites it and derives the three stroke
     * widths and textSize from it.
     */
    public float cellSize = 100.0f;
    public float textSize = 80.0f;
    public final int solvedValueColor;
    /**
     * Colors for chain links, used in order. Once every color has been used, each further link
     * gets a random color.
     */
    public final int contradictionColors[];

    /**
     * Square from the origin with side gridSize * cellSize, in unscaled board coordinates. It is
     * rebuilt whenever cellSize changes.
     */
    public RectF boardRect = new RectF();
    public final Paint candidatePaint = new Paint();
    /**
     * Candidate text is drawn at 75% of the size that fits one sub-grid slot.
     */
    public final float digitScale = 0.75f;
    public float borderStrokeWidth;
    public final int borderColor;
    /**
     * The stroke width of an outlined marker is this fraction of its radius.
     */
    public final float circleStrokeRatio;
    /**
     * Row-major cell bounds: a cell's rectangle is at index row * gridSize + column, the same
     * index the hints and snapshots use.
     */
    public RectF[] cellRects = new RectF[0];
    public final int clueColor;
    /**
     * A value of -1 means no step is drawn. setReport sets it to 0 when the new report has steps.
     */
    public int currentStep = -1;
    public int gridSize;
    /**
     * Columns and rows passed to BoardGeometry.subdivide to split a cell into candidate slots. The
     * product must be at least the largest candidate, because candidate n is drawn in slot n - 1.
     */
    public Pair<Integer, Integer> gridDimensions = new Pair<>(9, 9);
    /**
     * Colors for hyper regions beyond the regular ones, indexed from 0 for the first extra region.
     */
    public final int hyperColors[];
    public final int hyperRegionColor;
    public final int innieColor;
    public float innerStrokeWidth;
    /**
     * Holds the fit-to-view scale and centering plus drag offsets. Only the drag handler and
     * fitBoard change it.
     */
    public final Matrix boardMatrix = new Matrix();
    /**
     * Holds the pinch zoom, scaled about the board centre. It is applied after boardMatrix in the
     * concatenated canvas matrix.
     */
    public final Matrix zoomMatrix = new Matrix();
    public final int removalColor;
    /**
     * True for cells that already hold a value in the report's board. Those values are drawn with
     * valuePaint, all others with solvedPaint.
     */
    public boolean fixedCells[] = new boolean[0];
    public final Paint linePaint = new Paint();
    /**
     * Upper bound in pixels for a cell's on-screen size after fitBoard. minCellSize is zero, so
     * only this bound can shrink the fit.
     */
    public float maxCellSize;
    public float minCellSize;
    public final int highlightColor;
    /**
     * fitBoard divides by 1 + zoomMargin, which leaves 2% slack around the fitted board.
     */
    public final float zoomMargin;
    public final Paint valuePaint = new Paint();
    public boolean showAdditionalHyperRegions;
    public final int outieColor;
    public final int regularValueColor;
    public SolverReport report = new SolverReport();
    /**
     * Radix used to print values and candidates: 10 normally, 17 when showHex is on.
     */
    public int radix = 10;
    public final Paint solvedPaint = new Paint();
    public float thinStrokeWidth;
    public boolean showHex;
    /**
     * Bounds of the view in pixels, set in onSizeChanged. Centering and drag limits are measured
     * against it.
     */
    public RectF viewRect = new RectF();

    public SolverReportViewer(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(attributeSet, "attrs");
        // The margin is assigned before setReport runs, because fitBoard reads it.
        this.zoomMargin = 0.02f;
        getResources().getColor(R.color.game_background_color, null);
        this.borderColor = getResources().getColor(R.color.game_border_color, null);
        this.hyperRegionColor = getResources().getColor(R.color.hyper_region_color, null);
        this.borderStrokeWidth = this.cellSize * 0.1f;
        this.innerStrokeWidth = this.cellSize * 0.06f;
        this.thinStrokeWidth = this.cellSize * 0.02f;
        this.circleStrokeRatio = 0.2f;
        this.regularValueColor = getResources().getColor(R.color.regular_value_color, null);
        this.solvedValueColor = getResources().getColor(R.color.solved_value_color, null);
        this.highlightColor = getResources().getColor(R.color.highlight_color, null);
        this.clueColor = getResources().getColor(R.color.clue_color, null);
        this.removalColor = getResources().getColor(R.color.removal_color, null);
        this.innieColor = getResources().getColor(R.color.innies_color, null);
        this.outieColor = getResources().getColor(R.color.outies_color, null);
        int[] iArr = context.getResources().getIntArray(R.array.contradiction_color);
        Intrinsics.checkNotNullExpressionValue(iArr, "context.resources.getInt…rray.contradiction_color)");
        this.contradictionColors = iArr;
        int[] iArr2 = context.getResources().getIntArray(R.array.hyper_colors);
        Intrinsics.checkNotNullExpressionValue(iArr2, "context.resources.getInt…ray(R.array.hyper_colors)");
        this.hyperColors = iArr2;
        // 150 dp converted to pixels. For example, density 3 gives a 450 px cap on cell size.
        this.maxCellSize = getResources().getDisplayMetrics().density * 150.0f;
        this.minCellSize = getResources().getDisplayMetrics().density * 0.0f;
        // Layer type 1 is View.LAYER_TYPE_SOFTWARE, so the view renders in software.
        setLayerType(1, (Paint) null);
        // An empty report sets up the initial state. The paints are configured afterwards, and
        // setUpRects sets their text sizes again later.
        setReport(new SolverReport());
        this.linePaint.setAntiAlias(true);
        this.valuePaint.setStyle(Paint.Style.FILL);
        this.valuePaint.setColor(this.regularValueColor);
        this.valuePaint.setTextSize(this.textSize);
        this.valuePaint.setAntiAlias(true);
        this.valuePaint.setTextAlign(Paint.Align.CENTER);
        this.solvedPaint.setStyle(Paint.Style.FILL);
        this.solvedPaint.setColor(this.solvedValueColor);
        this.solvedPaint.setTextSize(this.textSize);
        this.solvedPaint.setAntiAlias(true);
        this.solvedPaint.setTextAlign(Paint.Align.CENTER);
        this.candidatePaint.setStyle(Paint.Style.FILL);
        this.candidatePaint.setColor(this.regularValueColor);
        this.candidatePaint.setAntiAlias(true);
        this.candidatePaint.setTextAlign(Paint.Align.CENTER);
        Context context2 = getContext();
        Intrinsics.checkNotNullExpressionValue(context2, "getContext()");
        // Taps are ignored, pinch gestures go to zoom(), and drags pan the board through
        // boardMatrix.
        setOnTouchListener(new ReportTouchListener(this, new TouchGestureHandler(context2, new TouchGestureHandler.GestureListener() {
            @Override
            public void onTap(float f, float f2) {
            }

            @Override
            public void onPinch(float f, Point point) {
                // Only the scale factor is passed on. The pinch focus point is not used, and
                // zoom() always scales about the board centre.
                zoom(f);
            }

            @Override
            public void onDrag(float f, float f2) {
                // The board's current on-screen bounds come from mapping boardRect through the
                // same combined matrix that onDraw uses.
                SolverReportViewer solverReportViewer = SolverReportViewer.this;
                Matrix matrix = new Matrix();
                matrix.setConcat(solverReportViewer.boardMatrix, solverReportViewer.zoomMatrix);
                RectF rectF = new RectF();
                matrix.mapRect(rectF, solverReportViewer.boardRect);
                if (solverReportViewer.viewRect.contains(rectF)) {
                    // The whole board is visible: keep it centered
                    solverReportViewer.zoomMatrix.postTranslate(solverReportViewer.viewRect.centerX() - rectF.centerX(), solverReportViewer.viewRect.centerY() - rectF.centerY());
                } else {
                    // Limits apply only while the board overlaps or covers the view. The offsets
                    // are tested on a trial copy of the matrix: if dragging down would leave the
                    // board's top edge more than 30 px below the view's top, the vertical offset
                    // is zeroed. The other three edges are handled the same way.
                    if (RectF.intersects(solverReportViewer.viewRect, rectF) || rectF.contains(solverReportViewer.viewRect)) {
                        // Stop dragging once an edge of the board moves too far inside the view
                        matrix.postTranslate(f, f2);
                        matrix.mapRect(rectF, solverReportViewer.boardRect);
                        if (f2 > 0.0f && rectF.top - solverReportViewer.viewRect.top > 30.0f) {
                            f2 = 0.0f;
                        }
                        if (f2 < 0.0f && rectF.bottom - solverReportViewer.viewRect.bottom < -30.0f) {
                            f2 = 0.0f;
                        }
                        if (f > 0.0f && rectF.left - solverReportViewer.viewRect.left > 30.0f) {
                            f = 0.0f;
                        }
                        if (f < 0.0f && rectF.right - solverReportViewer.viewRect.right < -30.0f) {
                            f = 0.0f;
                        }
                    }
                    // The (possibly zeroed) offset goes into boardMatrix, so the pan survives
                    // later changes to zoomMatrix.
                    solverReportViewer.boardMatrix.postTranslate(f, f2);
                }
                solverReportViewer.invalidate();
            }
        })));
        setUpRects(1.0f);
        fitBoard();
    }

    @Override // android.view.View
    public void onSizeChanged(int i, int i2, int i3, int i4) {
        super.onSizeChanged(i, i2, i3, i4);
        // A size change drops any pinch zoom and refits the board to the new view bounds.
        this.zoomMatrix.reset();
        this.viewRect = new RectF(0.0f, 0.0f, (float) getWidth(), (float) getHeight());
        if (i > 0 && i2 > 0) {
            Intrinsics.checkNotNullExpressionValue(Bitmap.createBitmap(i, i2, Bitmap.Config.ARGB_8888), "createBitmap(w,h,Bitmap.Config.ARGB_8888)");
        }
        setUpRects(1.0f);
        fitBoard();
    }

    /**
     * f is the zoom factor (1, 2 or 0.5). cellSize becomes (width / gridSize, integer division) *
     * 2 * f. For example, width 1080 and gridSize 9 give 120 * 2 = 240. Everything that depends on
     * cellSize is rebuilt here, so gridSize must already be set by setReport.
     */
    private final void setUpRects(float f) {
        setFIELD_SIZE(((float) (getWidth() / this.gridSize)) * 2.0f * f);
        int cellCount = this.gridSize * this.gridSize;
        RectF[] rectFArr = new RectF[cellCount];
        for (int i = 0; i < cellCount; i++) {
            rectFArr[i] = new RectF(0.0f, 0.0f, this.cellSize, this.cellSize);
        }
        this.cellRects = rectFArr;
        for (int row = 0; row < this.gridSize; row++) {
            for (int column = 0; column < this.gridSize; column++) {
                // Cells tile the board edge to edge. Row 1, column 2 at cellSize 240 spans x
                // 480..720 and y 240..480.
                this.cellRects[(this.gridSize * row) + column] = new RectF(((float) column) * this.cellSize, ((float) row) * this.cellSize, ((float) (column + 1)) * this.cellSize, ((float) (row + 1)) * this.cellSize);
            }
        }
        this.boardRect = new RectF(0.0f, 0.0f, ((float) this.gridSize) * this.cellSize, ((float) this.gridSize) * this.cellSize);
        Pair<Integer, Integer> gridFor = this.gridDimensions;
        // The candidate text size is fitted to the first sub-grid slot of cell 0, using the widest
        // label, such as "9" or "16", and then scaled by digitScale. All cells are the same size,
        // so one measurement serves all of them.
        float size = BoardGeometry.fitTextSize(BoardGeometry.subdivide(this.cellRects[0], gridFor.getFirst().intValue(), gridFor.getSecond().intValue())[0], String.valueOf(this.gridSize)) * this.digitScale;
        this.candidatePaint.setTextSize(size);
        // setFIELD_SIZE changed textSize, so the value paints are updated after each rebuild.
        this.solvedPaint.setTextSize(this.textSize);
        this.valuePaint.setTextSize(this.textSize);
    }

    @Override // android.view.View
    public void onDraw(Canvas canvas) {
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        // Board coordinates map to the screen through boardMatrix, then zoomMatrix. Every draw
        // call below uses unscaled board positions.
        Matrix matrix = new Matrix();
        matrix.setConcat(this.boardMatrix, this.zoomMatrix);
        canvas.concat(matrix);
        // When the board's diagonals flag is set, cells of the first list in groups[3] and in
        // groups[4] are filled in the hyper-region color.
        if (this.report.board.diagonals) {
            this.linePaint.setColor(this.hyperRegionColor);
            this.linePaint.setStyle(Paint.Style.FILL);
            for (int i8 : this.report.board.groups[3].get(0)) {
                canvas.drawRect(this.cellRects[i8], this.linePaint);
            }
            for (int i9 : this.report.board.groups[4].get(0)) {
                canvas.drawRect(this.cellRects[i9], this.linePaint);
            }
        }
        // When the board's hyper flag is set, the first i lists of groups[5] are filled: 9 lists
        // on a board of size 16, 4 otherwise. Later lists in groups[5] are drawn only when
        // showAdditionalHyperRegions is on.
        if (this.report.board.hyper) {
            this.linePaint.setColor(this.hyperRegionColor);
            this.linePaint.setStyle(Paint.Style.FILL);
            int i;
            if (this.report.board.boardSize == 16) {
                i = 9;
            } else {
                i = 4;
            }
            for (int region = 0; region < i; region++) {
                for (int cell : this.report.board.groups[5].get(region)) {
                    canvas.drawRect(this.cellRects[cell], this.linePaint);
                }
            }
            if (this.showAdditionalHyperRegions) {
                // Regions past the regular hyper regions each get their own color
                int size = this.report.board.groups[5].size();
                for (int region = i; region < size; region++) {
                    this.linePaint.setColor(this.hyperColors[region - i]);
                    for (int cell : this.report.board.groups[5].get(region)) {
                        canvas.drawRect(this.cellRects[cell], this.linePaint);
                    }
                }
            }
        }
        // Step markings need a report with steps and a non-negative currentStep. If step() returns
        // null, no markings, values or candidates are drawn for this frame.
        if (this.report.stepCount() > 0 && this.currentStep > -1) {
            Hint hint = this.report.step(this.currentStep);
            if (hint != null) {
                // For a chain hint, the cells in values are highlighted. Every candidate in the
                // chain cells is then dotted in color -1 (opaque white as an ARGB int) before the
                // links are colored over them.
                if (hint instanceof Hint.ChainHint) {
                    fillCells(CollectionsKt.toIntArray(((Hint.ChainHint) hint).values), this.highlightColor, canvas);
                    for (CellRef cellRef : ((Hint.ChainHint) hint).cells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), -1, canvas);
                    }
                    Random random = AdFieldUtils.fromPackedLong(this.currentStep);
                    int colorIndex = 0;
                    // Each link draws filled dots on its source's candidates and rings on its
                    // targets' candidates in one shared color. For example, with three predefined
                    // colors, links 0 to 2 use them and link 3 onward gets random colors, because
                    // colorIndex stops advancing at the array length.
                    for (Pair<CellRef, List<CellRef>> link : ((Hint.ChainHint) hint).links) {
                        CellRef source = link.getFirst();
                        List<CellRef> targets = link.getSecond();
                        int nextColorIndex;
                        int linkColor;
                        // Predefined colors first, random ones once they run out
                        if (colorIndex < this.contradictionColors.length) {
                            nextColorIndex = colorIndex + 1;
                            linkColor = this.contradictionColors[colorIndex];
                        } else {
                            // nextInt(255) yields 0..254 for each channel.
                            linkColor = Color.rgb(random.nextInt(255), random.nextInt(255), random.nextInt(255));
                            nextColorIndex = colorIndex;
                        }
                        drawCandidates(source.index, source.candidates(), linkColor, canvas);
                        for (CellRef target : targets) {
                            int targetIndex = target.index;
                            List<Integer> candidates = target.candidates();
                            Pair<Integer, Integer> pair = this.gridDimensions;
                            // Target candidates are drawn as outlined rings, not filled dots, so
                            // they stay distinct from the source's dots in the same color.
                            RectF[] rects = BoardGeometry.subdivide(this.cellRects[targetIndex], pair.getFirst().intValue(), pair.getSecond().intValue());
                            for (Number number : candidates) {
                                drawMarker(rects[number.intValue() - 1], linkColor, false, canvas);
                            }
                        }
                        colorIndex = nextColorIndex;
                    }
                } else if (hint instanceof Hint.BoxLineHint) {
                    // The region is highlighted first, then the hint's own candidates in the clue
                    // color and the affected candidates in the removal color.
                    fillCells(((Hint.BoxLineHint) hint).region, this.highlightColor, canvas);
                    for (CellRef cellRef : ((Hint.BoxLineHint) hint).cells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.clueColor, canvas);
                    }
                    for (CellRef cellRef : ((Hint.BoxLineHint) hint).otherCells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.removalColor, canvas);
                    }
                } else if (hint instanceof Hint.CellEliminationHint) {
                    // The target cell's candidates are drawn in the clue color. Those of the other
                    // listed cells are drawn in the removal color.
                    fillCells(((Hint.CellEliminationHint) hint).region, this.highlightColor, canvas);
                    CellRef targetCell = ((Hint.CellEliminationHint) hint).targetCell;
                    drawCandidates(targetCell.index, targetCell.candidates(), this.clueColor, canvas);
                    for (CellRef cellRef : ((Hint.CellEliminationHint) hint).cells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.removalColor, canvas);
                    }
                } else if (hint instanceof Hint.CompletedHint) {
                    // Nothing to highlight for this step
                } else if (hint instanceof Hint.ContradictionHint) {
                    // Nothing to highlight for this step
                } else if (hint instanceof Hint.FishHint) {
                    // Fills are drawn in order (scanning region, innies, outies), so where they
                    // overlap the later color covers the earlier one.
                    fillCells(((Hint.FishHint) hint).scannningRegion, this.highlightColor, canvas);
                    fillCells(CollectionsKt.toIntArray(((Hint.FishHint) hint).innies), this.innieColor, canvas);
                    fillCells(CollectionsKt.toIntArray(((Hint.FishHint) hint).outies), this.outieColor, canvas);
                    for (CellRef cellRef : ((Hint.FishHint) hint).baseCells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.clueColor, canvas);
                    }
                    for (CellRef cellRef : ((Hint.FishHint) hint).coverCells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.removalColor, canvas);
                    }
                    // Each base value is used as a cell index and gets a filled circle spanning
                    // the whole cell. It is drawn after the candidate dots, so it covers them.
                    for (Number number : ((Hint.FishHint) hint).baseValues) {
                        drawMarker(this.cellRects[number.intValue()], this.clueColor, true, canvas);
                    }
                } else if (hint instanceof Hint.PointingHint) {
                    fillCells(((Hint.PointingHint) hint).region, this.highlightColor, canvas);
                    for (CellRef cellRef : ((Hint.PointingHint) hint).cells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.clueColor, canvas);
                    }
                    for (CellRef cellRef : ((Hint.PointingHint) hint).otherCells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.removalColor, canvas);
                    }
                } else if (hint instanceof Hint.NakedSubsetHint) {
                    for (CellRef cellRef : ((Hint.NakedSubsetHint) hint).subsetCells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.clueColor, canvas);
                    }
                    for (CellRef cellRef : ((Hint.NakedSubsetHint) hint).eliminationCells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.removalColor, canvas);
                    }
                } else if (hint instanceof Hint.NoCandidatesHint) {
                    // Only the cells with no candidates are highlighted. No candidate markers are
                    // drawn.
                    fillCells(((Hint.NoCandidatesHint) hint).fieldsWithNoCandidates, this.highlightColor, canvas);
                } else if (hint instanceof Hint.RegionNoCandidatesHint) {
                    // regionHint.index is drawn as the candidate number marked for removal in each
                    // empty cell of the region.
                    Hint.RegionNoCandidatesHint regionHint = (Hint.RegionNoCandidatesHint) hint;
                    fillCells(regionHint.regionWithNoCandidates, this.highlightColor, canvas);
                    int[] iArr = regionHint.regionWithNoCandidates;
                    for (int cell : iArr) {
                        // Only empty cells get the removed candidate marked
                        if (regionHint.state.values()[cell] != 0) {
                            continue;
                        }
                        drawCandidates(cell, CollectionsKt.listOf(regionHint.index), this.removalColor, canvas);
                    }
                } else if (hint instanceof Hint.IntersectionHint) {
                    // Every region in the hint is filled before any candidate markers are drawn,
                    // so the markers stay visible on top.
                    for (int[] iArr2 : ((Hint.IntersectionHint) hint).regions) {
                        fillCells(iArr2, this.highlightColor, canvas);
                    }
                    for (CellRef cellRef : ((Hint.IntersectionHint) hint).cells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.clueColor, canvas);
                    }
                    for (CellRef cellRef : ((Hint.IntersectionHint) hint).otherCells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.removalColor, canvas);
                    }
                } else if (hint instanceof Hint.NoProgressHint) {
                    // Nothing to highlight for this step
                } else if (hint instanceof Hint.SingleCandidatesHint) {
                    // All listed cells' candidates are marked in the removal color.
                    for (CellRef cellRef : ((Hint.SingleCandidatesHint) hint).cells) {
                        drawCandidates(cellRef.index, cellRef.candidates(), this.removalColor, canvas);
                    }
                }
                // Values from the step snapshot are drawn after all fills and markers, so the
                // digits sit on top. A value of 0 means an empty cell.
                Snapshot snapshot = hint.state;
                int[] values = snapshot.values();
                for (int cell = 0; cell < values.length; cell++) {
                    int value = values[cell];
                    if (value != 0) {
                        drawValue(value, cell, this.fixedCells[cell] ? this.valuePaint : this.solvedPaint, canvas);
                    }
                }
                // The snapshot's candidate bit masks are unpacked into candidate numbers. For
                // example, candidate 5 lands in slot 4 of the cell's sub-grid.
                int[] candidateMasks = snapshot.candidateMasks();
                for (int cell = 0; cell < candidateMasks.length; cell++) {
                    List<Integer> candidatesOf = CandidateMask.candidatesOf(candidateMasks[cell]);
                    Paint paint = this.candidatePaint;
                    Pair<Integer, Integer> pair = this.gridDimensions;
                    // Each candidate is written in its own slot of the cell's sub-grid
                    RectF[] array = BoardGeometry.subdivide(this.cellRects[cell], pair.getFirst().intValue(), pair.getSecond().intValue());
                    for (Number number : candidatesOf) {
                        int candidate = number.intValue();
                        RectF rectF = array[candidate - 1];
                        // With radix 17 the label is upper-cased, so candidate 16 prints as "G"
                        // and candidate 10 prints as "A".
                        int candidateRadix = this.radix;
                        CharsKt.checkRadix(candidateRadix);
                        String digits = Integer.toString(candidate, candidateRadix);
                        Intrinsics.checkNotNullExpressionValue(digits, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
                        String text = digits.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(text, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
                        Intrinsics.checkNotNullParameter(rectF, "rectF");
                        Intrinsics.checkNotNullParameter(paint, "paint");
                        Rect rect = new Rect();
                        paint.getTextBounds(text, 0, text.length(), rect);
                        // The baseline is centerY + height/2 - bottom, which centres the glyph's
                        // bounds vertically. For example, bounds from -50 to 0 with a centre of
                        // 100 put the baseline at 125, so the glyph spans 75..125.
                        canvas.drawText(text, rectF.centerX(), rectF.centerY() + rect.height() / 2 - rect.bottom, paint);
                    }
                }
            }
        }
        // Thin grid lines are drawn at 120/255 alpha. Lines are drawn at multiples of cellSize
        // from 0 to boardSize - 1, and the outer frame drawn last covers the final edge.
        this.linePaint.setStyle(Paint.Style.STROKE);
        this.linePaint.setColor(this.borderColor);
        this.linePaint.setStrokeWidth(this.thinStrokeWidth);
        this.linePaint.setAlpha(120);
        int boardSize = this.report.board.boardSize;
        for (int index = 0; index < boardSize; index++) {
            float y = this.cellSize * ((float) index) + this.boardRect.top;
            canvas.drawLine(this.boardRect.left, y, this.boardRect.right, y, this.linePaint);
            float x = ((float) index) * this.cellSize + this.boardRect.left;
            canvas.drawLine(x, this.boardRect.top, x, this.boardRect.bottom, this.linePaint);
        }
        this.linePaint.setAlpha(255);
        this.linePaint.setStrokeWidth(this.innerStrokeWidth);
        // Each region's outline comes from AdFieldUtils.buildBorderEdges, with the cell size
        // truncated to an int. It is drawn at the medium stroke width.
        Iterator it2 = this.report.board.getRegions().iterator();
        while (it2.hasNext()) {
            for (LineSegment lineSegment : (List<LineSegment>) AdFieldUtils.buildBorderEdges((Set) it2.next(), (int) this.cellSize, 0)) {
                canvas.drawLine(lineSegment.x1, lineSegment.y1, lineSegment.x2, lineSegment.y2, this.linePaint);
            }
        }
        // The outer frame is drawn last with the thickest stroke, so it covers the ends of the
        // inner lines.
        this.linePaint.setStrokeWidth(this.borderStrokeWidth);
        canvas.drawRect(this.boardRect, this.linePaint);
    }

    /**
     * Fills whole cells by index. This changes the style and color of the shared linePaint, so
     * later users set their own.
     */
    public final void fillCells(int[] iArr, int i, Canvas canvas) {
        this.linePaint.setStyle(Paint.Style.FILL);
        this.linePaint.setColor(i);
        for (int cell : iArr) {
            canvas.drawRect(this.cellRects[cell], this.linePaint);
        }
    }

    /**
     * Draws a filled dot in slot n - 1 of the cell's sub-grid for each candidate n. Candidates
     * must lie between 1 and the slot count from gridDimensions.
     */
    public final void drawCandidates(int i, List<Integer> list, int i2, Canvas canvas) {
        Pair<Integer, Integer> pair = this.gridDimensions;
        RectF[] array = BoardGeometry.subdivide(this.cellRects[i], pair.getFirst().intValue(), pair.getSecond().intValue());
        for (Number number : list) {
            drawMarker(array[number.intValue() - 1], i2, true, canvas);
        }
    }

    /**
     * All stroke widths and the value text size scale with the cell. For example, 240 gives a
     * border of 24, inner lines of 14.4, thin lines of 4.8 and text of 192.
     */
    private final void setFIELD_SIZE(float f) {
        this.cellSize = f;
        this.borderStrokeWidth = 0.1f * f;
        this.innerStrokeWidth = 0.06f * f;
        this.thinStrokeWidth = 0.02f * f;
        this.textSize = f * 0.8f;
    }

    public final int getCurrentStep() {
        return this.currentStep;
    }

    /**
     * No range check is made here. onDraw passes the index to report.step and draws no step
     * content if that returns null.
     */
    public final void setCurrentStep(int i) {
        this.currentStep = i;
        invalidate();
    }

    public final boolean getShowHex() {
        return this.showHex;
    }

    /**
     * Only the radix changes and a redraw follows. Candidate text size was fitted to decimal
     * labels in setUpRects and is not recomputed.
     */
    public final void setShowHex(boolean z) {
        int i;
        this.showHex = z;
        // Radix 17 shows the values 10..16 as single letters
        if (z) {
            i = 17;
        } else {
            i = 10;
        }
        this.radix = i;
        invalidate();
    }

    public final boolean getShowAdditionalHyperRegions() {
        return this.showAdditionalHyperRegions;
    }

    public final void setShowAdditionalHyperRegions(boolean z) {
        this.showAdditionalHyperRegions = z;
        invalidate();
    }

    public final SolverReport getReport() {
        return this.report;
    }

    /**
     * currentStep resets to 0 only when the new report has steps. Otherwise it keeps its previous
     * value. With a null board, gridSize, fixedCells and gridDimensions are left as they were.
     */
    public final void setReport(SolverReport solverReport) {
        Intrinsics.checkNotNullParameter(solverReport, "value");
        this.report = solverReport;
        if (solverReport.stepCount() > 0) {
            this.currentStep = 0;
        }
        Board board = solverReport.board;
        if (board != null) {
            int size = board.boardSize;
            this.gridSize = size;
            this.fixedCells = new boolean[size * size];
            for (int i = 0; i < this.fixedCells.length; i++) {
                // A cell counts as fixed when the report's starting board already holds a value
                // there.
                this.fixedCells[i] = solverReport.board.getCell(i).value != 0;
            }
            BoardSize boardSize = solverReport.board.type;
            Intrinsics.checkNotNullParameter(boardSize, "size");
            // Layout of the candidate sub-grid inside a cell
            Pair<Integer, Integer> dimensions;
            // Each layout has at least as many slots as candidates: 2x3 = 6, 3x3 = 9 for 8 or 9,
            // 3x4 = 12 for 10 or 12, and 4x4 = 16 for the rest.
            switch (boardSize.size) {
                case 6:
                    dimensions = new Pair<>(2, 3);
                    break;
                case 8:
                case 9:
                    dimensions = new Pair<>(3, 3);
                    break;
                case 10:
                case 12:
                    dimensions = new Pair<>(3, 4);
                    break;
                case 14:
                case 15:
                case 16:
                    dimensions = new Pair<>(4, 4);
                    break;
                default:
                    dimensions = new Pair<>(4, 4);
                    break;
            }
            this.gridDimensions = dimensions;
        }
        // The cell size and text sizes depend on the new gridSize and gridDimensions, so the
        // rectangles are rebuilt and the board is refitted.
        setUpRects(1.0f);
        fitBoard();
    }

    /**
     * Centres the board in the view, then scales it about the view centre. The scale is set by
     * whichever of width or height is relatively larger, plus zoomMargin. For example, a 2160-unit
     * board in a 1080x1920 view gives ratios of 2 and 1.125, so the scale is 1 / (1.02 * 2), about
     * 0.49.
     */
    public final void fitBoard() {
        this.boardMatrix.setTranslate(this.viewRect.centerX() - this.boardRect.centerX(), this.viewRect.centerY() - this.boardRect.centerY());
        float width = this.boardRect.width() / this.viewRect.width();
        float height = this.boardRect.height() / this.viewRect.height();
        float f = height > width ? height : width;
        float scale = 1.0f / ((this.zoomMargin + 1.0f) * f);
        this.boardMatrix.postScale(scale, scale, this.viewRect.centerX(), this.viewRect.centerY());
        float[] fArr = new float[9];
        this.boardMatrix.getValues(fArr);
        // Index 0 is the x scale. boardMatrix holds only translation and uniform scale, so this is
        // the on-screen cell size. For example, 240 * 0.49 is about 118 px.
        float scaledCellSize = fArr[0] * this.cellSize;
        float targetCellSize;
        // Keep the visible cell size within the allowed bounds
        if (scaledCellSize > this.maxCellSize) {
            targetCellSize = this.maxCellSize;
        } else if (scaledCellSize < this.minCellSize) {
            targetCellSize = this.minCellSize;
        } else {
            return;
        }
        // The extra scale brings the cell exactly to the bound. For example, 600 px against a 450
        // px cap gives a factor of 0.75.
        this.boardMatrix.postScale(targetCellSize / scaledCellSize, targetCellSize / scaledCellSize, this.viewRect.centerX(), this.viewRect.centerY());
    }

    /**
     * Prints value i in the current radix, upper-cased, centred in cell i2's rectangle with the
     * same baseline rule used for candidates.
     */
    public final void drawValue(int i, int i2, Paint paint, Canvas canvas) {
        RectF rectF = this.cellRects[i2];
        int valueRadix = this.radix;
        CharsKt.checkRadix(valueRadix);
        String digits = Integer.toString(i, valueRadix);
        Intrinsics.checkNotNullExpressionValue(digits, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
        String text = digits.toUpperCase(Locale.ROOT);
        Intrinsics.checkNotNullExpressionValue(text, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
        Intrinsics.checkNotNullParameter(rectF, "rectF");
        Intrinsics.checkNotNullParameter(text, "text");
        Intrinsics.checkNotNullParameter(canvas, "canvas");
        Intrinsics.checkNotNullParameter(paint, "paint");
        Rect rect = new Rect();
        paint.getTextBounds(text, 0, text.length(), rect);
        canvas.drawText(text, rectF.centerX(), rectF.centerY() + rect.height() / 2 - rect.bottom, paint);
    }

    /**
     * Uses two zoom levels in zoomMatrix, scaled about the board centre. A spread at scale 1 sets
     * the scale to 2, and a pinch at scale 2 sets it to 0.5. Other combinations leave zoomMatrix
     * unchanged. The exact comparisons work because only reset() and these fixed scales ever set
     * it.
     */
    public final void zoom(float f) {
        float[] fArr = new float[9];
        this.zoomMatrix.getValues(fArr);
        float scale = fArr[0];
        if (f > 1.0f && scale == 1.0f) {
            this.zoomMatrix.reset();
            this.zoomMatrix.postScale(2.0f, 2.0f, this.boardRect.centerX(), this.boardRect.centerY());
        } else if (f < 1.0f && scale == 2.0f) {
            this.zoomMatrix.reset();
            this.zoomMatrix.postScale(0.5f, 0.5f, this.boardRect.centerX(), this.boardRect.centerY());
        }
        Matrix matrix = new Matrix();
        matrix.setConcat(this.boardMatrix, this.zoomMatrix);
        RectF rectF = new RectF();
        // The result is measured with the updated zoom, through the same combined matrix onDraw
        // uses.
        matrix.mapRect(rectF, this.boardRect);
        RectF bounds = this.viewRect;
        Intrinsics.checkNotNullParameter(rectF, "a");
        Intrinsics.checkNotNullParameter(bounds, "b");
        if (rectF.width() <= bounds.width() && rectF.height() <= bounds.height()) {
            // The board fits into the view again: back to the default layout
            this.zoomMatrix.reset();
            setUpRects(1.0f);
            fitBoard();
        } else if (f > 1.0f) {
            // While zoomed, cellSize is rebuilt at twice or half the base size, so strokes and
            // text scale along with the cells.
            setUpRects(2.0f);
        } else if (f < 1.0f) {
            setUpRects(0.5f);
        }
        invalidate();
    }

    /**
     * Draws a circle inscribed in the rectangle, with a radius of half the shorter side. For
     * example, a 60x80 slot gives radius 30, and an outlined circle then has a stroke of 6. z
     * selects filled (true) or outlined (false).
     */
    public final void drawMarker(RectF rectF, int i, boolean z, Canvas canvas) {
        float radius = (rectF.width() < rectF.height() ? rectF.width() : rectF.height()) / 2;
        float f2 = rectF.width() / 2 + rectF.left;
        float f3 = rectF.height() / 2 + rectF.top;
        this.linePaint.setColor(i);
        if (z) {
            this.linePaint.setStyle(Paint.Style.FILL);
        } else {
            this.linePaint.setStyle(Paint.Style.STROKE);
            this.linePaint.setStrokeWidth(this.circleStrokeRatio * radius);
        }
        canvas.drawCircle(f2, f3, radius, this.linePaint);
    }
}
