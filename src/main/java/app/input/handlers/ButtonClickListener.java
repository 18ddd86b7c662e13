/*
 * Closes one of two dialogs from its confirm button and hands the dialog's current choices to a
 * callback. The constructor used fixes kind. Kind 0 pairs a one-argument handler with a
 * SolverDialog and passes the strategy picker's selection. Kind 1 pairs a three-argument handler
 * with an OptionsDialog and passes three checkbox states.
 */
package app.input.handlers;

import android.view.View;
import android.widget.CheckBox;

import app.datastore.OptionsDialog;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

public final class ButtonClickListener implements View.OnClickListener {
    /**
     * Both this field and listener are stored as Object and cast back in onClick according to
     * kind, so each must have the type its constructor takes.
     */
    public final Object dialog;
    public final Object listener;
    public final int kind;

    public ButtonClickListener(Function3 triHandler, OptionsDialog optionsDialog) {
        this.kind = 1;
        this.listener = triHandler;
        this.dialog = optionsDialog;
    }

    public final void onClick(View view) {
        // Any kind other than 0 takes the options branch; only the two constructors set kind, and
        // they set it to 0 or 1.
        switch (this.kind) {
            case 0:
                Function1 clickHandler = (Function1) this.listener;
                SolverDialog solverDialog = (SolverDialog) this.dialog;
                int pickerKind = SolverDialog.KIND;
                Intrinsics.checkNotNullParameter(solverDialog, "this$0");
                // A null handler is allowed: the dialog then just closes without reporting the
                // selection.
                if (clickHandler != null) {
                    clickHandler.invoke(((databinding.StrategyPickerBinding) solverDialog.binding).picker.getSelected());
                }
                // Dismissal follows the callback whether or not one was given.
                solverDialog.dismiss();
                return;
            default:
                Function3 triHandler = (Function3) this.listener;
                OptionsDialog optionsDialog = (OptionsDialog) this.dialog;
                int optionsKind = OptionsDialog.KIND;
                Intrinsics.checkNotNullParameter(optionsDialog, "this$0");
                if (triHandler != null) {
                    // Passes the X, hyper and jigsaw boxes, the order SettingsChangeHandler reads.
                    triHandler.invoke(Boolean.valueOf(((CheckBox) ((bindings.DialogBinding) optionsDialog.binding).sixthView).isChecked()), Boolean.valueOf(((CheckBox) ((bindings.DialogBinding) optionsDialog.binding).thirdView).isChecked()), Boolean.valueOf(((CheckBox) ((bindings.DialogBinding) optionsDialog.binding).fourthView).isChecked()));
                }
                optionsDialog.dismiss();
                return;
        }
    }

    public ButtonClickListener(Function1 clickHandler, SolverDialog solverDialog) {
        this.kind = 0;
        this.listener = clickHandler;
        this.dialog = solverDialog;
    }
}
