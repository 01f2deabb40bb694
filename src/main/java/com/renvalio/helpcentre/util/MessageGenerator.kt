package com.renvalio.helpcentre.util

import android.content.res.Resources
import com.renvalio.helpcentre.R

/**
 * Writes the opening lines of a help mail, so the team knows what it is about.
 */
class MessageGenerator(private val resources: Resources) {

    /**
     * Empty when there is no order number.
     */
    fun fromOrderNumber(orderNumber: String?): String =
        if (orderNumber.isNullOrEmpty()) "" else resources.getString(R.string.help_mail_about_order, orderNumber)

    fun fromArticle(articleTitle: String): String =
        resources.getString(R.string.help_mail_about_article, articleTitle)
}
