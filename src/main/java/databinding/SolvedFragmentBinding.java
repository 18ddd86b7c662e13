/*
 * Holds the solved screen's four step buttons and the views that show a solve's result. The
 * constructor receives every view of the layout but keeps only these. The guidelines,
 * sfStrategiesUsed and the sfSummary scroll view are dropped, and the kept text views are stored
 * under their role names.
 */
package databinding;

import android.widget.ScrollView;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;

import com.valtarel.sudokusolver.ui.customwidgets.MyImageButton;
import com.valtarel.sudokusolver.ui.solved.SolverReportViewer;

/**
 * View binding of solved_fragment_layout. The views the observers fill are named for their role:
 * sfNumOfSolutions is solutionCountText, sfSolvingTime solveTimeText, sfSteps stepCounterText,
 * sfStrategy stepDescriptionText, sfSummaryText techniqueCountText, solverReportViewer reportViewer.
 */
public final class SolvedFragmentBinding {
    public final ConstraintLayout root;
    public final MyImageButton sfBegining;
    public final MyImageButton sfEnd;
    public final MyImageButton sfNext;
    public final AppCompatTextView solutionCountText;
    public final MyImageButton sfPrevious;
    public final AppCompatTextView solveTimeText;
    public final TextView stepCounterText;
    public final TextView stepDescriptionText;
    public final TextView techniqueCountText;
    public final SolverReportViewer reportViewer;

    /**
     * The parameters keep the layout's id names, so the mapping to role names is made only in the
     * assignments below.
     */
    public SolvedFragmentBinding(ConstraintLayout root, MyImageButton sfBegining, MyImageButton sfEnd, Guideline sfHorizontal1,
            MyImageButton sfNext, AppCompatTextView sfNumOfSolutions, MyImageButton sfPrevious, AppCompatTextView sfSolvingTime,
            TextView sfSteps, AppCompatTextView sfStrategiesUsed, TextView sfStrategy, ScrollView sfSummary, TextView sfSummaryText,
            Guideline sfVertical1, SolverReportViewer solverReportViewer) {
        this.root = root;
        this.sfBegining = sfBegining;
        this.sfEnd = sfEnd;
        this.sfNext = sfNext;
        this.solutionCountText = sfNumOfSolutions;
        this.sfPrevious = sfPrevious;
        this.solveTimeText = sfSolvingTime;
        this.stepCounterText = sfSteps;
        this.stepDescriptionText = sfStrategy;
        // The text inside the sfSummary scroll view is kept; the scroll view itself is not.
        this.techniqueCountText = sfSummaryText;
        this.reportViewer = solverReportViewer;
    }
}
