/*
 * Receives the strategies chosen in the picker and stores them in the view model, both as the
 * working field and as live data for observers.
 */
package app.input.handlers;

import com.valtarel.sudokusolver.ui.input.InputFragment;

import java.util.List;
import java.util.Objects;

import app.curves.MainViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class SelectedStrategiesHandler extends Lambda implements Function1 {
    public final InputFragment fragment;

    public SelectedStrategiesHandler(InputFragment inputFragment) {
        super(1);
        this.fragment = inputFragment;
    }

    @Override
    public Object invoke(Object obj) {
        List list = (List) obj;
        Intrinsics.checkNotNullParameter(list, "it");
        MainViewModel vm = InputFragment.viewModelOf(this.fragment);
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(list, "selected");
        // The field and the live data hold the same list instance, not copies made here.
        vm.useStrategies = list;
        vm.selectedLiveData.setValue(list);
        return Unit.INSTANCE;
    }
}
