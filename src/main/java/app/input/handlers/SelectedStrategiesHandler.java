package app.input.handlers;

import com.valtarel.sudokusolver.ui.input.InputFragment;

import java.util.List;
import java.util.Objects;

import app.curves.MainViewModel;
import callbacks.ClickHandler;
import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;
import lambdas.BaseLambda;

/**
 * Stores the strategy list chosen in the picker.
 */
public final class SelectedStrategiesHandler extends BaseLambda implements ClickHandler {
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
        // The field and the LiveData get the same list, so reads of either agree.
        vm.useStrategies = list;
        vm.selectedLiveData.setValue(list);
        return Unit.INSTANCE;
    }
}
