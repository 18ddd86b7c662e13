/*
 * Handles a finished solve: it stops solving and the timer, sends the UI to the solved screen,
 * stores the report, and selects the first step. It then posts a game_solved analytics event
 * describing the board and the solve time.
 */
package app.curves;

import android.os.Bundle;

import com.valtarel.sudokusolver.UiAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import game.SolverReport;

import java.util.List;

import kotlin.jvm.internal.Lambda;

public final class SolvedHandler extends Lambda implements Function2 {
    public final MainViewModel viewModel;
    public SolvedHandler(MainViewModel viewModel) {
        super(2);
        this.viewModel = viewModel;
    }


    @Override
    public Object invoke(Object p1, Object p2) {

        List<?> ignored = (List<?>) p1;
        SolverReport report = (SolverReport) p2;
        viewModel.solving.setValue(false);

        viewModel.events.setValue(new UiEvent.ActionToTake(UiAction.GO_TO_SOLVED_FRAGMENT));
        viewModel.timer.stop();
        viewModel.report = report;
        viewModel.solverReport.setValue(report);
        // Step index -1 is used when the report has no steps; for example, stepCount 0 selects -1
        // and stepCount 5 selects 0.
        if (report.stepCount() > 0) {
            viewModel.goToStep(0);
        } else {
            viewModel.goToStep(-1);
        }

        Bundle params = new Bundle();
        params.putInt("size", viewModel.board.boardSize);
        params.putBoolean("xsudoku", viewModel.board.diagonals);
        params.putBoolean("hyper", viewModel.board.hyper);
        params.putBoolean("jigsaw", viewModel.board.customRegions);
        params.putBoolean("custom_strategies", !viewModel.useStrategies.isEmpty());
        // Wall-clock duration since solveStartTime; for example, a start of 1000 and a finish of
        // 4500 logs 3500 ms.
        params.putLong("time", (System.currentTimeMillis() - viewModel.solveStartTime));

        viewModel.events.setValue(new UiEvent.FireBaseLog("game_solved", params));

        return Unit.INSTANCE;
    }
}
