/*
 * Keeps MyTimer.count's suspended state between resumptions: the fields hold its saved values and
 * the latest resume result, and invokeSuspend calls count again with this object so it can
 * continue.
 */
package app.curves;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.ContinuationImpl;
import kotlin.coroutines.jvm.internal.DebugMetadata;

@DebugMetadata(
        c = "com.valtarel.sudokusolver.MyTimer",
        f = "MyTimer.kt",
        l = {41, 46},
        m = "count"
)
public final class CountContinuation extends ContinuationImpl {
    public long elapsedTime;
    public long startTime;
    public Object savedState;
    public Object resumeValue;
    public int resumeFlags;
    public final MyTimer owner;

    public CountContinuation(MyTimer owner, Continuation<? super CountContinuation> completion) {
        super((Continuation) completion);
        this.owner = owner;
    }

    @Override
    public final Object invokeSuspend(Object $result) {
        this.resumeValue = $result;
        // Both fields must be set before count runs, because count is handed this continuation
        // rather than the result itself.
        this.resumeFlags |= Integer.MIN_VALUE;
        MyTimer.count(this.owner, 0L, 0L, null, this);
        // The call's own return value is dropped, and invokeSuspend always reports itself
        // suspended.
        return CoroutineSingletons.COROUTINE_SUSPENDED;
    }
}
