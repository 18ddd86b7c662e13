// The names the bindings call viewbinding's ViewBindings.findChildViewById by; each hands on to it.
package views;

import android.view.View;

import androidx.viewbinding.ViewBindings;

public final class ViewFinder {
    public static <T extends View> T findChildViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T find(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        return ViewBindings.findChildViewById(rootView, id);
    }
}
