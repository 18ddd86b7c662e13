/*
 * Builds a two-page numeric keypad. The outer layout adds a page of digits 1 to 9 and then a page
 * of seven more values, and each page sends taps on its buttons to one click listener held by the
 * outer layout. Each value button sends the KeypadButton whose ordinal is its value minus one;
 * backspace sends DELETE, the second page's toggle sends HEX_BUTTON, and each arrow moves the
 * outer view pager by one page. Tapping the toggle only notifies the listener, so the second page
 * is relabelled between decimal 10 to 16 and letters a to g only when setShowingHex is called.
 * Both pages resize their value text whenever their size changes.
 */
package com.example.sudokusolverprototype.ui.input;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.viewpager2.widget.ViewPager2;

import com.valtarel.sudokusolver.R;
import com.valtarel.sudokusolver.ui.customwidgets.MyButton;
import com.valtarel.sudokusolver.ui.customwidgets.MyImageButton;
import com.valtarel.sudokusolver.ui.input.KeypadButton;

import androidx.core.content.ContextCompat;

import kotlin.jvm.functions.Function1;

import widgets.PadBase;
import widgets.PadLayout;

import kotlin.jvm.internal.Intrinsics;

import kotlin.text.CharsKt;

import listeners.ButtonClickListener;

import units.Dimens;

import kotlin.Unit;

public final class SudokuNumPadBordered extends PadLayout {
   /**
    * Receives key presses from both pages. When it is null, value, backspace and toggle taps are
    * dropped, but arrow taps still move the pager.
    */
   public Function1<? super KeypadButton, Unit> clickListener;
   /**
    * Kept so setShowingHex and getShowingHex can reach the second page; no field keeps the primary
    * page.
    */
   public final SudokuNumPadBordered.HexNumPad hexPad;

   public SudokuNumPadBordered(Context context, AttributeSet attrs) throws Exception {
      super(context, attrs);
      PrimaryNumPad primaryPad = new PrimaryNumPad(context, (AttributeSet)null, 2);
      HexNumPad hexPad = new HexNumPad(context, (AttributeSet)null, 2);
      this.hexPad = hexPad;
      // The primary page is added first, and the arrows assume this order: its arrow adds one to
      // the pager index and the second page's arrow subtracts one.
      this.addPad(primaryPad);
      this.addPad(hexPad);
   }

   /**
    * Relabels the second page's seven buttons so index i shows the value i + 10. In base 17 when
    * showingHex is true, index 0 shows a and index 6 shows g; otherwise they show 10 to 16. It
    * then sets the toggle icon to the number-ten drawable while letters show and to the letter-a
    * drawable while decimals show. Repeating the same value just redoes the relabelling.
    */
   public final void setShowingHex(boolean showingHex) {
      SudokuNumPadBordered.HexNumPad pad = this.hexPad;
      Context context;
      int index = 0;
      pad.showingHex = showingHex;
      AppCompatImageButton button;
      int iconId;
      if (showingHex) {
         // Each loop stops once next passes last, and the last >= 0 check skips an empty array.
         int last = pad.buttons.length - 1;
         if (last >= 0) {
            while(true) {
               int next = index + 1;
               Button numberButton = pad.buttons[index];
               CharsKt.checkRadix(17);
               // radix 17 shows the values 10..16 as the single letters a..g
               String text = Integer.toString(index + 9 + 1, 17);
               Intrinsics.checkNotNullExpressionValue(text, "java.lang.Integer.toStri\u2026(this, checkRadix(radix))");
               numberButton.setText((CharSequence)text);
               if (next > last) {
                  break;
               }

               index = next;
            }
         }

         button = pad.hexButton;
         context = pad.getContext();
         iconId = R.drawable.ic_number_10;
      } else {
         int last = pad.buttons.length - 1;
         if (last >= 0) {
            while(true) {
               int next = index + 1;
               pad.buttons[index].setText((CharSequence)String.valueOf(index + 9 + 1));
               if (next > last) {
                  break;
               }

               index = next;
            }
         }

         button = pad.hexButton;
         context = pad.getContext();
         iconId = R.drawable.ic_letter_a;
      }

      button.setImageDrawable(ContextCompat.getDrawable(context, iconId));
   }

   /**
    * Unchecked cast from the wildcard field type; the pages only ever invoke the result with
    * KeypadButton values.
    */
   public final Function1<KeypadButton, Unit> getClickListener() {
      return (Function1<KeypadButton, Unit>)this.clickListener;
   }

   public final boolean getShowingHex() {
      return this.hexPad.showingHex;
   }

   public final void setClickListener(Function1<? super KeypadButton, Unit> clickListener) {
      this.clickListener = clickListener;
   }

   /**
    * Second page: seven value buttons in cells 0 to 6, backspace in cell 7, a back arrow in cell 8
    * and the toggle in cell 11. Cells 9 and 10 stay empty.
    */
   public final class HexNumPad extends PadBase {
      public final MyButton[] buttons;
      public final MyImageButton backspaceButton;
      public final MyImageButton arrowButton;
      public final MyImageButton hexButton;
      /**
       * Starts false, so a new page shows decimals 10 to 16 and the letter-a icon; only
       * setShowingHex changes it.
       */
      public boolean showingHex;

      public HexNumPad(Context context, AttributeSet attrs, int mask) throws Exception {
         super(context, null);
         MyButton[] numberButtons = new MyButton[7];
         int index = 0;

         for(int count = numberButtons.length; index < count; ++index) {
            numberButtons[index] = new MyButton(context);
         }

         this.buttons = numberButtons;
         MyImageButton imageButton = new MyImageButton(context);
         this.backspaceButton = imageButton;
         imageButton = new MyImageButton(context);
         this.arrowButton = imageButton;
         this.hexButton = new MyImageButton(context);
         // onSizeChanged divides width by 4 and height by 3, so the grid is sized as 3 rows of 4
         // cells, giving the 12 cell indices placeView receives below.
         this.setGrid(3, 4);
         index = 0;

         while(true) {
            int next = index + 1;
            this.buttons[index].setText((CharSequence)String.valueOf(index + 9 + 1));
            this.buttons[index].setPadding(1, 1, 1, 1);
            this.buttons[index].setGravity(Gravity.CENTER);
            this.buttons[index].setOnClickListener(new ButtonClickListener(this, 0));
            this.placeView((View)this.buttons[index], index);
            // next > 6 means the seventh button has just been placed; the fixed 6 must match the
            // array length of 7 created above.
            if (next > 6) {
               this.backspaceButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_backspace));
               this.backspaceButton.setPadding(1, 1, 1, 1);
               this.backspaceButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
               this.backspaceButton.setOnClickListener(new ButtonClickListener(this, 0));
               this.placeView((View)this.backspaceButton, this.buttons.length);
               this.arrowButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_left));
               this.arrowButton.setPadding(1, 1, 1, 1);
               this.arrowButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
               this.arrowButton.setOnClickListener(new ButtonClickListener(this, 1));
               this.placeView((View)this.arrowButton, this.buttons.length + 1);
               AppCompatImageButton button;
               int iconId;
               if (this.showingHex) {
                  button = this.hexButton;
                  iconId = R.drawable.ic_number_10;
               } else {
                  button = this.hexButton;
                  iconId = R.drawable.ic_letter_a;
               }

               button.setImageDrawable(ContextCompat.getDrawable(context, iconId));
               this.hexButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
               // -16777216 is 0xFF000000, opaque black, which tints the icon; ColorDrawable(0) is
               // fully transparent, so the button has no visible background.
               this.hexButton.setColorFilter(-16777216);
               this.hexButton.setBackground(new ColorDrawable(0));
               this.hexButton.setOnClickListener(new ButtonClickListener(this, 1));
               this.placeView((View)this.hexButton, 11);
               // The margin is half the resource dimension, truncated to whole pixels.
               this.setMargin((int)(context.getResources().getDimension(R.dimen.if_between_buton_margin) / 2));
               return;
            }

            index = next;
         }
      }

      /**
       * Finds the tapped child by identity. A value button at index i sends the KeypadButton with
       * ordinal i + 9, so the enum must hold the values 10 to 16 at ordinals 9 to 15. The arrow
       * moves the pager back one page, and any view not handled here is ignored.
       */
      public final void dispatchClick(View view) {
         int last = this.buttons.length - 1;
         if (last >= 0) {
            int index = 0;

            while(true) {
               int next = index + 1;
               if (Intrinsics.areEqual((Object)view, (Object)this.buttons[index])) {
                  Function1<KeypadButton, Unit> listener = SudokuNumPadBordered.this.getClickListener();
                  if (listener != null) {
                     listener.invoke(KeypadButton.values()[index + 9]);
                  }
                  // Stops at the first match; the checks below cannot match a value button, so
                  // they fall through.
                  break;
               }

               if (next > last) {
                  break;
               }

               index = next;
            }
         }

         if (Intrinsics.areEqual((Object)view, (Object)this.backspaceButton)) {
            Function1<KeypadButton, Unit> listener = SudokuNumPadBordered.this.getClickListener();
            if (listener != null) {
               listener.invoke(KeypadButton.DELETE);
            }
         } else if (Intrinsics.areEqual((Object)view, (Object)this.arrowButton)) {
            ViewPager2 pager = SudokuNumPadBordered.this.viewPager;
            // Moves to the previous page, which is the primary page because it was added first.
            pager.setCurrentItem(pager.getCurrentItem() - 1);
         } else if (Intrinsics.areEqual((Object)view, (Object)this.hexButton)) {
            Function1<KeypadButton, Unit> listener = SudokuNumPadBordered.this.getClickListener();
            if (listener != null) {
               listener.invoke(KeypadButton.HEX_BUTTON);
            }
         }

      }

      @Override
      public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
         super.onSizeChanged(width, height, oldWidth, oldHeight);
         int margin = this.getMargin() + 2;
         float density = this.getResources().getDisplayMetrics().density;
         float cellWidth = (float)width / 4.0F;
         float spacing = (float)margin + 8.0F * density;
         cellWidth -= spacing;
         float rowHeight = (float)height / 3.0F;
         float cellHeight = rowHeight - spacing;
         // A smaller or equal height replaces the width, so cellWidth ends as the minimum of the
         // two.
         if (!(cellWidth < cellHeight)) {
            cellWidth = cellHeight;
         }

         float cellSize = cellWidth / this.getResources().getDisplayMetrics().density;
         Context context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         int textSize = Dimens.spToPx(cellSize, context);
         MyButton[] numberButtons = this.buttons;
         int index = 0;
         int count = numberButtons.length;

         while(index < count) {
            numberButtons[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)textSize * 0.9F);
            ++index;
         }

      }
   }

   /**
    * First page: digits 1 to 9 in cells 0 to 8, backspace in cell 9 and a forward arrow in cell
    * 11; cell 10 stays empty.
    */
   public final class PrimaryNumPad extends PadBase {
      public static final int PAGE_INDEX = 0;
      public final MyButton[] buttons;
      public final MyImageButton backspaceButton;
      public final MyImageButton arrowButton;

      public PrimaryNumPad(Context context, AttributeSet attrs, int mask) throws Exception {
         super(context, (AttributeSet)null);
         MyButton[] numberButtons = new MyButton[9];
         int index = 0;

         for(int count = numberButtons.length; index < count; ++index) {
            numberButtons[index] = new MyButton(context);
         }

         this.buttons = numberButtons;
         MyImageButton imageButton = new MyImageButton(context);
         this.backspaceButton = imageButton;
         imageButton = new MyImageButton(context);
         this.arrowButton = imageButton;
         this.setGrid(3, 4);
         index = 0;

         while(true) {
            int next = index + 1;
            this.buttons[index].setText((CharSequence)String.valueOf(index + 1));
            this.buttons[index].setPadding(1, 1, 1, 1);
            // Min, preferred and max ems of 1 hold each digit button to one character's width.
            this.buttons[index].setMinEms(1);
            this.buttons[index].setEms(1);
            this.buttons[index].setMaxEms(1);
            this.buttons[index].setGravity(Gravity.CENTER);
            this.buttons[index].setOnClickListener(new ButtonClickListener(this, 0));
            this.placeView((View)this.buttons[index], index);
            // next > 8 means the ninth digit has just been placed, matching the array length of 9.
            if (next > 8) {
               this.backspaceButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_backspace));
               this.backspaceButton.setPadding(1, 1, 1, 1);
               this.backspaceButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
               this.backspaceButton.setOnClickListener(new ButtonClickListener(this, 0));
               this.placeView((View)this.backspaceButton, this.buttons.length);
               this.arrowButton.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_arrow_right));
               this.arrowButton.setPadding(1, 1, 1, 1);
               this.arrowButton.setScaleType(ImageView.ScaleType.FIT_CENTER);
               this.arrowButton.setOnClickListener(new ButtonClickListener(this, 1));
               this.placeView((View)this.arrowButton, 11);
               this.setMargin((int)(context.getResources().getDimension(R.dimen.if_between_buton_margin) / 2));
               return;
            }

            index = next;
         }
      }

      /**
       * A digit at index i sends the KeypadButton with ordinal i, so the enum's first nine
       * constants must be the digits 1 to 9 in order. Backspace sends DELETE and the arrow
       * advances the pager by one; this page has no toggle.
       */
      public final void dispatchClick(View view) {
         int last = this.buttons.length - 1;
         if (last >= 0) {
            int index = 0;

            while(true) {
               int next = index + 1;
               if (Intrinsics.areEqual((Object)view, (Object)this.buttons[index])) {
                  Function1<KeypadButton, Unit> listener = SudokuNumPadBordered.this.getClickListener();
                  if (listener != null) {
                     listener.invoke(KeypadButton.values()[index]);
                  }
                  break;
               }

               if (next > last) {
                  break;
               }

               index = next;
            }
         }

         if (Intrinsics.areEqual((Object)view, (Object)this.backspaceButton)) {
            Function1<KeypadButton, Unit> listener = SudokuNumPadBordered.this.getClickListener();
            if (listener != null) {
               listener.invoke(KeypadButton.DELETE);
            }
         } else if (Intrinsics.areEqual((Object)view, (Object)this.arrowButton)) {
            ViewPager2 pager = SudokuNumPadBordered.this.viewPager;
            // Moves to the next page, the second pad, since this one was added first.
            pager.setCurrentItem(pager.getCurrentItem() + 1);
         }

      }

      /**
       * Same sizing as the second page. The spacing of margin + 2 px plus 8 dp is subtracted from
       * a quarter of the width and from a third of the height. The smaller result, in dp, goes
       * through spToPx, and 90 percent of that sets the digit text size.
       */
      @Override
      public void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
         super.onSizeChanged(width, height, oldWidth, oldHeight);
         int margin = this.getMargin() + 2;
         float density = this.getResources().getDisplayMetrics().density;
         float cellWidth = (float)width / 4.0F;
         float spacing = (float)margin + 8.0F * density;
         cellWidth -= spacing;
         float rowHeight = (float)height / 3.0F;
         float cellHeight = rowHeight - spacing;
         if (!(cellWidth < cellHeight)) {
            cellWidth = cellHeight;
         }

         float cellSize = cellWidth / this.getResources().getDisplayMetrics().density;
         Context context = this.getContext();
         Intrinsics.checkNotNullExpressionValue(context, "context");
         int textSize = Dimens.spToPx(cellSize, context);
         MyButton[] numberButtons = this.buttons;
         int index = 0;
         int count = numberButtons.length;

         while(index < count) {
            numberButtons[index].setTextSize(TypedValue.COMPLEX_UNIT_PX, (float)textSize * 0.9F);
            ++index;
         }

      }
   }
}
