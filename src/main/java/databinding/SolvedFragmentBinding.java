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
    public final Guideline sfHorizontal1;
    public final MyImageButton sfNext;
    public final AppCompatTextView solutionCountText;
    public final MyImageButton sfPrevious;
    public final AppCompatTextView solveTimeText;
    public final TextView stepCounterText;
    public final AppCompatTextView sfStrategiesUsed;
    public final TextView stepDescriptionText;
    public final ScrollView sfSummary;
    public final TextView techniqueCountText;
    public final Guideline sfVertical1;
    public final SolverReportViewer reportViewer;

    public SolvedFragmentBinding(ConstraintLayout root, MyImageButton sfBegining, MyImageButton sfEnd, Guideline sfHorizontal1,
            MyImageButton sfNext, AppCompatTextView sfNumOfSolutions, MyImageButton sfPrevious, AppCompatTextView sfSolvingTime,
            TextView sfSteps, AppCompatTextView sfStrategiesUsed, TextView sfStrategy, ScrollView sfSummary, TextView sfSummaryText,
            Guideline sfVertical1, SolverReportViewer solverReportViewer) {
        this.root = root;
        this.sfBegining = sfBegining;
        this.sfEnd = sfEnd;
        this.sfHorizontal1 = sfHorizontal1;
        this.sfNext = sfNext;
        this.solutionCountText = sfNumOfSolutions;
        this.sfPrevious = sfPrevious;
        this.solveTimeText = sfSolvingTime;
        this.stepCounterText = sfSteps;
        this.sfStrategiesUsed = sfStrategiesUsed;
        this.stepDescriptionText = sfStrategy;
        this.sfSummary = sfSummary;
        this.techniqueCountText = sfSummaryText;
        this.sfVertical1 = sfVertical1;
        this.reportViewer = solverReportViewer;
    }
}
