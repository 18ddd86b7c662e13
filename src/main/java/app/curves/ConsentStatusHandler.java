/*
 * Turns a consent state into UI actions and ad flags on the view model, posting one ActionToTake
 * event per call for each of the four handled ordinals.
 */
package app.curves;

import app.datastore.ConsentManager;
import com.valtarel.sudokusolver.UiAction;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.random.RandomKt;
import kotlin.jvm.internal.Lambda;

public final class ConsentStatusHandler extends Lambda implements Function1 {
    public final MainViewModel viewModel;
    public ConsentStatusHandler(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
    @Override
    public Object invoke(Object o1) {
        ConsentManager.ConsentState status = (ConsentManager.ConsentState) o1;
        // Cases follow the declaration order of the ConsentState constants, so reordering them
        // changes which branch runs; an ordinal above 3 posts nothing.
        switch (status.ordinal()) {
            case 0:
                viewModel.events.setValue(new UiEvent.ActionToTake(UiAction.AD_PERSONALIZED));
                break;
            case 1: {
                // Re-asks for consent now and then, at most once per view model.
                if (viewModel.consentFormShown || !(RandomKt.Random(System.currentTimeMillis()).nextFloat() > 0.95f)) {
                    // The generator is reseeded from the clock on each call, and nextFloat exceeds
                    // 0.95 about one time in twenty; otherwise, or once a form has been shown,
                    // non-personalized ads are requested.
                    viewModel.events.setValue(new UiEvent.ActionToTake(UiAction.AD_NOT_PERSONALIZED));
                }
                else {
                    viewModel.events.setValue(new UiEvent.ActionToTake(UiAction.SHOW_CONSENT_FORM));
                    viewModel.consentFormShown = true;
                }
            } break;
            case 2: {
                // Unlike ordinal 1, this shows the form whatever consentFormShown holds.
                viewModel.events.setValue(new UiEvent.ActionToTake(UiAction.SHOW_CONSENT_FORM));
                viewModel.consentFormShown = true;
            } break;
            case 3: {
                // adsAllowed is cleared before the action event goes out.
                viewModel.adsAllowed.setValue(false);
                viewModel.events.setValue(new UiEvent.ActionToTake(UiAction.AD_PERSONALIZED));
            } break;
        }

        return Unit.INSTANCE;
    }
}
