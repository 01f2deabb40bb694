/*
 * Fills a recycled ArticleView from an ArticleNugget for the help-centre list, setting the
 * article's title text and then handing the view the whole Article object.
 */
package com.renvalio.helpcentre.ui.helpcentre.binder

import com.renvalio.helpcentre.model.articles.Article
import com.renvalio.helpcentre.ui.article.view.ArticleView
import com.renvalio.helpcentre.ui.helpcentre.nuggets.ArticleNugget
import com.renvalio.justrecycle.Binder

class ArticleBinder : Binder<ArticleNugget, ArticleView> {
    override fun bind(nugget: ArticleNugget, articleView: ArticleView) {
        val article: Article = nugget.article
        articleView.setTitle(article.title)
        articleView.setArticle(article)
    }
}
