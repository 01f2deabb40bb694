/*
 * A Robolectric test that builds ArticleRepository from a memory source and a source reading
 * through ArticleApiService. Both are configured by a proxy that answers the UK LOCAL network
 * config and Locale.UK. loadArticles calls back asynchronously, so the test pumps the main looper
 * until articles arrive or a deadline passes. It then checks the UK titles, the sorted section
 * names and the size of the Orders section.
 */
package com.renvalio.helpcentre.repository.article

import android.app.Application
import android.os.Looper
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.helpcentre.config.HelpCentreConfig
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.network.ArticleApiService
import com.renvalio.helpcentre.repository.article.source.ArticleAmazonS3Source
import com.renvalio.helpcentre.repository.article.source.ArticleMemorySource
import com.renvalio.helpcentre.repository.article.source.ArticleSource
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * The help centre's articles come from the backend stand-in for the app's locale and are
 * browsed by section.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleRepositoryTest {

    /** The help centre configuration of a UK app pointed at the LOCAL environment. */
    private val configuration = Proxy.newProxyInstance(
        HelpCentreConfiguration::class.java.classLoader, arrayOf(HelpCentreConfiguration::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getCurrentNetworkConfig" -> HelpCentreConfig.countryConfigurations.getValue(CountryCode.UK).networkConfig[Environment.LOCAL]
            "getArticleLocale" -> Locale.UK
            else -> null
        }
    } as HelpCentreConfiguration

    @Test
    fun articlesOfTheLocaleAreLoadedAndGroupedBySection() {
        LocalBackend.ensureStarted()
        val repository = ArticleRepository(
            ArticleMemorySource(),
            ArticleAmazonS3Source(ArticleApiService(OkHttpClient(), configuration), configuration)
        )
        var loaded: List<Article>? = null
        repository.loadArticles(object : ArticleSource.LoadArticlesCallback {
            override fun onArticlesLoaded(articles: List<Article>) {
                loaded = articles
            }

            // Either failure callback ends the test at once instead of leaving it to time out in
            // the wait loop.
            override fun onArticlesNotAvailable() = throw AssertionError("not available")

            override fun onFailure(t: Throwable) = throw AssertionError(t)
        })
        // Retrofit answers on the main thread, as on a device.
        val deadline = System.currentTimeMillis() + 10_000
        // Each pass runs queued main-looper work, then sleeps 20 ms so the network thread can
        // progress. After 10 000 ms the loop stops and loaded!! below fails with a
        // NullPointerException.
        while (loaded == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        val titles = loaded!!.map { it.title }
        assertTrue(titles.contains("Where is my order?"))
        // The Irish articles are not the UK app's.
        assertTrue(titles.none { it == "Paying by card or cash" })
        val sections = repository.getSections()
        // getSections is read by index through size and valueAt; the names are sorted so the order
        // of its keys does not matter.
        val names = (0 until sections.size()).map { sections.valueAt(it).name }.sorted()
        assertEquals(listOf("Account", "Orders", "Payments"), names)
        val ordersSection = (0 until sections.size()).map { sections.valueAt(it) }.single { it.name == "Orders" }
        // Looks up articles by the section's id, not its name; two are expected under Orders.
        assertEquals(2, repository.getArticlesForSectionId(ordersSection.id).size)
    }
}
