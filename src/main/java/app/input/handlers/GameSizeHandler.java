/*
 * Replaces the board in the shared view model with an empty one of the chosen size and resets
 * everything tied to the old board. That covers edit mode, selection, field colors, custom regions
 * and chosen strategies. The new board object is assigned to the model before any live data is
 * updated, so observers reading the model see the new board.
 */
package app.input.handlers;

import com.valtarel.sudokusolver.ui.input.InputFragment;

import java.util.Objects;

import app.curves.MainViewModel;
import kotlin.jvm.functions.Function1;
import kotlin.collections.EmptyList;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import game.Board;
import game.BoardSize;
import kotlin.jvm.internal.Lambda;

public final class GameSizeHandler extends Lambda implements Function1 {
    public final InputFragment fragment;

    public GameSizeHandler(InputFragment inputFragment) {
        super(1);
        this.fragment = inputFragment;
    }

    @Override
    public Object invoke(Object obj) {
        BoardSize boardSize = (BoardSize) obj;
        Intrinsics.checkNotNullParameter(boardSize, "gameSize");
        InputFragment inputFragment = this.fragment;
        int defaultValue = InputFragment.DEFAULT_VALUE;
        MainViewModel vm = inputFragment.getViewModel();
        Objects.requireNonNull(vm);
        Intrinsics.checkNotNullParameter(boardSize, "gameSize");
        // A fresh Board, so values and region settings from the previous board are not carried
        // over.
        Board board = new Board(boardSize);
        vm.board = board;
        vm.setEditBoxesMode(false);
        vm.setSelection(-1);
        // one empty value per cell of the new board
        int size = vm.board.boardSize;
        // The board is square, so a size of 9 gives 81 entries and a size of 6 gives 36.
        int cellCount = size * size;
        int[] emptyValues = new int[cellCount];
        for (int index = 0; index < cellCount; index++) {
            emptyValues[index] = 0;
        }
        // The array field and its live data are set together so both refer to the same array.
        vm.fieldColors = emptyValues;
        vm.fieldColorsData.setValue(vm.fieldColors);
        vm.customRegionsLiveData.setValue(Boolean.FALSE);
        vm.boardLiveData.setValue(board);
        // The strategy choice is cleared in both the model field and its live data, matching how
        // SelectedStrategiesHandler sets them.
        vm.useStrategies = EmptyList.INSTANCE;
        vm.selectedLiveData.setValue(EmptyList.INSTANCE);
        return Unit.INSTANCE;
    }
}
