/*
 * Applies the three region options from the options dialog to the current board and republishes
 * it. Arguments arrive as diagonals, hyper and custom regions, each as a Boolean.
 */
package app.input.handlers;

import com.valtarel.sudokusolver.ui.input.InputFragment;

import app.curves.MainViewModel;
import kotlin.Unit;
import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Lambda;

public final class SettingsChangeHandler extends Lambda implements Function3 {
    public final InputFragment fragment;

    public SettingsChangeHandler(InputFragment inputFragment) {
        super(3);
        this.fragment = inputFragment;
    }

    @Override
    public Object invoke(Object obj, Object obj2, Object obj3) {
        boolean diagonals = ((Boolean) obj).booleanValue();
        boolean hyper = ((Boolean) obj2).booleanValue();
        boolean customRegions = ((Boolean) obj3).booleanValue();
        InputFragment inputFragment = this.fragment;
        int defaultValue = InputFragment.DEFAULT_VALUE;
        MainViewModel vm = inputFragment.getViewModel();
        vm.board.setDiagonals(diagonals);
        vm.board.setHyper(hyper);
        vm.board.setCustomRegions(customRegions);
        // Values are cleared only when custom regions end up off; switching them on keeps entered
        // values.
        if (!customRegions) {
            vm.clearValues();
        }
        // The same board object is posted again so observers redraw with the new flags.
        vm.boardLiveData.setValue(vm.board);
        // Publishes the board's own customRegions value after the setter, not the raw argument.
        vm.customRegionsLiveData.setValue(vm.board.customRegions);
        return Unit.INSTANCE;
    }
}
