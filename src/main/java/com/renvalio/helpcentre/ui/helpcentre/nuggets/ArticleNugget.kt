/*
 * A help centre list row that holds one article.
 */
package com.renvalio.helpcentre.ui.helpcentre.nuggets

import com.renvalio.helpcentre.model.articles.Article

class ArticleNugget(val article: Article) : HelpCentreNugget(Type.ARTICLE)
