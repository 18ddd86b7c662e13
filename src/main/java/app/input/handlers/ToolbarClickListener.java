/*
 * Handles clicks on the input toolbar; the kind value picks the action. Kind 0 opens the board
 * options dialog, filled in from the current board's settings. Kind 1 delegates to the view
 * model's handleAction. Any other kind opens the strategy selection dialog. The two dialogs are
 * given SettingsChangeHandler and SelectedStrategiesHandler as their callbacks, both bound to the
 * fragment.
 */
package app.input.handlers;

import android.content.Context;
import android.view.View;

import com.valtarel.sudokusolver.ui.input.InputFragment;

import app.datastore.OptionsDialog;
import game.Board;
import game.BacktrackSolver;
import game.Grid;
import game.Technique;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class ToolbarClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {
        switch (kind) {
            case 0: {
                InputFragment inputFragment = fragment;
                Intrinsics.checkNotNullParameter(inputFragment, "this$0");
                // Reads the published board; if there is no board or no context, no dialog opens.
                Board field = inputFragment.getViewModel().boardLiveData.getValue();

                if (field != null) {
                    OptionsDialog dialog = null;
                    Context context = inputFragment.getContext();
                    if (context != null) {
                        Boolean hyper = null;
                        // hyper stays null for sizes other than 9 and 16, so OptionsDialog
                        // receives a null Boolean for those boards.
                        if (field.boardSize == 9 || field.boardSize == 16) {
                            hyper = field.hyper;
                        }

                        boolean sDiagonals = field.diagonals;

                        boolean sBoxes = field.customRegions;
                        dialog = new OptionsDialog(context, sDiagonals, hyper, sBoxes, new SettingsChangeHandler(inputFragment));
                    }

                    if (dialog != null) {
                        dialog.show();
                        return;
                    }

                }
                return;
            }
            case 1: {
                InputFragment inputFragment = fragment;
                Intrinsics.checkNotNullParameter(inputFragment, "this$0");
                inputFragment.getViewModel().handleAction();
                return;
            }
            default: {
                InputFragment inputFragment = fragment;
                Intrinsics.checkNotNullParameter(inputFragment, "this$0");
                // requireContext is used here, unlike in case 0, so a detached fragment throws
                // instead of skipping the dialog.
                Context context = inputFragment.requireContext();
                List oselectedStrategies2 = inputFragment.getViewModel().useStrategies;
                Board sudokuBoard = inputFragment.getViewModel().board;

                // The offered techniques come from a Grid built over the view model's board, with
                // false passed as the second argument to techniquesFor.
                List<Technique> techs = BacktrackSolver.techniquesFor(new Grid(sudokuBoard), false);

                // The dialog starts from the strategies already in useStrategies and is given
                // SelectedStrategiesHandler as its callback.
                SelectedStrategiesHandler onStrategiesSelected = new SelectedStrategiesHandler(inputFragment);
                (new SolverDialog(context, oselectedStrategies2, techs, onStrategiesSelected)).show();
                return;
            }
        }
    }

    public final InputFragment fragment;
    public final int kind;

    public ToolbarClickListener(InputFragment insideListener, int insideType) {
        super();
        kind = insideType;

        fragment = insideListener;
    }
}
