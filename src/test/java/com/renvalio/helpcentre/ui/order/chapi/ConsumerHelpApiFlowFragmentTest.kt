package com.renvalio.helpcentre.ui.order.chapi

import android.app.Application
import com.renvalio.backend.LocalBackend
import com.renvalio.dispatcher.HelpDispatcher
import com.renvalio.helpcentre.HelpHost
import com.renvalio.helpcentre.HelpHost.idleUntil
import com.renvalio.helpcentre.HelpHost.texts
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreActivity
import com.renvalio.helpcentre.ui.helpcentre.HelpCentreFragment
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * HE5: from the help centre of a signed-in consumer, the guided order help opens its first step,
 * served by the backend stand-in: the status check of the consumer's order.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ConsumerHelpApiFlowFragmentTest {

    @Test
    fun theOrderHelpFlowOpensWithTheOrdersStatus() {
        val application = RuntimeEnvironment.getApplication()
        HelpHost.start(application, signedIn = true)
        val intent = HelpDispatcher().createHelpCentreScreenIntent(application, "740001", null)
        val activity = Robolectric.buildActivity(HelpCentreActivity::class.java, intent).setup().get()
        val helpCentre = activity.supportFragmentManager.findFragmentById(R.id.help_centre_container) as HelpCentreFragment

        helpCentre.chapiGet(LocalBackend.ensureStarted() + "consumerhelp/orders/UK/740001/status")
        var flow: ConsumerHelpApiFlowFragment? = null
        idleUntil {
            flow = activity.supportFragmentManager.findFragmentByTag("ChApiFlowFragment") as ConsumerHelpApiFlowFragment?
            flow?.view?.let { view -> texts(view).any { it.startsWith("Your order from") } } ?: false
        }

        val texts = texts(flow!!.requireView())
        assertTrue(texts.toString(), texts.contains("Your order from Forno Ludgate is delivered."))
        assertTrue(texts.toString(), texts.contains("Call Forno Ludgate"))
    }
}
