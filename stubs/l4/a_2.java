// viewbinding's ViewBindings under its R8 name, as GeneralPicker calls it: d hands on to
// findChildViewById.
package l4;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class a_2 {
    private a_2() {
    }

    public static <T extends View> T d(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
