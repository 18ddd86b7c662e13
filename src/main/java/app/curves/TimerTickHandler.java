/*
 * Copies each timer tick's elapsed milliseconds into the view model's timeElapsed value.
 */
package app.curves;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class TimerTickHandler extends Lambda implements Function1 {
    public final MainViewModel viewModel;
    public TimerTickHandler(MainViewModel viewModel) {
        super(1);
        this.viewModel = viewModel;
    }
    @Override
    public Object invoke(Object o1) {
        // Any Number is accepted, such as a boxed Long or Integer, and narrowed to long.
        long elapsedMillis = ((Number) o1).longValue();
        viewModel.timeElapsed.setValue(elapsedMillis);
        return Unit.INSTANCE;
    }
}
