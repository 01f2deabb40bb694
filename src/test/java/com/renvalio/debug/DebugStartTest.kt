package com.renvalio.debug

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.preference.ListPreference as FrameworkListPreference
import android.preference.PreferenceCategory
import android.preference.PreferenceFragment
import android.widget.TextView
import androidx.preference.ListPreference
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.navigation.NavigationView
import com.jakewharton.processphoenix.ProcessPhoenix
import com.renvalio.account.host.AppStart
import com.renvalio.app.JEBaseApplication
import com.renvalio.app.deeplink_tester.DeepLinkTesterActivity
import com.renvalio.app.links.DeepLinkDispatcherActivity
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.configuration.experiment.OptimizelyExperimentsActivity
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagActivity
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.splash.ui.SplashActivity
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeout
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.experimental.LazyApplication
import com.renvalio.app.R as AppR
import com.renvalio.configuration.ui.R as FlagsR
import com.renvalio.navigation.R as NavigationR
import com.renvalio.test_uitools.deeplink_tester.R as TesterR

/**
 * The debug jobs from the app's start: home's drawer opens the debug screen through Dispatcher.
 */
@RunWith(RobolectricTestRunner::class)
@LazyApplication(LazyApplication.LazyLoad.ON)
class DebugStartTest {

    /**
     * DebugPreferences is kept for the process, and tests after this one run in the same process:
     * the environment a test chose goes back to the one the start command boots on.
     */
    @After
    fun backToLocal() {
        DebugPreferences.getInstance().edit().putDebugEnvironment("LOCAL").commit()
        System.clearProperty("robolectric.useRealSpinnerSelection")
    }

    /** The debug screen as the drawer's "Debug settings" opens it (dispatcher://debug). */
    private fun debugScreen(): DebugActivity {
        val home = AppStart.openHome(AppStart.boot())
        val route = AppStart.openDrawerItem(home, AppR.id.debug_settings)
        assertEquals("dispatcher://debug", route.dataString)
        return AppStart.launch(route) as DebugActivity
    }

    private fun DebugActivity.rows() = supportFragmentManager.findFragmentById(android.R.id.content) as DebugFragment

    /** The drawer routes to the debug screen, which shows its 17 rows on the app's environment. */
    @Test
    fun drawerDebugSettingsOpensTheDebugScreen() {
        val rows = debugScreen().rows()

        assertEquals(17, rows.preferenceScreen.preferenceCount)
        assertEquals("LOCAL", rows.findPreference<ListPreference>(rows.getString(R.string.pref_debug_key_api_server))!!.summary)
    }

    /** Another environment chosen on the debug screen is stored and the app restarts at the splash on it. */
    @Test
    fun choosingAnotherEnvironmentRestartsTheAppOnIt() {
        val debug = debugScreen()

        debug.rows().findPreference<ListPreference>(debug.getString(R.string.pref_debug_key_api_server))!!.value = "LIVE"

        assertEquals(Environment.LIVE, JEBaseApplication.getEnvironment())
        val rebirth = AppStart.nextStarted(debug)
        assertEquals(ProcessPhoenix::class.java.name, rebirth.component!!.className)
        val restart = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
    }

    /** The debug screen's flag and Optimizely rows turn a flag off for the app's next start and force a variant on the app. */
    @Test
    fun theDebugScreenOverridesAFlagAndForcesAnOptimizelyVariant() {
        val debug = debugScreen()
        val experiments = AppComponent.instance.experimentManager()
        runBlocking { withTimeout(20_000) { experiments.getInitialisation().first { it } } }

        debug.rows().findPreference<androidx.preference.Preference>(debug.getString(R.string.pref_debug_feature_flags_key))!!.performClick()
        val flags = AppStart.launch(AppStart.nextStarted(debug)) as FeatureFlagActivity
        flags.findViewById<android.widget.Spinner>(FlagsR.id.spinner_feature_flag_filter).setSelection(1)
        val flag = category<FrameworkListPreference>(flags, FlagsR.id.fragment_layout, FlagsR.string.flags_category_key, Flag.OFFERS_FIRST_TIME_CUSTOMER.key)
        flag.value = flags.getString(FlagsR.string.false_value)
        val restarted = AppStart.openHome(flags.application)
        assertFalse(restarted.findViewById<NavigationView>(AppR.id.navigation_view).menu.findItem(NavigationR.id.offers).isVisible)

        debug.rows().findPreference<androidx.preference.Preference>(debug.getString(R.string.optimizely_experiments_key))!!.performClick()
        val optimizely = AppStart.launch(AppStart.nextStarted(debug)) as OptimizelyExperimentsActivity
        val experiment = category<FrameworkListPreference>(optimizely, android.R.id.content, FlagsR.string.optimizely_experiments_category_key)
        // As the row's dialog does with the variant tapped.
        if (experiment.onPreferenceChangeListener.onPreferenceChange(experiment, "variant_B")) experiment.value = "variant_B"
        assertEquals("variant_B", experiments.getForcedOrActiveVariantForExperimentKey(experiment.key))
    }

    /** The Deep link tester row opens the tester on the IE build's links; a link tapped and opened starts the activity it routes to. */
    @Test
    fun theDeepLinkTesterOpensALinkOfTheIeBuild() {
        val debug = debugScreen()
        // As on a device: starting an intent no activity takes throws, and a spinner tells its
        // listener of a new selection after its layout, not from within setSelection.
        shadowOf(debug.application).checkActivities(true)
        System.setProperty("robolectric.useRealSpinnerSelection", "true")

        debug.rows().findPreference<androidx.preference.Preference>(debug.getString(R.string.pref_debug_key_deeplinks_tester))!!.performClick()
        val tester = AppStart.launch(AppStart.nextStarted(debug)) as DeepLinkTesterActivity
        val list = tester.findViewById<RecyclerView>(TesterR.id.deepLinkList).also { AppStart.laidOut(it) }
        fun row(position: Int) = list.findViewHolderForAdapterPosition(position)!!.itemView
        fun link(position: Int) = listOf(TesterR.id.schemahost, TesterR.id.help).joinToString("") { row(position).findViewById<TextView>(it).text }
        assertEquals(listOf("https://www.renvalio.example/results?postcode=<postcode>&cuisine=<cusine>&lat=<lat>&long=<long>",
            "https://www.renvalio.example/area/<place name/post code>", "https://www.renvalio.example/chain/<chain>"),
            (1 until list.adapter!!.itemCount).map { link(it) })

        row(2).performClick()
        AppStart.laidOut(list)
        row(0).findViewById<android.view.View>(TesterR.id.lookupButton).performClick()

        val opened = AppStart.resolved(AppStart.nextStarted(tester))
        assertEquals("https://www.renvalio.example/area/D02X285", opened.dataString)
        assertEquals(DeepLinkDispatcherActivity::class.java.name, opened.component!!.className)
    }

    /** The row [row] (else the first) of the category [key] of the framework preference screen shown in [container]. */
    @Suppress("DEPRECATION", "UNCHECKED_CAST")
    private fun <T> category(activity: Activity, container: Int, key: Int, row: String? = null): T {
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = activity.fragmentManager.findFragmentById(container) as PreferenceFragment
        val category = fragment.findPreference(activity.getString(key)) as PreferenceCategory
        return (if (row == null) category.getPreference(0) else category.findPreference(row)) as T
    }
}
