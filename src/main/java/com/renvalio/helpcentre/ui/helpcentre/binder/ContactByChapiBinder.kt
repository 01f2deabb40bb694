/*
 * Shows contact actions as buttons plus a contact text. The last bound list is cached, and a bind
 * with an equal list and the same button count returns early. Otherwise the view is cleared, one
 * button per action is added in order, and each known action type adds a Flag, which ContactUiUtil
 * turns into the text.
 */
package com.renvalio.helpcentre.ui.helpcentre.binder

import android.content.res.Resources
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.model.consumerhelp.ActionType
import com.renvalio.helpcentre.ui.helpcentre.nuggets.ContactByChapiNugget
import com.renvalio.helpcentre.ui.helpcentre.util.ContactUiUtil
import com.renvalio.helpcentre.ui.helpcentre.util.ContactUiUtil.Flag
import com.renvalio.helpcentre.ui.helpcentre.view.ContactByChapiView
import com.renvalio.justrecycle.Binder
import java.util.EnumMap

class ContactByChapiBinder(
    private val configuration: HelpCentreConfiguration,
    private val resources: Resources
) : Binder<ContactByChapiNugget, ContactByChapiView> {
    private var actions: List<Action>? = null

    override fun bind(nugget: ContactByChapiNugget, contactView: ContactByChapiView) {
        val flags = HashSet<Flag>()
        val actions = nugget.actions
        // Skip rebinding when the same actions are already shown
        if (actions == this.actions && contactView.buttonsCount == actions.size)
            return
        contactView.removeAllButtons()
        // Flags form a set: actions CALL, MAIL, CALL give three buttons but only the flags
        // TELEPHONY and EMAIL, and a type with no map entry adds a button but no flag.
        actions.forEach { action ->
            flagsByActionType[action.type]?.let {
                flags.add(it)
            }
            contactView.addAction(action)
        }
        contactView.setContactText(ContactUiUtil.getContactText(flags, resources, configuration))
        // Saved only after the view has been rebuilt, so an early return means the view already
        // shows this list.
        this.actions = actions
    }

    companion object {
        private val flagsByActionType = EnumMap<ActionType, Flag>(ActionType::class.java).apply {
            put(ActionType.CHATBOT, Flag.BOT)
            put(ActionType.LIVECHAT, Flag.LIVECHAT)
            put(ActionType.MAIL, Flag.EMAIL)
            put(ActionType.CALL, Flag.TELEPHONY)
        }
    }
}
