package com.renvalio.helpcentre.ui.bot

import android.app.Application
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.helpcentre.HelpCentreIntentCreator
import com.renvalio.helpcentre.HelpHost
import com.renvalio.helpcentre.HelpHost.idleUntil
import com.renvalio.helpcentre.HelpHost.texts
import com.renvalio.helpcentre.R
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config

/**
 * HE7: the support bot takes the consumer's opening question and answers it with the matching
 * help article, over the Direct Line API that the backend stand-in answers.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class BotActivityTest {

    @Test
    fun theBotAnswersTheOpeningQuestionWithTheMatchingArticle() {
        val application = RuntimeEnvironment.getApplication()
        HelpHost.start(application)
        val intent = HelpCentreIntentCreator.newBotActivity(application, "Something was missing from my order")

        val activity = Robolectric.buildActivity(BotActivity::class.java, intent).setup().get()
        val list = activity.findViewById<RecyclerView>(R.id.rv_bot_list)
        idleUntil { texts(list).any { it.contains("we will refund them") } }

        val texts = texts(list)
        assertTrue(texts.toString(), texts.contains("Something was missing from my order"))
        assertTrue(texts.toString(), texts.any { it.contains("we will refund them") })
    }
}
