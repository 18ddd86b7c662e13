/*
 * Keypad keys, each with an int value: 1 to 16 for the digit it enters, and negative values for
 * DELETE and HEX_BUTTON, which enter no digit.
 */
package com.valtarel.sudokusolver.ui.input;

/**
 * Marks buttons on a keypad for entering values.
 */
public enum KeypadButton {
    NUMBER1(1),
    NUMBER2(2),
    NUMBER3(3),
    NUMBER4(4),
    NUMBER5(5),
    NUMBER6(6),
    NUMBER7(7),
    NUMBER8(8),
    NUMBER9(9),
    NUMBER10(10),
    NUMBER11(11),
    NUMBER12(12),
    NUMBER13(13),
    NUMBER14(14),
    NUMBER15(15),
    NUMBER16(16),
    DELETE(-1),
    HEX_BUTTON(-2);

    public final int value;

    KeypadButton(int value){
        this.value = value;
    }
}
