package com.valtarel.sudokusolver;

import android.os.Bundle;
import android.view.MenuItem;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomappbar.BottomAppBar;
import com.google.android.material.snackbar.Snackbar;
import com.valtarel.sudokusolver.ui.input.InputFragment;
import com.valtarel.sudokusolver.ui.settings.SettingsFragment;
import com.valtarel.sudokusolver.ui.solved.SolvedFragment;
import com.valtarel.sudokusolver.ui.strategies.StrategiesFragment;
import com.valtarel.sudokusolver.ui.tutorial.TutorialFragment;

import app.curves.MainViewModel;
import app.curves.UiEvent;

/**
 * The start: hosts the screens, switches between them with the bottom app bar's menu and acts on
 * the view model's events.
 */
public final class MainActivity extends AppCompatActivity {
    private BottomAppBar bottomBar;
    private MainViewModel viewModel;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        bottomBar = findViewById(R.id.bottom_bar);
        bottomBar.replaceMenu(R.menu.bottom_menu);
        bottomBar.setOnMenuItemClickListener(this::onDestination);
        viewModel = new ViewModelProvider(this).get(MainViewModel.class);
        setSolvedEnabled(viewModel.report != null);
        viewModel.events.observe(this, this::onEvent);
        if (savedInstanceState == null) show(new InputFragment());
    }

    private boolean onDestination(MenuItem item) {
        int id = item.getItemId();
        if (id == R.id.menu_input) show(new InputFragment());
        else if (id == R.id.menu_tutorial) show(new TutorialFragment());
        else if (id == R.id.menu_solved) show(new SolvedFragment());
        else if (id == R.id.menu_strategies) show(new StrategiesFragment());
        else if (id == R.id.menu_settings) show(new SettingsFragment());
        else return false;
        return true;
    }

    private void show(Fragment fragment) {
        getSupportFragmentManager().beginTransaction().replace(R.id.fragment_container, fragment).commitNow();
    }

    private void setSolvedEnabled(boolean enabled) {
        bottomBar.getMenu().findItem(R.id.menu_solved).setEnabled(enabled);
    }

    private void onEvent(UiEvent event) {
        if (event instanceof UiEvent.MessageToDisplay) {
            Snackbar.make(findViewById(R.id.fragment_container), ((UiEvent.MessageToDisplay) event).message, Snackbar.LENGTH_LONG).show();
        } else if (event instanceof UiEvent.ActionToTake) {
            switch (((UiEvent.ActionToTake) event).action) {
                case DISABLE_SOLVED_FRAGMENT: setSolvedEnabled(false); break;
                case ENABLE_SOLVED_FRAGMENT: setSolvedEnabled(viewModel.report != null); break;
                case GO_TO_SOLVED_FRAGMENT: setSolvedEnabled(true); show(new SolvedFragment()); break;
                default: return;
            }
        } else {
            return;
        }
        // Handled: a re-created activity must not act on it again.
        viewModel.events.setValue(UiEvent.Idle.INSTANCE);
    }
}
