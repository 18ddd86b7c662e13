/*
 * One click handler whose kind field, fixed at construction, picks among five input-screen
 * actions: opening the board size dialog (0), requesting a purchase (1), toggling region edit mode
 * and turning painted colors into regions (2), clearing every cell (3), and, for any other kind,
 * starting or cancelling the solve. Each branch reads and writes the fragment's MainViewModel,
 * largely by setting its LiveData fields so that observers update the views.
 */
package app.input.handlers;

import android.app.Dialog;
import android.content.Context;
import android.view.View;

import com.valtarel.sudokusolver.UiAction;
import com.valtarel.sudokusolver.ui.input.InputFragment;

import app.curves.ApplyBoxesCoroutine;
import app.curves.MyTimer;
import app.curves.TimerTickHandler;
import app.curves.MainViewModel;
import app.curves.SolvedHandler;
import app.curves.UiEvent;
import app.util.AdFieldUtils;
import app.util.ViewModelScopes;
import game.BacktrackSolver;
import game.Board;
import game.BoardSize;
import game.CellPosition;
import game.Orientation;
import model.Cell;

import androidx.lifecycle.MutableLiveData;
import kotlin.collections.EmptyList;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

public final class SolveClickListener implements View.OnClickListener {

    @Override
    public final void onClick(View view) {

        switch (kind) {
            case 0: {
                InputFragment inputFragment = fragment;
                Intrinsics.checkNotNullParameter(inputFragment, "this$0");

                Dialog dialog = null;
                Context context = inputFragment.getContext();
                if (context != null) {
                    // Defaults used when boardLiveData holds no board yet: size 9 in horizontal
                    // orientation.
                    int boardSize = 9;
                    Orientation orientation = Orientation.HORIZONTAL;
                    Board board = inputFragment.getViewModel().boardLiveData.getValue();
                    if (board != null) {
                        BoardSize variant = board.type;
                        boardSize = variant.size;
                        orientation = variant.orientation;
                    }
                    // GameSizeHandler is passed as the onSelected callback; with no context
                    // attached, no dialog is built and nothing is shown.
                    dialog = new GameSizeDialog(context, boardSize, orientation, new GameSizeHandler(inputFragment));
                }

                if (dialog != null) {
                    dialog.show();
                }
                return;
            }
            case 1: {
                InputFragment inputFragment = fragment;

                Intrinsics.checkNotNullParameter(inputFragment, "this$0");
                // Only posts START_PURCHASE to events; nothing else happens in this branch.
                inputFragment.getViewModel().events.setValue(new UiEvent.ActionToTake(UiAction.START_PURCHASE));
                return;
            }
            case 2: {
                InputFragment inputFragment = fragment;
                Intrinsics.checkNotNullParameter(inputFragment, "this$0");

                // A null mode is not equal to false, so it takes the else branch and runs region
                // grouping as if the mode were on.
                if (Intrinsics.areEqual(inputFragment.getViewModel().editBoxesMode.getValue(), false)) {


                    // Entering edit mode resets the selected color to 0 before turning the mode
                    // on.
                    inputFragment.getViewModel().selectColor(0);
                    inputFragment.getViewModel().setEditBoxesMode(true);

                } else {

                    MainViewModel vmodel = inputFragment.getViewModel();
                    // fieldColors holds one color per cell, split below into rows of boardSize
                    // entries.
                    int[] board = vmodel.fieldColors;
                    Board currentBoard = vmodel.board;
                    Intrinsics.checkNotNullParameter(board, "fields");
                    List regions;
                    int boardSize = currentBoard.boardSize;
                    // A color array that doesn't split into rows of boardSize falls back to
                    // an empty list instead of grouping.
                    if (board.length % boardSize != 0) {
                        regions = EmptyList.INSTANCE;
                    } else {

                        // wholePartLength is the row count, e.g. 81 colors with boardSize 9 give 9
                        // rows.
                        int wholePartLength = board.length / boardSize;
                        Object[][] bigSlots = new Object[wholePartLength][];

                        for (int index = 0; index < wholePartLength; ++index) {
                            // Every slot starts as a fresh non-null placeholder and is later
                            // replaced by a boxed color, so every position passes the null check
                            // below.
                            Object[] smallSlots = new Object[boardSize];

                            int smallIndex = 0;
                            for (int j = boardSize; smallIndex < j; ++smallIndex) {
                                smallSlots[smallIndex] = new Object();
                            }

                            bigSlots[index] = smallSlots;
                        }

                        int index = 0;
                        int dechnutIndex = board.length - 1;
                        if (dechnutIndex >= 0) {
                            while (true) {
                                int i = index;
                                ++index;
                                // For a square color array (length boardSize²), this puts color i
                                // at row i / boardSize and column i % boardSize, e.g. i = 20 with
                                // size 9 lands at row 2, column 2.
                                bigSlots[i / wholePartLength][i % boardSize] = board[i];

                                if (index > dechnutIndex) {
                                    break;
                                }
                            }
                        }

                        // groupedFound collects finished regions, each a LinkedHashSet of
                        // CellPosition; notGrouped holds positions not yet assigned to any region.
                        ArrayList groupedFound = new ArrayList();
                        ArrayList notGrouped = new ArrayList();

                        dechnutIndex = wholePartLength - 1;
                        if (dechnutIndex >= 0) {
                            int x = 0;
                            while (true) {

                                int boardSizeInside = bigSlots[x].length;

                                int boardSizeInside2 = 0;
                                for (int lastColumn = boardSizeInside - 1; boardSizeInside2 <= lastColumn; ++boardSizeInside2) {

                                    // Slots are never null here, so all rows × boardSize positions
                                    // are queued in row order.
                                    if (bigSlots[x][boardSizeInside2] != null) {
                                        notGrouped.add(new CellPosition(x, boardSizeInside2));

                                    }
                                }

                                ++x;
                                if (x > dechnutIndex) {
                                    break;
                                }
                            }
                        }

                        // group equally colored neighbouring fields into regions
                        if (!(notGrouped.isEmpty() ^ true)) {
                            // This branch is taken only when notGrouped is empty, for example when
                            // there are no rows, giving an empty region list.
                            regions = groupedFound;
                        } else {
                            while (true) {
                                // Each pass takes the first ungrouped position as the seed of a
                                // new region.
                                CellPosition position = (CellPosition) notGrouped.remove(0);

                                // nl is the frontier of positions still to check and oset is the
                                // growing region, both kept in insertion order.
                                Set nl = new LinkedHashSet();
                                Set oset = new LinkedHashSet();
                                oset.add(position);
                                nl.addAll(AdFieldUtils.getNeighbors(position));

                                do {
                                    Set iterator = new LinkedHashSet();

                                    for (CellPosition positionx : (LinkedHashSet<CellPosition>) nl) {
                                        // A neighbor joins only if it is still ungrouped and has
                                        // the seed's color; removing it from notGrouped keeps it
                                        // from being claimed twice, and its own neighbors form the
                                        // next frontier.
                                        if (notGrouped.contains(positionx) && Intrinsics.areEqual(bigSlots[position.row][position.column], bigSlots[positionx.row][positionx.column])) {
                                            oset.add(positionx);
                                            notGrouped.remove(positionx);
                                            iterator.addAll(AdFieldUtils.getNeighbors(positionx));
                                        }
                                    }

                                    nl.clear();
                                    // The loop ends when a round adds no cell, because only newly
                                    // added cells contribute neighbors to the next frontier.
                                    nl.addAll(iterator);
                                } while (!nl.isEmpty());

                                groupedFound.add(oset);

                                // Regions are built until every position belongs to one, so the
                                // regions cover the whole grid without overlap.
                                if (notGrouped.isEmpty()) {
                                    regions = groupedFound;
                                    break;
                                }
                            }
                        }
                    }

                    // If setRegions throws, the two lines after it are skipped, so edit mode stays
                    // on and ApplyBoxesCoroutine is launched in the view model's scope.
                    try {
                        // The regions are stored on the board before the board is republished, so
                        // observers see them, and edit mode is switched off only after that.
                        vmodel.board.setRegions(regions);
                        vmodel.boardLiveData.setValue(vmodel.board);
                        vmodel.setEditBoxesMode(false);
                    } catch (Exception error) {
                        BuildersKt.launch(
                                ViewModelScopes.getOrCreateViewModelScope(vmodel),
                                EmptyCoroutineContext.INSTANCE,
                                CoroutineStart.DEFAULT,
                                new ApplyBoxesCoroutine(vmodel, null));
                    }

                }

                return;
            }


            case 3: {
                InputFragment inputFragment = fragment;
                Intrinsics.checkNotNullParameter(inputFragment, "this$0");

                MainViewModel vmodel = inputFragment.getViewModel();

                int i = 0;
                // Clears value and candidates of all boardSize² cells, for example 81 for size 9.
                int totalSize = vmodel.board.boardSize * vmodel.board.boardSize;

                if (totalSize > 0) {
                    do {
                        vmodel.board.getCell(i).value = 0;
                        vmodel.board.getCell(i).candidates = 0;
                        i++;
                    } while (i < totalSize);
                }

                // setValue notifies observers even though the board reference has not changed.
                vmodel.boardLiveData.setValue(vmodel.board);

                return;
            }
            default: {

                InputFragment inputFragment = fragment;
                Intrinsics.checkNotNullParameter(inputFragment, "this$0");

                // A click while a solve is running cancels it instead of starting another.
                if (Intrinsics.areEqual(inputFragment.getViewModel().solving.getValue(), true)) {
                    inputFragment.getViewModel().cancelSolving();
                    return;
                }

                MainViewModel vmodel = inputFragment.getViewModel();
                // A null solving state also returns here, so a solve starts only from an explicit
                // false.
                if (Intrinsics.areEqual(vmodel.solving.getValue(), false) == false)
                    return;

                // Marking solving as true first means the next click takes the cancel branch.
                vmodel.solving.setValue(true);
                boolean boardEmpty = true;


                // boardEmpty stays true only if every cell value is 0; the first filled cell ends
                // the scan.
                Cell[] cells = vmodel.board.cells;
                for (Cell k : cells) {
                    if (k.value != 0) {
                        boardEmpty = false;
                        break;
                    }
                }

                // An empty board never triggers an ad. Otherwise an ad needs
                // fromPackedLong(currentTimeMillis).nextFloat() below 0.9F. adCounter 0 gives a video ad
                // and 1 to 4 give regular ads. The counter only grows when an ad is requested, so
                // this path shows no ads once it reaches 5.
                if (boardEmpty != true && AdFieldUtils.fromPackedLong(System.currentTimeMillis()).nextFloat() < 0.9F) {
                    if (vmodel.adCounter == 0) {
                        MutableLiveData<UiEvent> events = vmodel.events;
                        UiEvent event = new UiEvent.ActionToTake(UiAction.SHOW_VIDEO_AD);
                        events.setValue(event);

                        ++vmodel.adCounter;

                    } else if ((1 <= vmodel.adCounter && vmodel.adCounter <= 4) ? true : false) {
                        MutableLiveData<UiEvent> events = vmodel.events;
                        UiEvent event = new UiEvent.ActionToTake(UiAction.SHOW_AD);
                        events.setValue(event);

                        ++vmodel.adCounter;
                    }
                }


                MutableLiveData<UiEvent> events = vmodel.events;
                UiEvent disableEvent = new UiEvent.ActionToTake(UiAction.DISABLE_SOLVED_FRAGMENT);
                // This is set after any ad event, so observers get the ad request first and then
                // DISABLE_SOLVED_FRAGMENT.
                events.setValue(disableEvent);

                // The solver and the timer both run in the view model's scope, which
                // ViewModelScopes gets or creates on each call.
                BacktrackSolver solver = new BacktrackSolver(ViewModelScopes.getOrCreateViewModelScope(vmodel));
                long startTime = System.currentTimeMillis();


                // The same start time is stored on the view model and given to the timer, which
                // ticks every 1000 ms through TimerTickHandler.
                vmodel.solveStartTime = startTime;
                MyTimer timer = vmodel.timer;


                long interval = 1000L;
                TimerTickHandler tickHandler = new TimerTickHandler(vmodel);

                timer.start(ViewModelScopes.getOrCreateViewModelScope(vmodel), startTime, interval, tickHandler);


                int maxSolutions = 0;

                // multipleSolutions set to true gives 2; false or null gives 1.
                if (Intrinsics.areEqual(vmodel.multipleSolutions.getValue(), true)) {
                    maxSolutions = 2;
                } else {
                    maxSolutions = 1;
                }


                Board board = vmodel.board;
                Boolean validateValue = vmodel.showSteps.getValue();
                // A showSteps value that was never set counts as true; the result is passed to the
                // solver as its validate flag.
                if (validateValue == null) {
                    validateValue = true;
                }

                boolean validate = validateValue;
                List strategies = vmodel.useStrategies;
                SolvedHandler onSolved = new SolvedHandler(vmodel);

                solver.setMaxSolutions(maxSolutions);

                vmodel.solveJob = solver.solve(board, validate, strategies, onSolved);
                return;
            }
        }
    }

    public final InputFragment fragment;
    /**
     * Selects the branch: 0 size dialog, 1 purchase, 2 region edit, 3 clear, any other value solve
     * or cancel.
     */
    public final int kind;

    public SolveClickListener(InputFragment insideListener, int insideType) {
        super();
        kind = insideType;

        fragment = insideListener;
    }

}
