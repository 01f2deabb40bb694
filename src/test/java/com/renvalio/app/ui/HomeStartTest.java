package com.renvalio.app.ui;

import android.app.Application;
import android.content.Intent;

import com.renvalio.account.host.AppStart;
import com.renvalio.app.R;
import com.renvalio.home.HomeFragment;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/** SH3: the home screen of the app's start, and its drawer. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class HomeStartTest {

    @Test
    public void homeDrawerSettingsOpensTheSettingsScreen() {
        // The app as the start command boots it; home as the splash opens it, its feed under the drawer.
        Application application = AppStart.INSTANCE.boot();
        HomeActivity home = AppStart.INSTANCE.openHome(application);
        assertNotNull(home.getSupportFragmentManager().findFragmentByTag(HomeFragment.TAG));

        Intent settings = AppStart.INSTANCE.openDrawerItem(home, R.id.settings);

        assertEquals("dispatcher://settings", settings.getDataString());
        assertEquals(SettingsActivity.class.getName(), settings.getComponent().getClassName());
    }
}
