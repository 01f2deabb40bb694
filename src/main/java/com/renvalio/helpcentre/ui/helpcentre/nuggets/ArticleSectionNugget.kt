/*
 * A help centre list row that holds one article section.
 */
package com.renvalio.helpcentre.ui.helpcentre.nuggets

import com.renvalio.helpcentre.model.articles.Section

class ArticleSectionNugget(val section: Section) : HelpCentreNugget(Type.ARTICLE_SECTION)
