package com.renvalio.app;

import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import com.renvalio.account.host.AppStart;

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

/** After an upgrade the app's own receiver deletes the cache folders older versions left. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class PackageReplacedStartTest {

    @Before
    public void setUp() {
        // The app as the start command boots it: LOCAL, Firebase and Facebook before its onCreate.
        AppStart.INSTANCE.boot();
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
