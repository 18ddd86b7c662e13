package com.valtarel.sudokusolver.ui.input;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import com.example.sudokusolverprototype.ui.input.SudokuNumPadBordered;
import com.valtarel.sudokusolver.ui.customwidgets.GeneralPicker;
import com.valtarel.sudokusolver.ui.customwidgets.MyListPicker;

import kotlin.Unit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.TimeZone;

@RunWith(RobolectricTestRunner.class)
public class InputWidgetsTest {
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void numberPadDeliversKeysAndArrowsSwitchPages() throws Exception {
        SudokuNumPadBordered pad = new SudokuNumPadBordered(context, null);
        List<KeypadButton> keys = new ArrayList<>();
        pad.setClickListener(key -> {
            keys.add(key);
            return Unit.INSTANCE;
        });
        SudokuNumPadBordered.PrimaryNumPad digits = (SudokuNumPadBordered.PrimaryNumPad) pad.pads.get(0);
        digits.buttons[4].performClick();
        digits.backspaceButton.performClick();
        digits.arrowButton.performClick();
        assertEquals(1, pad.viewPager.getCurrentItem());
        pad.hexPad.buttons[6].performClick();
        pad.setShowingHex(true);
        assertEquals("g", pad.hexPad.buttons[6].getText().toString());
        pad.hexPad.hexButton.performClick();
        pad.hexPad.arrowButton.performClick();
        assertEquals(0, pad.viewPager.getCurrentItem());
        assertEquals(Arrays.asList(KeypadButton.NUMBER5, KeypadButton.DELETE, KeypadButton.NUMBER16,
                KeypadButton.HEX_BUTTON), keys);
    }

    @Test
    public void colorPickerHighlightsOnlyTheChosenSwatch() {
        ColorPicker picker = new ColorPicker(context, null);
        List<Integer> chosen = new ArrayList<>();
        picker.setOnColorChosen(color -> {
            chosen.add(color);
            return Unit.INSTANCE;
        });
        picker.swatches[2].performClick();
        picker.swatches[5].performClick();
        assertEquals(Arrays.asList(picker.swatches[2].getColor(), picker.swatches[5].getColor()), chosen);
        picker.setSelectedColor(picker.swatches[7].getColor());
        for (int i = 0; i < 9; i++) {
            assertEquals(i == 7, picker.swatches[i].getDrawHighlight());
        }
        assertEquals(picker.swatches[7].getColor(), (int) picker.getSelectedColor());
    }

    @Test
    public void listPickerTapMovesItemToTheOtherColumn() {
        MyListPicker<String> picker = new MyListPicker<>(context, null);
        picker.setOriginalList(Arrays.asList("a", "b", "c"));
        // a drop slot precedes every item
        picker.startListView.container.getChildAt(3).performClick();
        assertEquals(Collections.singletonList("b"), picker.getSelected());
        assertEquals(Arrays.asList(0, 2), picker.startListView.items);
        picker.endListView.container.getChildAt(1).performClick();
        assertEquals(Collections.emptyList(), picker.getSelected());
        assertEquals(Arrays.asList(0, 1, 2), picker.startListView.items);
    }

    @Test
    public void timerShowsMinutesAndSecondsInAnyZoneAndStops() {
        TimeZone zone = TimeZone.getDefault();
        TimeZone.setDefault(TimeZone.getTimeZone("Asia/Kolkata"));
        try {
            TimerView timer = new TimerView(context, null);
            timer.setTimeInMillis(125_000);
            assertEquals("02:05", timer.binding.timerText.getText().toString());
            int[] stops = {0};
            timer.setOnButtonPressed(() -> {
                stops[0]++;
                return Unit.INSTANCE;
            });
            timer.binding.stopTimerButton.performClick();
            assertEquals(1, stops[0]);
        } finally {
            TimeZone.setDefault(zone);
        }
    }

    @Test
    public void generalPickerArrowsWrapAndReportTheSelection() {
        GeneralPicker picker = new GeneralPicker(context, null);
        picker.setItemList(Arrays.asList(6, 7, 8));
        List<Object> reported = new ArrayList<>();
        picker.setSelectionChangeListener(item -> {
            reported.add(item);
            return Unit.INSTANCE;
        });
        picker.binding.pickerLeft.performClick();
        picker.binding.pickerRight.performClick();
        picker.setSelectedItem(7);
        assertEquals(Arrays.asList(8, 6, 7), reported);
        assertEquals("7", picker.binding.pickerText.getText().toString());
    }
}
