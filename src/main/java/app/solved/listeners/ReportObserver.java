/*
 * Fills the views of two screens from observed values, with the branch chosen by a mode fixed at
 * construction. Mode 0 takes a solver report and writes the result view, a per-technique tally, a
 * solution-count message and the solve time. Mode 1 passes a boolean to the report viewer's hex
 * display. Mode 2, set only by the settings constructor, shows or hides an optional setting. The
 * owner is kept as Object and cast back in each branch, so the mode and the owner type must match.
 */
package app.solved.listeners;

import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.settings.SettingsFragment;
import com.valtarel.sudokusolver.ui.solved.SolvedFragment;
import com.valtarel.sudokusolver.ui.solved.SolverReportViewer;

import format.StepTextFormatter;

import game.Hint;
import game.SolverReport;
import game.Technique;

import kotlin.jvm.internal.Intrinsics;

public final class ReportObserver implements Observer {
    /**
     * Any value other than 0 or 1 takes the branch that casts the owner to SettingsFragment.
     */
    public final int mode;
    public final Object owner;

    /**
     * Mode should be 0 or 1 here, because any other value would send a SolvedFragment into the
     * SettingsFragment cast.
     */
    public ReportObserver(SolvedFragment solvedFragment, int mode) {
        this.mode = mode;
        this.owner = solvedFragment;
    }

    public ReportObserver(SettingsFragment settingsFragment) {
        this.mode = 2;
        this.owner = settingsFragment;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0: {
                SolvedFragment fragment = (SolvedFragment) this.owner;
                SolverReport report = (SolverReport) value;
                int initialState = SolvedFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SolverReportViewer reportViewer = fragment.getBinding().reportViewer;
                Intrinsics.checkNotNullExpressionValue(report, "report");
                reportViewer.setReport(report);
                TextView techniqueCountText = fragment.getBinding().techniqueCountText;
                StringBuilder builder = new StringBuilder();
                int techniqueCount = Technique.values().length;
                // There is one counter per technique, indexed by ordinal, so the summary follows
                // the enum's declaration order.
                int[] counts = new int[techniqueCount];
                for (Hint hint : report.hints) {
                    Technique technique = hint.technique;
                    // Hints with no technique add to no counter.
                    if (technique != null) {
                        counts[technique.ordinal()]++;
                    }
                }
                // The first technique's count is taken from the board's empty cells, less the seventh technique's count
                if (counts[0] != 0) {
                    // For example, boardSize 9 gives 81 cells; with 50 empty cells and counts[6]
                    // at 4, the first technique is reported as 46.
                    int size = report.board.boardSize;
                    int cellCount = size * size;
                    int emptyCells = 0;
                    for (int cell = 0; cell < cellCount; cell++) {
                        // A cell value of 0 counts as empty.
                        if (report.board.getCell(cell).value == 0) {
                            emptyCells++;
                        }
                    }
                    counts[0] = emptyCells - counts[6];
                }
                for (int index = 0; index < techniqueCount; index++) {
                    // Unused techniques are left out, so the summary has one newline-terminated
                    // line for each technique with a positive count.
                    if (counts[index] > 0) {
                        builder.append(StepTextFormatter.INSTANCE.getTechniqueName(fragment.requireContext(), Technique.values()[index]));
                        builder.append(": " + counts[index] + "\n");
                    }
                }
                String summary = builder.toString();
                Intrinsics.checkNotNullExpressionValue(summary, "builder.toString()");
                techniqueCountText.setText(summary);
                TextView solutionCountText = fragment.getBinding().solutionCountText;
                int solutionCount = report.solutionCount;
                String solutionMessage;
                // Zero and one solution each have their own message, and any larger count gets the
                // multiple-solutions text.
                if (solutionCount == 0) {
                    solutionMessage = fragment.getResources().getString(R.string.no_solution);
                } else if (solutionCount == 1) {
                    solutionMessage = fragment.getResources().getString(R.string.unique_solution);
                } else if (solutionCount < 1 || solutionCount > Integer.MAX_VALUE) {
                    solutionMessage = "";
                } else {
                    solutionMessage = fragment.getResources().getString(R.string.multiple_solutuons);
                }
                solutionCountText.setText(solutionMessage);
                // The text is the localized label, a space and the raw millisecond value, e.g. the
                // label followed by 120ms.
                fragment.getBinding().solveTimeText.setText(fragment.getResources().getString(R.string.time_to_solve) + " " + report.elapsedMillis + "ms");
                return;
            }
            case 1: {
                SolvedFragment fragment = (SolvedFragment) this.owner;
                Boolean showHex = (Boolean) value;
                int initialState = SolvedFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SolverReportViewer reportViewer = fragment.getBinding().reportViewer;
                Intrinsics.checkNotNullExpressionValue(showHex, "it");
                // The null check before this rejects a null emission before the flag reaches the
                // viewer.
                reportViewer.setShowHex(showHex);
                return;
            }
            default: {
                SettingsFragment fragment = (SettingsFragment) this.owner;
                Boolean visible = (Boolean) value;
                int initialState = SettingsFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                // Visibility and enabled state change together; GONE also gives up the setting's
                // layout space, where INVISIBLE would keep it.
                if (!visible) {
                    fragment.getBinding().optionalSetting.setVisibility(View.GONE);
                    fragment.getBinding().optionalSetting.setEnabled(false);
                } else {
                    fragment.getBinding().optionalSetting.setVisibility(View.VISIBLE);
                    fragment.getBinding().optionalSetting.setEnabled(true);
                }
                return;
            }
        }
    }
}
