package com.renvalio.helpcentre.ui.article

import android.app.Application
import android.webkit.WebView
import android.widget.TextView
import com.renvalio.dispatcher.HelpDispatcher
import com.renvalio.helpcentre.HelpHost
import com.renvalio.helpcentre.HelpHost.idleUntil
import com.renvalio.helpcentre.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config

/**
 * HE3: a help article link (dispatcher://help_article) opens the article with its text from the
 * backend stand-in.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleViewerActivityTest {

    @Test
    fun theArticleLinkOpensTheArticle() {
        val application = RuntimeEnvironment.getApplication()
        HelpHost.start(application)
        val intent = HelpDispatcher().createHelpArticleScreenIntent(application, "360003")
        assertEquals(ArticleViewerActivity::class.java.name, application.packageManager.resolveActivity(intent, 0)!!.activityInfo.name)

        val activity = Robolectric.buildActivity(ArticleViewerActivity::class.java, intent).setup().get()
        val body = activity.findViewById<WebView>(R.id.tv_article_body)
        idleUntil { shadowOf(body).lastLoadDataWithBaseURL != null }

        assertEquals("How do refunds work?", activity.findViewById<TextView>(R.id.tv_article_title).text.toString())
        assertTrue(shadowOf(body).lastLoadDataWithBaseURL.data.startsWith("Refunds go back to the card"))
    }
}
