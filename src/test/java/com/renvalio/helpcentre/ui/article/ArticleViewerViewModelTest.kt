package com.renvalio.helpcentre.ui.article

import android.app.Application
import android.os.Looper
import com.renvalio.analytics.EventLogger
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.configuration.network.Environment
import com.renvalio.configuration.network.NetworkConfig
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.configuration.network.VersionNameProvider
import com.renvalio.error.model.BoomResult
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.analytics.ZopimAnalytics
import com.renvalio.helpcentre.config.HelpCentreConfig
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.consumerhelp.ActionType
import com.renvalio.helpcentre.network.ArticleApiService
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.repository.article.ArticleRepository
import com.renvalio.helpcentre.repository.article.source.ArticleAmazonS3Source
import com.renvalio.helpcentre.repository.article.source.ArticleMemorySource
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.KirkConfiguration
import com.renvalio.kirk.KirkLogSanitizer
import com.renvalio.logging.CrashLogger
import okhttp3.OkHttpClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.lang.reflect.Proxy
import java.util.Locale

/**
 * HE3: an article opens with its text from the help articles and the ways to get more help that
 * the consumer help API (the backend stand-in) offers for it.
 */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ArticleViewerViewModelTest {

    private fun <T> noOp(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null })

    /** A UK app on the LOCAL environment with personalised help on. */
    private val configuration = Proxy.newProxyInstance(
        HelpCentreConfiguration::class.java.classLoader, arrayOf(HelpCentreConfiguration::class.java)
    ) { _, method, _ ->
        when (method.name) {
            "getCurrentNetworkConfig" -> HelpCentreConfig.countryConfigurations.getValue(CountryCode.UK).networkConfig[Environment.LOCAL]
            "getArticleLocale" -> Locale.UK
            "isPersonalisedHelpEnabled" -> true
            else -> null
        }
    } as HelpCentreConfiguration

    @Test
    fun anArticleOpensWithItsActions() {
        LocalBackend.ensureStarted()
        val application = RuntimeEnvironment.getApplication()
        val consumerHelpApiService = ConsumerHelpApiService(
            CountryCode.UK,
            RenvaLioPreferences.init(application),
            NetworkConfiguration(NetworkConfig(application), VersionNameProvider(application), CountryCode.UK, Environment.LOCAL),
            Kirk(object : KirkConfiguration() {
                override fun applyDefaultFields(defaultFields: HashMap<String, Any>) = Unit
                override fun getUrl() = "http://localhost:8080/logs"
            }, KirkLogSanitizer(), false),
            configuration,
            OkHttpClient(),
            noOp(CrashLogger::class.java),
            HelpCentreAnalytics(noOp(EventLogger::class.java), ZopimAnalytics()),
            DefaultCoroutineContexts
        )
        val articleRepository = ArticleRepository(
            ArticleMemorySource(),
            ArticleAmazonS3Source(ArticleApiService(OkHttpClient(), configuration), configuration)
        )
        val viewModel = ArticleViewerViewModel(configuration, articleRepository, consumerHelpApiService)
        viewModel.articlesData.observeForever { }
        viewModel.actionsData.observeForever { }

        viewModel.articleId.value = 360003L
        val deadline = System.currentTimeMillis() + 10_000
        while ((viewModel.articlesData.value !is BoomResult.Success || viewModel.actionsData.value !is BoomResult.Success)
            && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }

        assertEquals("How do refunds work?", viewModel.getArticleTitle())
        val actionTypes = (viewModel.actionsData.value as BoomResult.Success).value!!.map { it.type }
        assertTrue(actionTypes.containsAll(listOf(ActionType.LIVECHAT, ActionType.MAIL)))
    }
}
