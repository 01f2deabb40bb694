/*
 * Binds a featured-article entry by passing the nugget's article straight to the view's
 * setButtonArticleFeaturedAtPosition; nothing else on the view is set.
 */
package com.renvalio.helpcentre.ui.helpcentre.binder

import com.renvalio.helpcentre.ui.helpcentre.nuggets.FeaturedArticleNugget
import com.renvalio.helpcentre.ui.helpcentre.view.FeaturedArticleView
import com.renvalio.justrecycle.Binder

class FeaturedArticlesBinder : Binder<FeaturedArticleNugget, FeaturedArticleView> {

    override fun bind(nugget: FeaturedArticleNugget,  actionButtonsView: FeaturedArticleView) {
        actionButtonsView.setButtonArticleFeaturedAtPosition(nugget.article)
    }
}
