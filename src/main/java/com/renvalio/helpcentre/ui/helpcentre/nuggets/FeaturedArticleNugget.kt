/*
 * A help centre list row that holds one featured article.
 */
package com.renvalio.helpcentre.ui.helpcentre.nuggets

import com.renvalio.helpcentre.model.articles.Article

class FeaturedArticleNugget(val article: Article) : HelpCentreNugget(Type.FEATURED_ARTICLE)
