/*
 * Posts a single message event carrying the text of the boxes_not_valid string resource onto the
 * view model's event stream, run as a two-argument coroutine body. create makes a fresh instance
 * bound to the same view model, invoke chains create with invokeSuspend, and invokeSuspend
 * completes in one pass without suspending.
 */
package app.curves;

import com.valtarel.sudokusolver.R;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.jvm.internal.DebugMetadata;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;

@DebugMetadata(
        c = "com.valtarel.sudokusolver.SharedViewModel$onApplyEditedBoxes$1",
        f = "SharedViewModel.kt",
        l = {},
        m = "invokeSuspend"
)
public final class ApplyBoxesCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final MainViewModel viewModel;

    public ApplyBoxesCoroutine(MainViewModel viewModel, Continuation<? super ApplyBoxesCoroutine> $completion) {
        super(2, (Continuation) $completion);
        this.viewModel = viewModel;
    }

    @Override
    public final Continuation<Unit> create(Object value, Continuation<?> completion) {
        // A fresh instance per start keeps runs from sharing state; the receiver argument value is
        // not kept.
        return (Continuation<Unit>) (Continuation) new ApplyBoxesCoroutine(this.viewModel, (Continuation) completion);
    }

    @Override
    public Object invoke(Object p1, Object p2) {
        return ((ApplyBoxesCoroutine)(Continuation)this.create(p1, (Continuation)p2)).invokeSuspend(Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        // Rethrows a failure carried in the result before any event is posted.
        ResultKt.throwOnFailure($result);
        viewModel.events.setValue(new UiEvent.MessageToDisplay(viewModel.getApplication().getApplicationContext().
                getResources().getString(R.string.boxes_not_valid)));
        return Unit.INSTANCE;
    }
}
