/*
 * Reacts to observed values for the solved screen and the view model, with the branch chosen by a
 * mode set at construction. Mode 0 takes the current step index. It moves the report viewer to
 * that step, shows a one-based counter against the report's step count, and writes a description
 * of the step's hint. Mode 1 passes a boolean to the viewer's display of extra hyper-regions. Mode
 * 2 comes from the view-model constructor and takes a boolean. The owner is stored as Object and
 * cast in each branch, so a SolvedFragment must be given mode 0 or 1.
 */
package app.solved.listeners;

import android.widget.TextView;

import androidx.lifecycle.Observer;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.solved.SolvedFragment;
import com.valtarel.sudokusolver.ui.solved.SolverReportViewer;

import app.curves.MainViewModel;

import format.StepTextFormatter;

import game.Hint;
import game.SolverReport;

import java.util.Locale;

import kotlin.NoWhenBranchMatchedException;
import kotlin.text.CharsKt;

import kotlin.jvm.internal.Intrinsics;

public final class StepObserver implements Observer {
    /**
     * Any value other than 0 or 1 takes the branch that casts the owner to MainViewModel.
     */
    public final int mode;
    public final Object owner;

    public StepObserver(SolvedFragment solvedFragment, int mode) {
        this.mode = mode;
        this.owner = solvedFragment;
    }

    public StepObserver(MainViewModel viewModel) {
        this.mode = 2;
        this.owner = viewModel;
    }

    @Override
    public final void onChanged(Object value) {
        switch (mode) {
            case 0: {
                SolvedFragment fragment = (SolvedFragment) this.owner;
                Integer currentStep = (Integer) value;
                int initialState = SolvedFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SolverReportViewer reportViewer = fragment.getBinding().reportViewer;
                Intrinsics.checkNotNullExpressionValue(currentStep, "currentStep");
                // The viewer is updated for every step value, negative ones included, before any
                // text changes.
                reportViewer.setCurrentStep(currentStep);
                TextView stepCounterText = fragment.getBinding().stepCounterText;
                // The counter is one-based, so step index 4 is shown as 5/.
                StringBuilder builder = new StringBuilder().append(currentStep.intValue() + 1).append('/');
                SolverReport report = fragment.getViewModel().solverReport.getValue();
                Hint hint = null;
                // When no report is set yet, appending the null Integer adds the text null after
                // the slash.
                stepCounterText.setText(builder.append(report == null ? null : Integer.valueOf(report.getStepCount())).toString());
                // For a step of -1 or below, the description text keeps its previous content and
                // only the viewer and the counter change.
                if (currentStep.intValue() > -1) {
                    TextView stepDescriptionText = fragment.getBinding().stepDescriptionText;
                    SolverReport currentReport = fragment.getViewModel().solverReport.getValue();
                    if (currentReport != null) {
                        // getHint looks up the hint for this step index; with no report the hint
                        // stays null and the description is cleared.
                        hint = currentReport.getHint(currentStep);
                    }
                    String description;
                    // Most hint kinds show their technique's name. Contradiction, no-candidate,
                    // region no-candidate, no-progress and single-candidate hints show resource
                    // strings instead, and a missing hint gives empty text.
                    if (hint == null) {
                        description = "";
                    } else if (hint instanceof Hint.CompletedHint) {
                        description = StepTextFormatter.INSTANCE.getTechniqueName(fragment.requireContext(), hint.technique);
                    } else if (hint instanceof Hint.BoxLineHint) {
                        description = StepTextFormatter.INSTANCE.getTechniqueName(fragment.requireContext(), hint.technique);
                    } else if (hint instanceof Hint.CellEliminationHint) {
                        description = StepTextFormatter.INSTANCE.getTechniqueName(fragment.requireContext(), hint.technique);
                    } else if (hint instanceof Hint.ChainHint) {
                        description = StepTextFormatter.INSTANCE.getTechniqueName(fragment.requireContext(), hint.technique);
                    } else if (hint instanceof Hint.ContradictionHint) {
                        description = fragment.getText(R.string.initial_game).toString();
                    } else if (hint instanceof Hint.FishHint) {
                        description = StepTextFormatter.INSTANCE.getTechniqueName(fragment.requireContext(), hint.technique);
                    } else if (hint instanceof Hint.PointingHint) {
                        description = StepTextFormatter.INSTANCE.getTechniqueName(fragment.requireContext(), hint.technique);
                    } else if (hint instanceof Hint.NakedSubsetHint) {
                        description = StepTextFormatter.INSTANCE.getTechniqueName(fragment.requireContext(), hint.technique);
                    } else if (hint instanceof Hint.NoCandidatesHint) {
                        description = fragment.getText(R.string.no_solution_empty_cell).toString();
                    } else if (hint instanceof Hint.RegionNoCandidatesHint) {
                        // Digits are shown in the board's number format
                        int radix;
                        // The hex setting is read at the moment the step is shown. Only an
                        // explicit TRUE selects the other radix, so a null setting falls back to
                        // base 10.
                        if (Intrinsics.areEqual(fragment.getViewModel().showHex.getValue(), Boolean.TRUE)) {
                            radix = 17;
                        } else {
                            radix = 10;
                        }
                        String message = String.valueOf(fragment.getText(R.string.no_solution_missing_candidate));
                        int digit = ((Hint.RegionNoCandidatesHint) hint).index;
                        CharsKt.checkRadix(radix);
                        // With base 10 an index of 7 becomes "7", and the description becomes the
                        // message followed by " (7)". Upper-casing with the root locale keeps
                        // letter digits independent of the device language.
                        String digitText = Integer.toString(digit, radix);
                        Intrinsics.checkNotNullExpressionValue(digitText, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
                        String upperDigit = digitText.toUpperCase(Locale.ROOT);
                        Intrinsics.checkNotNullExpressionValue(upperDigit, "(this as java.lang.Strin\u2026.toUpperCase(Locale.ROOT)");
                        description = message + " (" + upperDigit + ")";
                    } else if (hint instanceof Hint.IntersectionHint) {
                        description = StepTextFormatter.INSTANCE.getTechniqueName(fragment.requireContext(), hint.technique);
                    } else if (hint instanceof Hint.NoProgressHint) {
                        description = fragment.getText(R.string.solution).toString();
                    } else {
                        // Any Hint subtype not matched above throws NoWhenBranchMatchedException,
                        // so each new subtype needs its own branch here.
                        if (!(hint instanceof Hint.SingleCandidatesHint)) {
                            throw new NoWhenBranchMatchedException();
                        }
                        description = fragment.getText(R.string.value_removal).toString();
                    }
                    stepDescriptionText.setText(description);
                }
                return;
            }
            case 1: {
                SolvedFragment fragment = (SolvedFragment) this.owner;
                Boolean showRegions = (Boolean) value;
                int initialState = SolvedFragment.INITIAL_STATE;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                SolverReportViewer reportViewer = fragment.getBinding().reportViewer;
                Intrinsics.checkNotNullExpressionValue(showRegions, "it");
                // The emitted value is null-checked before it reaches the viewer.
                reportViewer.setShowAdditionalHyperRegions(showRegions);
                return;
            }
            default: {
                MainViewModel viewModel = (MainViewModel) this.owner;
                Boolean flag = (Boolean) value;
                Intrinsics.checkNotNullParameter(viewModel, "this$0");
                return;
            }
        }
    }
}
