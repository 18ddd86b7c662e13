package app.datastore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.SharedPreferences;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.valtarel.sudokusolver.MainActivity;
import com.valtarel.sudokusolver.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class ConsentFormTest {
    @Test
    public void eachConsentButtonStoresItsChoice() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        SharedPreferences prefs = activity.getSharedPreferences("shared_prefs", 0);
        int[] buttons = {R.id.personalized_ads_button, R.id.nonpersonalized_ads_button};
        String[] stored = {"CONSENT_GRANTED", "CONSENT_DENIED"};
        for (int i = 0; i < 2; i++) {
            OptionsDialog form = new OptionsDialog(activity, FirebaseAnalytics.getInstance(activity));
            form.show();
            form.findViewById(buttons[i]).performClick();
            assertFalse(form.isShowing());
            assertEquals(stored[i], prefs.getString("last_consent_status", null));
        }
    }
}
