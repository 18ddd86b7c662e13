/*
 * Adapts a one-argument callback so each string it receives is posted to the view model's events
 * as a MessageToDisplay.
 */
package app.curves;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ShowMessageFunction extends Lambda implements Function1 {
    public final MainViewModel viewModel;
    public ShowMessageFunction(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
    @Override
    public Object invoke(Object o1) {
        // A non-String argument throws ClassCastException.
        String message = (String) o1;
        viewModel.events.setValue(new UiEvent.MessageToDisplay(message));
        return Unit.INSTANCE;
    }
}
