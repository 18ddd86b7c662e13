/*
 * Holds the dialog and the default list given at construction and, on every click, hands that same
 * list to the picker unchanged.
 */
package dialogs;

import android.view.View;

import java.util.List;

import app.input.handlers.SolverDialog;

import databinding.StrategyPickerBinding;

/**
 * The strategy picker's Default button: selects the default techniques in the picker.
 */
public final class DefaultListListener implements View.OnClickListener {
    public final SolverDialog dialog;
    public final List defaults;

    public DefaultListListener(SolverDialog dialog, List defaults) {
        this.dialog = dialog;
        this.defaults = defaults;
    }

    /**
     * dialog.binding is cast to StrategyPickerBinding at click time, so the dialog must hold that
     * binding; any other binding throws ClassCastException here.
     */
    @Override
    public void onClick(View view) {
        ((StrategyPickerBinding) dialog.binding).picker.setSelected(defaults);
    }
}
