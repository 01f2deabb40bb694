/*
 * Defines the contract shared by the article stores: synchronous lookups, a save and a reset, and
 * an asynchronous load reported through LoadArticlesCallback.
 */
package com.renvalio.helpcentre.repository.article.source

import android.util.LongSparseArray

import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.model.articles.Section

interface ArticleSource {

    fun getArticleById(articleId: Long): Article?

    fun getArticles(): List<Article>

    fun getArticlesForSectionId(sectionId: Long): List<Article>

    fun getSectionForId(sectionId: Long): Section?

    fun getSections(): LongSparseArray<Section>

    fun hasArticles(): Boolean

    fun loadArticles(callback: LoadArticlesCallback)

    @Throws(IllegalAccessException::class)
    fun reset()

    fun saveArticles(articles: List<Article>)

    /**
     * The implementations shown call at most one of these per loadArticles call, and the memory
     * source calls none.
     */
    interface LoadArticlesCallback {
        fun onArticlesLoaded(articles: List<Article>)
        fun onArticlesNotAvailable()
        fun onFailure(t: Throwable)
    }

    companion object {
        const val SOURCE_MEMORY = "MEMORY"
        const val SOURCE_NETWORK = "NETWORK"
    }

}
