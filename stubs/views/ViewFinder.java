// Stand-in for androidx.databinding:viewbinding's ViewBindings.findChildViewById, which no registry
// here serves: the generated bindings look their views up through it.
package views;

import android.view.View;
import android.view.ViewGroup;

public final class ViewFinder {
    /**
     * The view with this id among rootView's descendants (rootView itself is not matched), or null.
     */
    public static <T extends View> T findChildViewById(View rootView, int id) {
        if (!(rootView instanceof ViewGroup)) {
            return null;
        }
        ViewGroup group = (ViewGroup) rootView;
        for (int i = 0; i < group.getChildCount(); i++) {
            T view = group.getChildAt(i).findViewById(id);
            if (view != null) {
                return view;
            }
        }
        return null;
    }

    /** findChildViewById under the other names the code calls it by. */
    public static <T extends View> T find(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findRequiredView(View rootView, int id) {
        return findChildViewById(rootView, id);
    }

    public static <T extends View> T findViewById(View rootView, int id) {
        return findChildViewById(rootView, id);
    }
}
