package com.renvalio.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.renvalio.account.host.AppStart;
import com.renvalio.app.R;
import com.renvalio.app.ui.info.EulaActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

/** SH7, SH8: the settings screen that home's drawer routes to, and the legal pages it opens. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class SettingsStartTest {

    @Before
    public void setUp() {
        // The app as the start command boots it: LOCAL, Firebase and Facebook before its onCreate.
        AppStart.INSTANCE.boot();
    }

    @Test
    public void settingsRouteOpensSettingsWhoseLegalRowOpensTheEula() {
        // The drawer's dispatcher://settings, as the manifest resolves it.
        Intent route = new Intent(Intent.ACTION_VIEW, Uri.parse("dispatcher://settings"))
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        ResolveInfo info = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(route, 0);
        assertNotNull("no activity takes dispatcher://settings", info);
        assertEquals(SettingsActivity.class.getName(), info.activityInfo.name);

        SettingsActivity settings = Robolectric.buildActivity(SettingsActivity.class,
                route.setClassName(info.activityInfo.packageName, info.activityInfo.name)).setup().get();
        SettingsFragment list = fragment(settings, SettingsFragment.class);
        Intent legal = click(settings, list, R.string.pref_key_legal);
        assertEquals(LegalActivity.class.getName(), legal.getComponent().getClassName());

        LegalActivity legalScreen = Robolectric.buildActivity(LegalActivity.class, legal).setup().get();
        Intent eula = click(legalScreen, fragment(legalScreen, LegalFragment.class), R.string.pref_key_legal_eula);
        assertEquals(EulaActivity.class.getName(), eula.getComponent().getClassName());

        EulaActivity page = Robolectric.buildActivity(EulaActivity.class, eula).setup().get();
        assertEquals(page.getString(R.string.dialog_title_eula), page.getSupportActionBar().getTitle().toString());
    }

    private static <T extends Fragment> T fragment(FragmentActivity activity, Class<T> type) {
        shadowOf(Looper.getMainLooper()).idle();
        for (Fragment fragment : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(fragment)) return type.cast(fragment);
        }
        throw new AssertionError(type.getSimpleName() + " not shown");
    }

    /** Taps the row (past the screens' 600 ms tap guard) and returns the activity it starts. */
    private static Intent click(Activity activity, androidx.preference.PreferenceFragmentCompat list, int key) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        androidx.preference.Preference row = list.findPreference(activity.getString(key));
        assertNotNull("no row " + activity.getString(key), row);
        row.performClick();
        Intent started = shadowOf(activity).getNextStartedActivity();
        assertNotNull("nothing started", started);
        return started;
    }
}
