/*
 * Connects every help centre row type to the binder that draws it. registerBinders gives the
 * adapter one binder per HelpCentreNugget.Type, keyed by the type's ordinal, which is the view
 * type the rows report. setUser writes into the welcome block binder that this registrar shares
 * with the adapter.
 */
package com.renvalio.helpcentre.ui.helpcentre.adapter

import com.renvalio.helpcentre.model.UserWrapper
import com.renvalio.helpcentre.ui.helpcentre.binder.ArticleBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.ArticleSectionBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.ContactBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.ContactByChapiBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.FeaturedArticlesBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.HeaderBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpButtonsBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpLoginBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpNoOrderBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.WelcomeBlockBinder
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget.Type
import com.renvalio.justrecycle.BinderRegistrar
import com.renvalio.justrecycle.RecyclerAdapter

/**
 * The binder of every help centre row type. The signed-in user set here is greeted in the welcome
 * block.
 */
class HelpCentreBinderRegistrar(
    private val welcomeBlockBinder: WelcomeBlockBinder,
    private val featuredArticlesBinder: FeaturedArticlesBinder,
    private val articleSectionBinder: ArticleSectionBinder,
    private val articleBinder: ArticleBinder,
    private val contactBinder: ContactBinder,
    private val contactByChapiBinder: ContactByChapiBinder,
    private val headerBinder: HeaderBinder,
    private val personalisedHelpBinder: PersonalisedHelpBinder,
    private val personalisedHelpButtonsBinder: PersonalisedHelpButtonsBinder,
    private val personalisedHelpNoOrderBinder: PersonalisedHelpNoOrderBinder,
    private val personalisedHelpLoginBinder: PersonalisedHelpLoginBinder
) : BinderRegistrar<HelpCentreNugget> {

    /**
     * This changes the shared binder instance, so the user shows only on welcome rows bound after
     * the call. Passing null clears the user.
     */
    fun setUser(user: UserWrapper?) {
        welcomeBlockBinder.user = user
    }

    /**
     * All eleven Type values are registered, each exactly once. A new Type needs a line here, or
     * its rows have no binder. Because both sides use ordinals, reordering the enum keeps keys and
     * view types in step.
     */
    override fun registerBinders(adapter: RecyclerAdapter<*, HelpCentreNugget>) {
        adapter.registerBinder(Type.WELCOME_BLOCK.ordinal, welcomeBlockBinder)
        adapter.registerBinder(Type.FEATURED_ARTICLE.ordinal, featuredArticlesBinder)
        adapter.registerBinder(Type.ARTICLE_SECTION.ordinal, articleSectionBinder)
        adapter.registerBinder(Type.ARTICLE.ordinal, articleBinder)
        adapter.registerBinder(Type.CONTACT.ordinal, contactBinder)
        adapter.registerBinder(Type.CONTACT_BY_CHAPI.ordinal, contactByChapiBinder)
        adapter.registerBinder(Type.HEADER.ordinal, headerBinder)
        adapter.registerBinder(Type.PERSONALISED_HELP.ordinal, personalisedHelpBinder)
        adapter.registerBinder(Type.PERSONALISED_HELP_BUTTONS.ordinal, personalisedHelpButtonsBinder)
        adapter.registerBinder(Type.PERSONALISED_HELP_NO_ORDER.ordinal, personalisedHelpNoOrderBinder)
        adapter.registerBinder(Type.PERSONALISED_HELP_LOGIN.ordinal, personalisedHelpLoginBinder)
    }
}
