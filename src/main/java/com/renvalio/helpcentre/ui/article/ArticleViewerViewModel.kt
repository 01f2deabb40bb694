/*
 * Loads an article and its contact actions for an article id and exposes each load as LiveData.
 * Writing articleId runs both switchMaps, which call loadActions and loadArticles. Each of these
 * posts into one private MutableLiveData that is reused for every id, and returns it. Actions come
 * from the consumer help API inside launch, or straight from the configured customisation. The
 * article comes from a repository callback, which also stores the found article for
 * getArticleTitle.
 */
package com.renvalio.helpcentre.ui.article

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.switchMap

import arrow.core.Either

import com.renvalio.error.model.BoomResult
import com.renvalio.error.model.toSuccess
import com.renvalio.helpcentre.error.HelpCentreCause
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.repository.article.ArticleRepository
import com.renvalio.helpcentre.repository.article.source.ArticleSource
import com.renvalio.utilities.BaseViewModel

import kotlinx.coroutines.launch

internal class ArticleViewerViewModel(
    private val helpCentreConfiguration: HelpCentreConfiguration,
    private val articleRepository: ArticleRepository,
    private val consumerHelpApi: ConsumerHelpApiService
) : BaseViewModel() {

    /**
     * Set only inside onArticlesLoaded. It stays null until articles load, and becomes null again
     * if the id is not found.
     */
    var article: Article? = null

    /**
     * Setting an id starts both loads below, but only while actionsData or articlesData has an
     * active observer.
     */
    val articleId = MutableLiveData<Long>()

    private val actionsResult = MutableLiveData<BoomResult<List<Action>, HelpCentreCause>>()
    val actionsData: LiveData<BoomResult<List<Action>, HelpCentreCause>> =
        articleId.switchMap { loadActions(it) }
    private val articleResult = MutableLiveData<BoomResult<Article, HelpCentreCause>>()
    val articlesData: LiveData<BoomResult<Article, HelpCentreCause>> =
        articleId.switchMap { loadArticles(it) }

    /**
     * Every id gets back the same actionsResult instance, so results arrive through postValue
     * rather than through a new LiveData.
     */
    private fun loadActions(id: Long): MutableLiveData<BoomResult<List<Action>, HelpCentreCause>> {
        if (helpCentreConfiguration.isPersonalisedHelpEnabled()) {
            launch {
                // On success the Right value carries the article customisation, and its
                // topLevelActions are posted.
                val result = consumerHelpApi.getArticleCustomisation(id)
                when (result) {
                    is Either.Right -> actionsResult.postValue(toSuccess(result.b.topLevelActions))
                    // Fall back to the configured customisation when the request fails
                    is Either.Left -> actionsResult.postValue(toSuccess(helpCentreConfiguration.customisation!!.topLevelActions))
                }
            }
        } else {
            // Without personalised help the configured actions are posted at once. customisation
            // must be non-null, or the !! throws.
            actionsResult.postValue(toSuccess(helpCentreConfiguration.customisation!!.topLevelActions))
        }
        return actionsResult
    }

    private fun loadArticles(id: Long): MutableLiveData<BoomResult<Article, HelpCentreCause>> {
        articleRepository.loadArticles(object : ArticleSource.LoadArticlesCallback {
            override fun onArticlesLoaded(articles: List<Article>) {
                // The loaded list is not used. The article is looked up by id in the repository
                // after loading finishes.
                article = articleRepository.getArticleById(id)
                if (article == null) {
                    // A missing id becomes NO_ARTICLE_FOUND, and the binder's observeArticle shows
                    // it as the no-article state.
                    articleResult.postValue(BoomResult.error(HelpCentreCause.NO_ARTICLE_FOUND))
                } else {
                    articleResult.postValue(BoomResult.success(article!!))
                }
            }
            override fun onArticlesNotAvailable() {
                // Unavailable articles and thrown failures are reported with different causes.
                articleResult.postValue(BoomResult.error(HelpCentreCause.NETWORK_ERROR_LOADING_ARTICLES))
            }
            override fun onFailure(t: Throwable) {
                articleResult.postValue(BoomResult.error(HelpCentreCause.ERROR_LOADING_ARTICLES))
            }
        })

        return articleResult
    }

    fun getArticleTitle(): String {
        // Returns an empty string both when no article is stored and when its title is null.
        return if (article != null) article!!.title ?: "" else ""
    }
}
