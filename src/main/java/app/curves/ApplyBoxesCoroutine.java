package app.curves;

import com.valtarel.sudokusolver.R;

import core.Unit;
import coroutine.context.Continuation;
import coroutine.jvm.DebugMetadata;
import coroutine.jvm.SuspendLambda;
import functions.Function2;
import results.Results;

@DebugMetadata(
        c = "com.valtarel.sudokusolver.SharedViewModel$onApplyEditedBoxes$1",
        f = "SharedViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ApplyBoxesCoroutine extends SuspendLambda implements Function2 {
    public final SharedViewModel viewModel;

    public ApplyBoxesCoroutine(SharedViewModel viewModel, Continuation<? super ApplyBoxesCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // Each create builds a fresh instance bound to the same view model, so no state carries
        // over between runs.
        return (Continuation<Unit>) (Continuation) new ApplyBoxesCoroutine(this.viewModel, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        // p1 goes to create, which ignores it. The body then starts with Unit as its result.
        return ((ApplyBoxesCoroutine)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failed resume result before any event is posted.
        Results.throwOnFailure($result);
        // The text comes from the application's resources, so it follows the device locale.
        viewModel.events.setValue(new UiEvent.MessageToDisplay(viewModel.getApplication().getApplicationContext().
                getResources().getString(R.string.boxes_not_valid)));
        return Unit.INSTANCE;
    }
}
