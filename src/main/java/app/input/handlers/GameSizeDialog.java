/*
 * Shows a board-size picker dialog with horizontal and vertical radio buttons, and preselects the
 * current size and orientation. The picker lists each distinct size from BoardSize in ascending
 * order. SizeSelectionListener reacts to picker changes by forcing and locking the orientation
 * radios for some sizes. The OK button is wired to SizeConfirmListener with the onSelected
 * callback and this dialog.
 */
package app.input.handlers;

import android.app.Dialog;
import android.content.Context;

import androidx.appcompat.widget.AppCompatButton;

import com.valtarel.sudokusolver.R;

import kotlin.collections.CollectionsKt;
import databinding.GameSizeBinding;
import dialogs.DismissClickListener;
import game.BoardSize;
import game.Orientation;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

public final class GameSizeDialog extends Dialog {

    /**
     * View binding inflated in the constructor; SizeSelectionListener reaches the radio buttons
     * through it, so it must be set before the picker listener is attached.
     */
    public GameSizeBinding binding;

    public GameSizeDialog(
            Context context,
            int currentBoardSize,
            Orientation currentOrientation,
            Function1<? super BoardSize, Unit> onSelected
    ) {
        super(context, R.style.CustomAlertDialog);
        Intrinsics.checkNotNullParameter(currentOrientation, "orientation");

        binding = GameSizeBinding.inflate(getLayoutInflater());
        setContentView(binding.getRoot());
        // Touching outside the dialog does not cancel it.
        setCanceledOnTouchOutside(false);


        List<Integer> values = new ArrayList<>();
        BoardSize[] entries = BoardSize.values();
        for (BoardSize it : entries) {
            values.add(it.size);
        }
        // The TreeSet drops sizes shared by several BoardSize entries and sorts the rest
        // ascending, e.g. sizes 9, 6, 9 become 6, 9.
        TreeSet selectables = new TreeSet(values);

        binding.sizePicker.setItemList(CollectionsKt.toList(selectables));

        if (currentOrientation == Orientation.HORIZONTAL)
            binding.horizontalRadio.setChecked(true);
        else
            binding.verticalRadio.setChecked(true);


        binding.sizePicker.setSelectionChangeListener(new SizeSelectionListener());

        AppCompatButton okButton = binding.sdOKButton;
        okButton.setOnClickListener(new SizeConfirmListener(onSelected, this));

        AppCompatButton cancelButton = binding.sdCancelButton;
        cancelButton.setOnClickListener(new DismissClickListener(this));

        // The current size is selected last, once the selection listener and both buttons are in
        // place.
        binding.sizePicker.setSelectedItem(currentBoardSize);
    }

    private final class SizeSelectionListener extends Lambda implements Function1 {

        SizeSelectionListener() {
            super(1);
        }

        /**
         * Sizes other than 9 and 16 re-enable both radios but leave whichever one is checked as it
         * is.
         */
        @Override
        public Object invoke(Object selected) {
            Intrinsics.checkNotNullParameter(selected, "selected");
            int boardSize = ((Integer) selected).intValue();
            boolean enabled = true;
            // sizes 9 and 16 are locked to the horizontal orientation
            if (boardSize == 9 || boardSize == 16) {
                binding.radioGroup.check(binding.horizontalRadio.getId());
                enabled = false;
            }

            binding.horizontalRadio.setEnabled(enabled);
            binding.verticalRadio.setEnabled(enabled);
            return Unit.INSTANCE;
        }
    }

}
