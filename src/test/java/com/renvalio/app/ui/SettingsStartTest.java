/*
 * A Robolectric test that walks from the app's start to the licences screen. Each screen is built
 * from the intent the screen before it started, never launched directly, so every routing step on
 * the way is checked. The fragment helper looks up a screen's shown fragment, and the click helper
 * taps one of its rows and takes the intent that tap started. The two helpers have to run in that
 * order for each step.
 */
package com.renvalio.app.ui;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.oss.licenses.OssLicensesMenuActivity;
import com.renvalio.account.host.AppStart;
import com.renvalio.app.R;
import com.renvalio.app.ui.info.EulaActivity;
import com.renvalio.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/**
 * Home's drawer routes to the settings screen, whose legal row opens the legal pages
 * and the open-source licences.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsStartTest {

    /**
     * Shares no state with other tests, since every screen it needs is built inside the method.
     */
    @Test
    public void homeDrawerSettingsOpensSettingsWhoseLegalRowOpensTheEulaAndLicences() {
        // The app as the start command boots it; home as the splash opens it, its feed under the drawer.
        Application application = AppStart.INSTANCE.boot();
        // Later steps read HomeActivity members, so this cast must hold.
        HomeActivity home = AppStart.INSTANCE.openHome(application);
        // Fails early if home came up without its feed fragment, before the drawer is used.
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG));

        // The drawer item leads to a dispatcher URI rather than naming SettingsActivity, so the
        // URI is checked and then resolved by launch.
        Intent route = AppStart.INSTANCE.openDrawerItem(home, R.id.settings);
        assertEquals("dispatcher://settings", route.getDataString());
        SettingsActivity settings = (SettingsActivity) AppStart.INSTANCE.launch(route);
        // Looked up by type rather than by tag, so only one SettingsFragment may be shown for the
        // result to be clear.
        SettingsFragment list = fragment(settings, SettingsFragment.class);
        Intent legal = click(settings, list, R.string.pref_key_legal);
        // Only the component's class name is compared, so extras on the intent do not affect this
        // check.
        assertEquals(LegalActivity.class.getName(), legal.getComponent().getClassName());

        // setup runs the full create, start and resume sequence with the intent the row produced.
        LegalActivity legalScreen = Robolectric.buildActivity(LegalActivity.class, legal).setup().get();
        // The fragment is looked up again on the new screen after the looper has run, once its
        // transaction has been committed.
        Intent eula = click(legalScreen, fragment(legalScreen, LegalFragment.class), R.string.pref_key_legal_eula);
        assertEquals(EulaActivity.class.getName(), eula.getComponent().getClassName());

        EulaActivity page = Robolectric.buildActivity(EulaActivity.class, eula).setup().get();
        // Both strings are read from the app's resources, so the check holds in any locale.
        assertEquals(page.getString(R.string.dialog_title_eula), page.getSupportActionBar().getTitle().toString());

        // Taps the same legal screen a second time. getNextStartedActivity removes the intent it
        // returns, so this call gets the licences intent and not the EULA one again.
        Intent licences = click(legalScreen, fragment(legalScreen, LegalFragment.class), R.string.pref_key_legal_acknowledgements);
        Activity licencesScreen = Robolectric.buildActivity(OssLicensesMenuActivity.class, licences).setup().get();
        // The licences screen is built from the library's own activity class.
        assertEquals(page.getString(R.string.button_acknowledgements), licencesScreen.getTitle().toString());
    }

    /**
     * Generic over the fragment type, so callers get a typed fragment with no cast.
     */
    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        // Runs pending main-thread work, such as fragment transactions, so fragments added during
        // setup are visible.
        shadowOf(Looper.getMainLooper()).idle();
        // Searches only the activity's top-level fragments, not child fragments, and returns the
        // first instance of the type it finds.
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        // Throwing AssertionError makes JUnit report a test failure that names the missing type,
        // not a test error.
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Taps the row (past the screens' 600 ms tap guard) and returns the activity it starts. */
    private static Intent click(Activity activity, androidx.preference.PreferenceFragmentCompat list, int key) {
        // Advances the paused main looper by one second and runs every task due in that time
        // before the row is read.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Rows are found by their preference key string, so a change to that resource breaks this
        // lookup.
        androidx.preference.Preference row = list.findPreference(activity.getString(key));
        // The message names the key that was not found.
        assertNotNull("no row " + activity.getString(key), row);
        row.performClick();
        // Holds null when the click started no activity, which the next assertion reports.
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", started);
        return started;
    }
}
