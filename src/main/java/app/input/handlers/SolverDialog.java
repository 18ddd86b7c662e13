/*
 * Builds one of two modal dialogs, chosen by constructor: a strategy picker listing every
 * Technique, or a solver settings dialog with two checkboxes. Each constructor inflates its
 * layout, looks up each required view in turn and wraps them in a binding object. It then sets
 * initial state and attaches button listeners that read the binding back. binding is typed Object,
 * and ButtonClickListener and ConfirmClickListener cast it to the picker or settings binding
 * respectively. So a dialog must be passed only to the listener matching the constructor that
 * built it. A missing view aborts construction with an exception naming it.
 */
package app.input.handlers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.customwidgets.MyListPicker;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import kotlin.collections.ArraysKt;
import kotlin.jvm.internal.Intrinsics;
import databinding.SolverSettingsBinding;
import databinding.StrategyPickerBinding;
import dialogs.DismissClickListener;
import dialogs.DefaultListListener;
import dialogs.DialogButtonListener;
import game.Technique;
import views.ViewFinder;

import java.util.List;

public final class SolverDialog extends Dialog {
    public static final int KIND = 0;
    /**
     * Holds a StrategyPickerBinding or a SolverSettingsBinding depending on the constructor; it
     * stays null if construction throws.
     */
    public Object binding;

    /**
     * preSelectedList must be non-null or the check below throws; defaultList goes to the Default
     * button's listener, and listener may be null, in which case OK only closes the dialog.
     */
    public SolverDialog(Context context, List preSelectedList, List defaultList, Function1 listener) {
        super(context, R.style.CustomAlertDialog);
        Intrinsics.checkNotNullParameter(preSelectedList, "preSelectedList");
        View inflate = getLayoutInflater().inflate(R.layout.strategy_picker, null, false);
        // missingId is set before each lookup, so when a lookup returns null it names exactly that
        // view and the nested checks skip the rest.
        int missingId = R.id.divider;
        View findRequiredView = ViewFinder.findRequiredView(inflate, R.id.divider);
        if (findRequiredView != null) {
            missingId = R.id.spButtonCancel;
            AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findRequiredView(inflate, R.id.spButtonCancel);
            if (appCompatButton != null) {
                missingId = R.id.spButtonDefault;
                AppCompatButton appCompatButton2 = (AppCompatButton) ViewFinder.findRequiredView(inflate, R.id.spButtonDefault);
                if (appCompatButton2 != null) {
                    missingId = R.id.spButtonOK;
                    AppCompatButton appCompatButton3 = (AppCompatButton) ViewFinder.findRequiredView(inflate, R.id.spButtonOK);
                    if (appCompatButton3 != null) {
                        missingId = R.id.spHorizontal1;
                        Guideline guideline = (Guideline) ViewFinder.findRequiredView(inflate, R.id.spHorizontal1);
                        if (guideline != null) {
                            missingId = R.id.spPicker;
                            MyListPicker myListPicker = (MyListPicker) ViewFinder.findRequiredView(inflate, R.id.spPicker);
                            if (myListPicker != null) {
                                // Reached only when all six views were found; the root is cast to
                                // ConstraintLayout, so the layout's root must be one.
                                this.binding = new StrategyPickerBinding((ConstraintLayout) inflate, findRequiredView, appCompatButton, appCompatButton2, appCompatButton3, guideline, myListPicker);
                                // Taps outside the dialog do not close it; only the buttons do.
                                setCanceledOnTouchOutside(false);
                                ((StrategyPickerBinding) this.binding).picker.setOriginalList(ArraysKt.toList(Technique.values()));
                                ((StrategyPickerBinding) this.binding).picker.setListAdapter(new StrategyListAdapter(context));
                                ((StrategyPickerBinding) this.binding).picker.setSelected(preSelectedList);
                                ((StrategyPickerBinding) this.binding).buttonOK.setOnClickListener(new ButtonClickListener(listener, this));
                                ((StrategyPickerBinding) this.binding).buttonCancel.setOnClickListener(new DismissClickListener(this));
                                ((StrategyPickerBinding) this.binding).buttonDefault.setOnClickListener(new DefaultListListener(this, defaultList));
                                // The content view is attached only after every listener is wired.
                                setContentView(((StrategyPickerBinding) this.binding).root);
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Fallthrough for any failed lookup, producing a message like "Missing required view with
        // ID: " followed by the resource name recorded in missingId.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * The two booleans become the initial checkbox states; on OK the listener gets the current
     * states in the same order via ConfirmClickListener.
     */
    public SolverDialog(Context context, boolean multipleSolutions, boolean stepByStep, Function2 listener) {
        super(context, R.style.CustomAlertDialog);
        View inflate = getLayoutInflater().inflate(R.layout.solver_settings_dialog, null, false);
        // Same lookup pattern as the picker dialog, checking cancel, default, multiple-solution
        // box, OK and step-by-step box in that order.
        int missingId = R.id.ssCancel;
        AppCompatButton appCompatButton = (AppCompatButton) ViewFinder.findRequiredView(inflate, R.id.ssCancel);
        if (appCompatButton != null) {
            missingId = R.id.ssDefault;
            AppCompatButton appCompatButton2 = (AppCompatButton) ViewFinder.findRequiredView(inflate, R.id.ssDefault);
            if (appCompatButton2 != null) {
                missingId = R.id.ssMultipleSolution;
                AppCompatCheckBox appCompatCheckBox = (AppCompatCheckBox) ViewFinder.findRequiredView(inflate, R.id.ssMultipleSolution);
                if (appCompatCheckBox != null) {
                    missingId = R.id.ssOK;
                    AppCompatButton appCompatButton3 = (AppCompatButton) ViewFinder.findRequiredView(inflate, R.id.ssOK);
                    if (appCompatButton3 != null) {
                        missingId = R.id.ssStepByStep;
                        AppCompatCheckBox appCompatCheckBox2 = (AppCompatCheckBox) ViewFinder.findRequiredView(inflate, R.id.ssStepByStep);
                        if (appCompatCheckBox2 != null) {
                            SolverSettingsBinding settingsBinding = new SolverSettingsBinding((ConstraintLayout) inflate, appCompatButton, appCompatButton2, appCompatCheckBox, appCompatButton3, appCompatCheckBox2);
                            this.binding = settingsBinding;
                            // Unlike the picker dialog, the content view is set before the initial
                            // state and listeners are applied.
                            setContentView(settingsBinding.getRoot());
                            setCanceledOnTouchOutside(false);
                            ((SolverSettingsBinding) this.binding).multipleSolutionBox.setChecked(multipleSolutions);
                            ((SolverSettingsBinding) this.binding).stepByStepBox.setChecked(stepByStep);
                            ((SolverSettingsBinding) this.binding).buttonOK.setOnClickListener(new ConfirmClickListener(listener, this));
                            ((SolverSettingsBinding) this.binding).buttonCancel.setOnClickListener(new DismissClickListener(this));
                            ((SolverSettingsBinding) this.binding).buttonDefault.setOnClickListener(new DialogButtonListener(this));
                            return;
                        }
                    }
                }
            }
        }
        // Same failure path as the picker constructor, naming the first view not found.
        String resourceName = inflate.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
