/*
 * Combines an in-memory ArticleSource with a network one. Every lookup reads memory, and only
 * loading falls through to the network, when memory holds no articles. A successful network load
 * is written into memory before the caller's callback runs, so later synchronous getters see the
 * fetched data.
 */
package com.renvalio.helpcentre.repository.article

import android.util.LongSparseArray

import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.model.articles.Section
import com.renvalio.helpcentre.repository.article.source.ArticleSource

class ArticleRepository(private val memoryArticleSource: ArticleSource,
                        private val networkArticleSource: ArticleSource) : ArticleSource {

    override fun getArticleById(articleId: Long): Article? = memoryArticleSource.getArticleById(articleId)

    /**
     * Uses memory if it holds any article; otherwise it asks the network source's synchronous
     * getter.
     */
    override fun getArticles(): List<Article> = if (memoryArticleSource.hasArticles()) memoryArticleSource.getArticles() else networkArticleSource.getArticles()

    override fun getArticlesForSectionId(sectionId: Long): List<Article> = memoryArticleSource.getArticlesForSectionId(sectionId)

    override fun getSectionForId(sectionId: Long): Section? = memoryArticleSource.getSectionForId(sectionId)

    override fun getSections(): LongSparseArray<Section> = memoryArticleSource.getSections()

    override fun hasArticles(): Boolean = memoryArticleSource.hasArticles()

    override fun loadArticles(callback: ArticleSource.LoadArticlesCallback) {
        // An empty cache counts as not loaded, so saving an empty list leads to a fresh network
        // request on the next load.
        if (memoryArticleSource.hasArticles()) {
            callback.onArticlesLoaded(memoryArticleSource.getArticles())
        } else {
            networkArticleSource.loadArticles(object : ArticleSource.LoadArticlesCallback {
                override fun onArticlesLoaded(articles: List<Article>) {
                    // Saving comes before notifying so that the callback can already query
                    // articles and sections from memory.
                    saveArticles(articles)
                    callback.onArticlesLoaded(articles)
                }
                override fun onArticlesNotAvailable() = callback.onArticlesNotAvailable()
                override fun onFailure(t: Throwable) = callback.onFailure(t)
            })
        }
    }

    @Throws(IllegalAccessException::class)
    override fun reset() {
        networkArticleSource.reset()
        memoryArticleSource.reset()
    }

    override fun saveArticles(articles: List<Article>) = memoryArticleSource.saveArticles(articles)

}
