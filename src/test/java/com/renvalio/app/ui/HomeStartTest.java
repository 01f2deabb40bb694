package com.renvalio.app.ui;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;

import com.facebook.FacebookSdk;
import com.google.android.material.navigation.NavigationView;
import com.google.firebase.FirebaseApp;
import com.renvalio.app.R;
import com.renvalio.backend.LocalBackend;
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

    /** The monitor keeps callbacks weakly; this field keeps it alive. */
    private static ApplicationLifecycleCallback beforeOnCreate;

    @Before
    public void setUp() {
        // As the start command does: the LOCAL environment, and Firebase and Facebook started
        // as their init providers would, before JEApplication's onCreate builds the graph.
        beforeOnCreate = (app, stage) -> {
            if (stage != ApplicationStage.PRE_ON_CREATE) return;
            app.getSharedPreferences("DebugPreferences", Context.MODE_PRIVATE)
                    .edit().putString("DEBUG_ENVIRONMENT", "LOCAL").commit();
            if (FirebaseApp.getApps(app).isEmpty()) FirebaseApp.initializeApp(app);
            if (!FacebookSdk.isInitialized()) FacebookSdk.sdkInitialize(app);
        };
        ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(beforeOnCreate);
        LocalBackend.ensureStarted();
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
