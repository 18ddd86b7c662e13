/*
 * Supplies a list picker with what it needs to draw Technique items: a localized name per item, a
 * spacing taken from a dimension resource, and one text size for all items. The text size is
 * fitted so that the longest strategy name fits a box of 40% of the screen width (in dp) by 50.
 */
package app.input.handlers;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.customwidgets.MyListPicker;

import format.StepTextFormatter;
import kotlin.jvm.internal.Intrinsics;
import game.Technique;

public final class StrategyListAdapter implements MyListPicker.ItemAdapter {
    public final Context context;

    public StrategyListAdapter(Context context) {
        this.context = context;
    }

    @Override
    public int getCount() {
        // Returns the space_between_list_items dimension in pixels, truncated to int, not a number
        // of items.
        return (int) this.context.getResources().getDimension(R.dimen.space_between_list_items);
    }

    @Override
    public String getLabel2(Object obj) {
        Technique technique = (Technique) obj;
        Intrinsics.checkNotNullParameter(technique, "item");
        return StepTextFormatter.INSTANCE.getTechniqueName(this.context, technique);
    }

    @Override
    public float getTextSize(Object obj) {
        // The item is only null-checked; every item gets the same size.
        Intrinsics.checkNotNullParameter((Technique) obj, "item");
        // Screen width in dp, for example 1080 px at density 3 gives 360.
        float dpWidth = ((float) this.context.getResources().getDisplayMetrics().widthPixels) / this.context.getResources().getDisplayMetrics().density;
        String string = this.context.getString(R.string.longest_strategy_name);
        Intrinsics.checkNotNullExpressionValue(string, "context.getString(R.string.longest_strategy_name)");
        // The box is half the dp width times 0.8, so 360 gives 144 wide by 50 high.
        RectF rectF = new RectF(0.0f, 0.0f, (dpWidth / 2.0f) * 0.8f, 50.0f);
        Intrinsics.checkNotNullParameter(rectF, "rectF");
        Intrinsics.checkNotNullParameter(string, "text");
        // measure the longest name at size 100 and scale it to fit the box
        Paint paint = new Paint();
        paint.setTextSize(100.0f);
        Rect rect = new Rect();
        paint.getTextBounds(string, 0, string.length(), rect);
        // rect sizes are ints but dividing by a float width keeps the ratios fractional.
        float widthRatio = rect.width() / rectF.width();
        float heightRatio = rect.height() / rectF.height();
        // The larger ratio is the limiting side. For example, text measuring 720 by 70 at size 100
        // against a 144 by 50 box gives ratios 5.0 and 1.4, so the size is 100 / 5.0 = 20. Results
        // are clamped to the range 6 to 24.
        return Math.max(6.0f, Math.min(24.0f, 100 / (!(widthRatio > heightRatio) ? heightRatio : widthRatio)));
    }
}
