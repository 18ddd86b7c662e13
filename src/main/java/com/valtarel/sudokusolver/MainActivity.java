package com.valtarel.sudokusolver;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.valtarel.sudokusolver.ui.tutorial.TutorialFragment;

/**
 * The start: hosts the screens and switches between them with the bottom app bar's menu.
 */
public final class MainActivity extends AppCompatActivity {
    private BottomAppBar bottomBar;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = findViewById(R.id.bottom_bar);
        bottomBar.replaceMenu(R.menu.bottom_menu);
        bottomBar.setOnMenuItemClickListener(this::onDestination);
        if (savedInstanceState == null) show(new TutorialFragment());
    }

    private boolean onDestination(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_tutorial) show(new TutorialFragment());
        else return false;
        return true;
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
    }
}
