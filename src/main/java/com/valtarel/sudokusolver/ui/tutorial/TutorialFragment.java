/*
 * Displays a fixed layout: the Fragment constructor inflates the given layout id, with no added
 * behaviour.
 */
package com.valtarel.sudokusolver.ui.tutorial;

import androidx.fragment.app.Fragment;

import com.valtarel.sudokusolver.R;

public final class TutorialFragment extends Fragment {
   public TutorialFragment() {
      super(R.layout.tutorial_fragment_layout);
   }
}
