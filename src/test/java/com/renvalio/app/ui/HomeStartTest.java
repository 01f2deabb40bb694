package com.renvalio.app.ui;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.google.android.material.navigation.NavigationView;
import com.renvalio.account.host.AppStart;
import com.renvalio.app.R;
import com.renvalio.home.HomeFragment;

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

/** SH3: the home screen of the app's start, and its drawer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeStartTest {

    @Before
    public void setUp() {
        // The app as the start command boots it: LOCAL, Firebase and Facebook before its onCreate.
        AppStart.INSTANCE.boot();
    }

    @Test
    public void homeDrawerSettingsOpensTheSettingsScreen() throws InterruptedException {
        // Home as the splash opens it: it shows its feed under the drawer.
        Intent home = new Intent(Intent.ACTION_VIEW,
                Uri.parse("dispatcher://global_home?createActivityStack=false"))
                .setClass(RuntimeEnvironment.getApplication(), HomeActivity.class);
        HomeActivity activity = Robolectric.buildActivity(HomeActivity.class, home).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(activity.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG));

        NavigationView drawer = activity.findViewById(R.id.navigation_view);
        drawer.getMenu().performIdentifierAction(R.id.settings, 0);

        assertEquals("dispatcher://settings", nextStarted(activity).getDataString());
    }

    /** Runs the main looper until the activity starts another, for up to 20 s. */
    private static Intent nextStarted(android.app.Activity activity) throws InterruptedException {
        long until = System.currentTimeMillis() + 20_000;
        Intent intent = null;
        while (intent == null && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            intent = shadowOf(activity).getNextStartedActivity();
            if (intent == null) Thread.sleep(20);
        }
        assertNotNull("nothing started", intent);
        return intent;
    }
}
