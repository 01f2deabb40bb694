/*
 * Rebuilds a personalised-help button list on each bind: the container is emptied, the
 * call-restaurant button goes first if present, then each nugget action in order, then one
 * divider. A null action list adds no buttons, but the divider is still added.
 */
package com.renvalio.helpcentre.ui.helpcentre.binder

import com.renvalio.helpcentre.ui.helpcentre.nuggets.PersonalisedHelpButtonsNugget
import com.renvalio.helpcentre.ui.helpcentre.view.PersonalisedHelpButtonsView
import com.renvalio.justrecycle.Binder

class PersonalisedHelpButtonsBinder : Binder<PersonalisedHelpButtonsNugget, PersonalisedHelpButtonsView> {

    override fun bind(nugget: PersonalisedHelpButtonsNugget, view: PersonalisedHelpButtonsView) {

        with(view) {
            clearContainer()
            nugget.callRestaurantAction?.let { callRestaurantAction ->
                addButton(callRestaurantAction)
            }
            nugget.actions?.let { actions ->
                for (action in actions) {
                    addButton(action)
                }
            }
            addDivider()
        }
    }
}
