/*
 * Binds the help-centre contact block by handing all the work to
 * ContactUiUtil.initialiseContactBlock, with the configuration and resources given at
 * construction.
 */
package com.renvalio.helpcentre.ui.helpcentre.binder

import android.content.res.Resources
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.ui.helpcentre.nuggets.HelpCentreNugget
import com.renvalio.helpcentre.ui.helpcentre.util.ContactUiUtil
import com.renvalio.helpcentre.ui.helpcentre.view.ContactView
import com.renvalio.justrecycle.Binder

@Deprecated("Overriden by CHAPI when it will be global")
class ContactBinder(
    private val mHelpCentreConfiguration: HelpCentreConfiguration,
    private val mResources: Resources,
) : Binder<HelpCentreNugget, ContactView> {
    /**
     * The nugget is never read, so each bind gives the same result for a given configuration and
     * resources.
     */
    override fun bind(helpCentreNugget: HelpCentreNugget, contactView: ContactView) {
        ContactUiUtil.initialiseContactBlock(contactView, mHelpCentreConfiguration, mResources)
    }
}
