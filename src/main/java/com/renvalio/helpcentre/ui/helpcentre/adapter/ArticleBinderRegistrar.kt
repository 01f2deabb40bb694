/*
 * Registers only the article binder, for the ARTICLE view type.
 */
package com.renvalio.helpcentre.ui.helpcentre.adapter

import com.renvalio.helpcentre.ui.helpcentre.binder.ArticleBinder
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget
import com.renvalio.justrecycle.BinderRegistrar
import com.renvalio.justrecycle.RecyclerAdapter

/**
 * The article search list has article rows only.
 */
class ArticleBinderRegistrar(private val articleBinder: ArticleBinder) : BinderRegistrar<HelpCentreNugget> {

    override fun registerBinders(adapter: RecyclerAdapter<*, HelpCentreNugget>) {
        // The key is the type's ordinal, so it matches the view type that article nuggets report.
        adapter.registerBinder(HelpCentreNugget.Type.ARTICLE.ordinal, articleBinder)
    }
}
