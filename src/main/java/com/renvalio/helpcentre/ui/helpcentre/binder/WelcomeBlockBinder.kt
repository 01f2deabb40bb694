/*
 * Fills the welcome block with a name and a need-help title. Neither comes from the nugget: the
 * name comes from the mutable user field, set from outside, and the title depends on whether the
 * configuration has an account.
 */
package com.renvalio.helpcentre.ui.helpcentre.binder

import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.UserWrapper
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpArticlesNugget
import com.renvalio.helpcentre.ui.helpcentre.view.WelcomeBlockView
import com.renvalio.justrecycle.Binder

class WelcomeBlockBinder(private val mHelpCentreConfiguration: HelpCentreConfiguration) :
    Binder<HelpArticlesNugget, WelcomeBlockView> {
    var user: UserWrapper? = null
    private val titleResourceId: Int
        /**
         * Read again on each bind, so a change in account state shows on the next bind: the
         * logged-in title if hasAccount is true, the logged-out title otherwise.
         */
        private get() = if (mHelpCentreConfiguration.hasAccount()) {
            R.string.title_activity_personalised_help_logged_in
        } else {
            R.string.title_activity_personalised_help_logged_out
        }

    /**
     * Falls back to an empty name while user is null.
     */
    val username: String
        get() = if (user == null) "" else user!!.name

    override fun bind(
        nugget: HelpArticlesNugget,
        searchHelpTopicView: WelcomeBlockView
    ) {
        with(searchHelpTopicView) {
            setWelcomeMessage(username)
            setNeedHelpMessage(titleResourceId)
        }
    }
}
