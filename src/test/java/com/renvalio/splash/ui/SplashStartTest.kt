package com.renvalio.splash.ui

import com.renvalio.account.host.AppStart
import com.renvalio.app.ui.HomeActivity
import com.renvalio.home.HomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.GraphicsMode
import org.robolectric.annotation.experimental.LazyApplication

/**
 * SH1, SH2: the app boots, its launcher plays the intro while experiments load, then opens home.
 * Native graphics, as the start command runs: only there is the activity's window shown, and the
 * intro plays only in a shown window.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
class SplashStartTest {

    @Test
    fun launcherOpensHomeOnceExperimentsAreReady() {
        val application = AppStart.boot()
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
