/*
 * Holds the article list and a section index in memory. Each save replaces the articles, while
 * sections accumulate until reset.
 */
package com.renvalio.helpcentre.repository.article.source

import android.util.LongSparseArray

import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.model.articles.Section

class ArticleMemorySource : ArticleSource {

    private val articles = ArrayList<Article>()
    private val sections = LongSparseArray<Section>()

    override fun getArticleById(articleId: Long): Article? = articles.firstOrNull { it.id == articleId }

    /**
     * Returns the live backing list, so later saves or resets change what a caller holds.
     */
    override fun getArticles(): List<Article> = articles

    /**
     * Builds a new list on each call. An empty cache or an unknown section id yields an empty
     * list.
     */
    override fun getArticlesForSectionId(sectionId: Long): List<Article> = ArrayList<Article>().apply {
        val sectionArticles = if (hasArticles()) articles.filter { it.sectionId == sectionId } else emptyList()
        for (sectionArticle in sectionArticles)
            add(sectionArticle)
    }

    override fun getSectionForId(sectionId: Long): Section? = sections[sectionId]

    override fun getSections(): LongSparseArray<Section> = sections

    override fun hasArticles(): Boolean = articles.isNotEmpty()

    override fun loadArticles(callback: ArticleSource.LoadArticlesCallback) { /* no-op */ }

    override fun reset() {
        articles.clear()
        sections.clear()
    }

    override fun saveArticles(articles: List<Article>) {
        this.articles.clear()
        this.articles.addAll(articles)

        // filter finishes before any put, so within one batch the last article's name wins for a
        // new section id. Ids already stored keep their earlier name.
        articles.filter {
            sections[it.sectionId] == null
        }.forEach {
            sections.put(it.sectionId, Section(it.sectionId, it.sectionName))
        }
    }
}
