/*
 * Holds the solver settings dialog's root, its two checkboxes and its OK, Cancel and Default
 * buttons, each stored as given.
 */
package databinding;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * View binding of solver_settings_dialog.
 */
public final class SolverSettingsBinding {
    public final ConstraintLayout root;
    public final AppCompatButton buttonCancel;
    public final AppCompatButton buttonDefault;
    public final AppCompatCheckBox multipleSolutionBox;
    public final AppCompatButton buttonOK;
    public final AppCompatCheckBox stepByStepBox;

    /**
     * Views of the same type sit next to each other in the parameter list (two buttons, a
     * checkbox, a button, a checkbox), so two swapped buttons or two swapped checkboxes would
     * still compile.
     */
    public SolverSettingsBinding(ConstraintLayout root, AppCompatButton buttonCancel, AppCompatButton buttonDefault,
            AppCompatCheckBox multipleSolutionBox, AppCompatButton buttonOK, AppCompatCheckBox stepByStepBox) {
        this.root = root;
        this.buttonCancel = buttonCancel;
        this.buttonDefault = buttonDefault;
        this.multipleSolutionBox = multipleSolutionBox;
        this.buttonOK = buttonOK;
        this.stepByStepBox = stepByStepBox;
    }

    public ConstraintLayout getRoot() {
        return root;
    }
}
