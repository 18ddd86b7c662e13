/*
 * Holds the settings screen's views: the four checkboxes for the saved settings, the text rows and
 * the game link row. The constructor also takes the two dividers and sudokuGameText but keeps none
 * of them.
 */
package databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.appcompat.widget.AppCompatTextView;

/**
 * View binding of settings_fragment_layout. optionalSetting is the GDPR row, which the screen
 * shows only while ads may be shown.
 */
public final class SettingsFragmentBinding {
    public final FrameLayout root;
    public final LinearLayout linkToSudokuGame;
    public final AppCompatTextView settingsFeedback;
    public final AppCompatTextView settingsGDPR;
    public final AppCompatTextView optionalSetting;
    public final AppCompatCheckBox settingsHex;
    public final AppCompatCheckBox settingsHighlightHyper;
    public final AppCompatCheckBox settingsMultipleSolution;
    public final AppCompatTextView settingsPrivacyPolicy;
    public final AppCompatTextView settingsRateUs;
    public final AppCompatTextView settingsRemoveAds;
    public final AppCompatCheckBox settingsStep;

    public SettingsFragmentBinding(FrameLayout root, View divider2, View divider3, LinearLayout linkToSudokuGame,
            AppCompatTextView settingsFeedback, AppCompatTextView settingsGDPR, AppCompatCheckBox settingsHex,
            AppCompatCheckBox settingsHighlightHyper, AppCompatCheckBox settingsMultipleSolution,
            AppCompatTextView settingsPrivacyPolicy, AppCompatTextView settingsRateUs, AppCompatTextView settingsRemoveAds,
            AppCompatCheckBox settingsStep, AppCompatTextView sudokuGameText) {
        this.root = root;
        // The row itself is kept, not its sudokuGameText child.
        this.linkToSudokuGame = linkToSudokuGame;
        this.settingsFeedback = settingsFeedback;
        this.settingsGDPR = settingsGDPR;
        // The same object as settingsGDPR, so showing or hiding either one changes the other.
        this.optionalSetting = settingsGDPR;
        this.settingsHex = settingsHex;
        this.settingsHighlightHyper = settingsHighlightHyper;
        this.settingsMultipleSolution = settingsMultipleSolution;
        this.settingsPrivacyPolicy = settingsPrivacyPolicy;
        this.settingsRateUs = settingsRateUs;
        this.settingsRemoveAds = settingsRemoveAds;
        this.settingsStep = settingsStep;
    }
}
