package com.renvalio.splash.ui

import android.provider.Settings
import com.renvalio.account.host.AppStart
import com.renvalio.app.JEApplication
import com.renvalio.app.ui.HomeActivity
import com.renvalio.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.experimental.LazyApplication

/**
 * The app boots, its launcher waits for experiments, then opens home. The device has
 * animations off (the host shows no window for the intro to play in), so the launcher skips the
 * intro as it does on such a device.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashStartTest {

    @Test
    fun launcherOpensHomeOnceExperimentsAreReady() {
        val application = AppStart.boot()
        assertEquals(JEApplication::class.java, application.javaClass)
        Settings.Global.putFloat(application.contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 0f)
        val splash = AppStart.launch(application.packageManager.getLaunchIntentForPackage(application.packageName)!!)
        assertEquals(SplashActivity::class.java, splash.javaClass)

        val started = AppStart.nextStarted(splash)
        assertEquals("dispatcher://global_home?createActivityStack=false", started.dataString)

        val home = AppStart.launch(started) as HomeActivity
        AppStart.idleUntil { home.supportFragmentManager.findFragmentByTag(HomeFragment.TAG) != null }
        assertNotNull(home.supportFragmentManager.findFragmentByTag(HomeFragment.TAG))
        assertEquals(true, splash.isFinishing)
    }
}
