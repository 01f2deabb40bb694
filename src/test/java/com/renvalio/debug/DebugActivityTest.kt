package com.renvalio.debug

import android.app.Application
import android.content.Intent
import android.os.Looper
import android.preference.PreferenceCategory
import androidx.preference.Preference
import androidx.preference.ListPreference
import com.jakewharton.processphoenix.ProcessPhoenix
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.flags.FlagsFactory
import com.renvalio.configuration.flags.feature.FeatureFlagActivity
import com.renvalio.configuration.flags.feature.FeatureFlagFragment
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.DebugDispatcher
import com.renvalio.network.AuthStateProvider
import com.renvalio.splash.ui.SplashActivity
import com.facebook.FacebookSdk
import com.google.firebase.FirebaseApp
import com.squareup.otto.Bus
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * PL2 (the debug screen, opened through Dispatcher.Debug), PL3 (switch environment, then restart)
 * and PL4 (override the local feature flags from the debug screen).
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugActivityTest {

    private val application = RuntimeEnvironment.getApplication()

    @Before
    fun setUp() {
        // As the Firebase init provider does when the app's process starts.
        if (FirebaseApp.getApps(application).isEmpty()) FirebaseApp.initializeApp(application)
        // As the Facebook SDK's init provider does; the debug build logs analytics, Facebook's too.
        FacebookSdk.setApplicationId("0")
        FacebookSdk.setClientToken("0")
        @Suppress("DEPRECATION")
        FacebookSdk.sdkInitialize(application)
        AppComponent.initAppComponent(
            application, AuthStateProvider.NOOP, TokenUserDetailsProvider { null },
            CountryCode.UK, Environment.LOCAL, Bus(), true, false
        )
        DebugPreferences.getInstance().edit().putDebugEnvironment("LOCAL").commit()
    }

    private fun <T : Preference> debugRow(key: Int): T {
        val activity = Robolectric.buildActivity(DebugActivity::class.java, DebugDispatcher().createDebugScreenIntent(application))
            .setup().get()
        val fragment = activity.supportFragmentManager.findFragmentById(android.R.id.content) as DebugFragment
        return fragment.findPreference(application.getString(key))!!
    }

    private fun environmentRow(): ListPreference = debugRow(R.string.pref_debug_key_api_server)

    @Test
    fun theEnvironmentRowListsEveryEnvironmentAndShowsTheChosenOne() {
        val row = environmentRow()

        assertEquals(Environment.values().map { it.toString() }.sorted(), row.entries.map { it.toString() }.sorted())
        assertEquals("LOCAL", row.summary)
    }

    @Test
    fun choosingAnotherEnvironmentStoresItAndRestartsAtTheSplashScreen() {
        environmentRow().value = "LIVE"

        assertEquals("LIVE", DebugPreferences.getInstance().debugEnvironment)
        val rebirth = shadowOf(application).nextStartedActivity
        assertEquals(ProcessPhoenix::class.java.name, rebirth.component!!.className)
        val restart = rebirth.getParcelableArrayListExtra<Intent>("phoenix_restart_intents")!!.single()
        assertEquals(SplashActivity::class.java.name, restart.component!!.className)
    }

    @Test
    fun theFeatureFlagsRowOpensTheFlagsScreenWithARowPerBundledDefaultFlag() {
        debugRow<Preference>(R.string.pref_debug_feature_flags_key).performClick()
        val flagsIntent = shadowOf(application).nextStartedActivity
        val flagsActivity = Robolectric.buildActivity(FeatureFlagActivity::class.java, flagsIntent).setup().get()

        flagsActivity.findViewById<android.widget.Spinner>(com.renvalio.configuration.ui.R.id.spinner_feature_flag_filter).setSelection(1)
        shadowOf(Looper.getMainLooper()).idle()

        @Suppress("DEPRECATION")
        val fragment = flagsActivity.fragmentManager.findFragmentById(com.renvalio.configuration.ui.R.id.fragment_layout) as FeatureFlagFragment
        @Suppress("DEPRECATION")
        val category = fragment.findPreference(application.getString(com.renvalio.configuration.ui.R.string.flags_category_key)) as PreferenceCategory
        val bundled = FlagsFactory.getFlagValues(application.resources, com.renvalio.configuration.api.R.raw.features)!!
            .countryFeatureFlags!!.getValue("default").keys
        assertEquals(bundled, (0 until category.preferenceCount).map { category.getPreference(it).key }.toSet())
    }
}
