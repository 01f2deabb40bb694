package com.renvalio.helpcentre.model.helpcentre

import androidx.annotation.DrawableRes
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.model.articles.Article

/**
 * The topics a featured article can be about, each with the icon its card shows. An article's
 * topic is the first of its labels that names one.
 */
enum class FeaturedArticle(private val label: String, @DrawableRes val iconResourceId: Int) {
    ORDERS("orders", R.drawable.ic_featured_article_orders),
    PAYMENTS("payments", R.drawable.ic_featured_article_payments),
    ACCOUNT("account", R.drawable.ic_featured_article_account),
    OTHER("", R.drawable.ic_featured_article_other);

    companion object {
        @JvmStatic
        @DrawableRes
        fun getIconResourceId(article: Article): Int =
            article.labels.firstNotNullOfOrNull { label ->
                values().firstOrNull { it != OTHER && it.label.equals(label, ignoreCase = true) }
            }?.iconResourceId ?: OTHER.iconResourceId
    }
}
