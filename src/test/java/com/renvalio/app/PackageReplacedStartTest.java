package com.renvalio.app;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;

import com.facebook.FacebookSdk;
import com.google.firebase.FirebaseApp;
import com.renvalio.backend.LocalBackend;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.io.File;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** SH13: after an upgrade the app's own receiver deletes the cache folders older versions left. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PackageReplacedStartTest {

    /** The monitor keeps callbacks weakly; this field keeps it alive. */
    private static ApplicationLifecycleCallback beforeOnCreate;

    @Before
    public void setUp() {
        // As HomeStartTest: the LOCAL environment, Firebase and Facebook before the graph is built.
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
    public void packageReplacedDeletesTheLegacyHttpCache() throws InterruptedException {
        Application app = RuntimeEnvironment.getApplication();
        File cache = app.getExternalCacheDir() != null ? app.getExternalCacheDir() : app.getCacheDir();
        File legacy = new File(cache, "HttpCache");
        assertTrue(new File(legacy, "journal").getParentFile().mkdirs());

        // The system's broadcast, to the receiver the manifest registers.
        app.sendBroadcast(new Intent(Intent.ACTION_MY_PACKAGE_REPLACED).setPackage(app.getPackageName()));
        long until = System.currentTimeMillis() + 10_000;
        while (legacy.exists() && System.currentTimeMillis() < until) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(50);
        }
        assertFalse("legacy cache still there", legacy.exists());
    }
}
