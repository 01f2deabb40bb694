/*
 * Fills an ArticleSectionView from an ArticleSectionNugget: the section's name becomes the view's
 * title, and the Section object itself is then passed to the view, in that order on every bind.
 */
package com.renvalio.helpcentre.ui.helpcentre.binder

import com.renvalio.helpcentre.model.articles.Section
import com.renvalio.helpcentre.ui.helpcentre.nuggets.ArticleSectionNugget
import com.renvalio.helpcentre.ui.helpcentre.view.ArticleSectionView
import com.renvalio.justrecycle.Binder

class ArticleSectionBinder : Binder<ArticleSectionNugget, ArticleSectionView> {
    override fun bind(nugget: ArticleSectionNugget, articleSectionView: ArticleSectionView) {
        val section: Section = nugget.section
        articleSectionView.setTitle(section.name)
        articleSectionView.setSection(section)
    }
}
