// Stand-in for androidx.databinding:viewbinding's ViewBindings under its R8 name, which no registry
// here serves: d is findChildViewById.
package l4;

import android.view.View;

public final class a_2 {
    private a_2() {
    }

    public static <T extends View> T d(View rootView, int id) {
        return views.ViewFinder.findChildViewById(rootView, id);
    }
}
