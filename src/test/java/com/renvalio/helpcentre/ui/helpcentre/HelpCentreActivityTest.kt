package com.renvalio.helpcentre.ui.helpcentre

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.dispatcher.HelpDispatcher
import com.renvalio.helpcentre.HelpHost
import com.renvalio.helpcentre.HelpHost.idleUntil
import com.renvalio.helpcentre.HelpHost.texts
import com.renvalio.helpcentre.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * HE1: the drawer's help entry (dispatcher://help) opens the help centre, which lists the help
 * articles of the backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class HelpCentreActivityTest {

    @Test
    fun theHelpLinkOpensTheHelpCentreWithTheArticlesOfTheBackend() {
        val application = RuntimeEnvironment.getApplication()
        HelpHost.start(application)
        val intent = HelpDispatcher().createHelpCentreScreenIntent(application, null, null)
        assertEquals(HelpCentreActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(HelpCentreActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_help_centre)
        idleUntil { texts(list).contains("Where is my order?") }

        assertTrue(texts(list).toString(), texts(list).containsAll(listOf("Where is my order?", "How do refunds work?")))
    }
}
