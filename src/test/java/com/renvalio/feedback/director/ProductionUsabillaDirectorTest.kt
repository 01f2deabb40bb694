/*
 * A Robolectric test that builds the director from a real DynamicConfig over a set-up
 * FragmentActivity, then shows the passive form whose id that config supplies. It then sends the
 * close-form local broadcast twice, idling the main looper after each one. The test checks that a
 * load result arrived and that onFormClosed ran once.
 */
package com.renvalio.feedback.director

import android.app.Application
import android.content.Intent
import android.os.Looper
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.renvalio.app.prefs.DebugPreferences
import com.renvalio.configuration.DynamicConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * The feedback form configured in the manifest loads, and its close ends the screen once.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductionUsabillaDirectorTest {

    @Test
    fun theConfiguredFormLoadsAndItsCloseIsReportedOnce() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The form id is read with !!, so a config without one fails here with a
        // NullPointerException.
        val dynamicConfig = DynamicConfig(activity.application, DebugPreferences.init(activity))
        val director = ProductionUsabillaDirector(activity, dynamicConfig)
        var loaded: Any? = null
        var closed = 0

        director.showPassiveFeedbackForm(
            activity, dynamicConfig.usabillaFeedbackFormId!!, null, null,
            onLoadSuccess = { loaded = it }, onLoadFail = {}, onFormClosed = { closed++ }
        )
        // LocalBroadcastManager delivers on the main looper, so idle runs the receivers. The
        // second round checks that the close is not reported again.
        repeat(2) {
            LocalBroadcastManager.getInstance(activity).sendBroadcast(Intent("com.usabilla.closeForm"))
            shadowOf(Looper.getMainLooper()).idle()
        }

        assertNotNull(loaded)
        assertEquals(1, closed)
    }
}
