/*
 * Sets a HeaderView's title to the title carried by its HeaderNugget and changes nothing else.
 */
package com.renvalio.helpcentre.ui.helpcentre.binder

import com.renvalio.helpcentre.ui.helpcentre.nuggets.HeaderNugget
import com.renvalio.helpcentre.ui.helpcentre.view.HeaderView
import com.renvalio.justrecycle.Binder

class HeaderBinder : Binder<HeaderNugget, HeaderView> {

    override fun bind(nugget: HeaderNugget,  view: HeaderView) {
        view.setTitle(nugget.title)
    }
}
