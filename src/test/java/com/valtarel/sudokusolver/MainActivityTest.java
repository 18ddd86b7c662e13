package com.valtarel.sudokusolver;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.view.Menu;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.valtarel.sudokusolver.ui.tutorial.TutorialFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Test
    public void startShowsBottomBarAndSwitchesScreens() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        BottomAppBar bar = activity.findViewById(R.id.bottom_bar);
        Menu menu = bar.getMenu();
        assertFalse(menu.findItem(R.id.menu_solved).isEnabled());
        activity.findViewById(R.id.menu_tutorial).performClick();
        assertTrue(activity.getSupportFragmentManager().findFragmentById(R.id.fragment_container) instanceof TutorialFragment);
        assertNotNull(activity.findViewById(R.id.tutorial_text));
    }
}
