/*
 * Fetches the full article list through a Retrofit service for the configured locale and reports
 * the outcome through a LoadArticlesCallback. Only loadArticles does any work. Every other
 * ArticleSource member throws IllegalAccessException, so reads, saves and resets succeed only on
 * other sources.
 */
package com.renvalio.helpcentre.repository.article.source

import android.util.LongSparseArray

import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.model.articles.ArticleResponse
import com.renvalio.helpcentre.model.articles.Section
import com.renvalio.helpcentre.network.ArticleApiService
import com.renvalio.helpcentre.util.ArticleUtils

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class ArticleAmazonS3Source(private val apiService: ArticleApiService,
                            private val helpCentreConfiguration: HelpCentreConfiguration) : ArticleSource {

    override fun getArticleById(articleId: Long): Article? = throw IllegalAccessException()

    override fun getArticles(): ArrayList<Article> = throw IllegalAccessException()

    override fun getArticlesForSectionId(sectionId: Long): ArrayList<Article> = throw IllegalAccessException()

    override fun getSectionForId(sectionId: Long): Section? = throw  IllegalAccessException()

    override fun getSections(): LongSparseArray<Section> = throw IllegalAccessException()

    override fun hasArticles(): Boolean = throw IllegalAccessException()

    override fun loadArticles(callback: ArticleSource.LoadArticlesCallback) {
        val formattedLocale = ArticleUtils.formatLocaleForServer(helpCentreConfiguration.articleLocale)
        // enqueue runs the call asynchronously, so loadArticles returns before any callback method
        // is invoked.
        apiService.default.fetchArticles(formattedLocale)
                .enqueue(object : Callback<ArticleResponse> {
                    // Transport-level errors, such as no connection or a body that cannot be
                    // parsed, arrive here and are passed on unchanged.
                    override fun onFailure(call: Call<ArticleResponse>, t: Throwable) {
                        callback.onFailure(t)
                    }
                    override fun onResponse(call: Call<ArticleResponse>, response: Response<ArticleResponse>) {
                        // isSuccessful means an HTTP status in 200..299. Any other status, for
                        // example 404 or 500, is reported as articles not available rather than as
                        // a failure.
                        if (response.isSuccessful)
                            callback.onArticlesLoaded(response.body()!!.articles)
                        else
                            callback.onArticlesNotAvailable()
                    }
                })
    }

    @Throws(IllegalAccessException::class)
    override fun reset() = throw IllegalAccessException()

    override fun saveArticles(articles: List<Article>) = throw IllegalAccessException()

}
