/*
 * Shows a flow's actions as controls in two containers, a primary one and a secondary one, found
 * in a given view. The companion invoke lets callers write FlowActionView(view, analytics,
 * listener). The returned object looks up both containers once and hands the analytics and
 * listener to FlowUiUtils for every control it adds. reset clears both containers by default.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.view.View
import android.widget.LinearLayout
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.model.consumerhelp.ButtonType
import com.renvalio.helpcentre.util.FlowUiUtils
import com.renvalio.helpcentre.util.UiUtils

interface FlowActionView {

    /**
     * block is evaluated for this action through a closure handed to FlowUiUtils. The default
     * returns true for any action.
     */
    fun addActionButton(action: Action, orientation: Int, divider: Boolean = false, block: (Action) -> Boolean = { true })

    fun addActionButtons(actions: List<Action>, orientation: Int, divider: Boolean = false, block: (Action) -> Boolean = { true })

    fun addSecondaryActionButton(action: Action, orientation: Int, divider: Boolean = false)

    fun clearButtons()

    fun reset() {
        clearButtons()
    }

    companion object {
        operator fun invoke(view: View, helpCentreAnalytics: HelpCentreAnalytics, actionListener: ActionListener): FlowActionView {
            return object : FlowActionView {
                /**
                 * Both lookups run once when the object is built, so construction fails if the
                 * view lacks either id.
                 */
                private val llButtonsContainer: LinearLayout = view.findViewById(R.id.ll_buttons_container)
                private val llSecondaryButtonsContainer: LinearLayout = view.findViewById(R.id.ll_secondary_buttons_container)

                override fun addActionButton(action: Action, orientation: Int, divider: Boolean, block: (Action) -> Boolean) {
                    // Orientation applies to the whole container, so the last call decides the
                    // layout of every control already in it.
                    llButtonsContainer.orientation = orientation
                    // OPTION_EXTRA actions become clickable text. They never get a divider or the
                    // block closure.
                    if (action.buttonType == ButtonType.OPTION_EXTRA) {
                        FlowUiUtils.addClickableTextView(llButtonsContainer, orientation, action, helpCentreAnalytics, actionListener)
                    } else {
                        FlowUiUtils.addActionButton(llButtonsContainer, orientation, action, helpCentreAnalytics, actionListener, { block(action) })
                        // When divider is requested, a divider follows each button, including the
                        // last one.
                        if (divider) {
                            UiUtils.addDivider(llButtonsContainer)
                        }
                    }
                }

                override fun addActionButtons(actions: List<Action>, orientation: Int, divider: Boolean, block: (Action) -> Boolean) {
                    // An empty list still sets the orientation but adds nothing.
                    llButtonsContainer.orientation = orientation
                    for (action in actions) {
                        addActionButton(action, orientation, divider, block)
                    }
                }

                override fun addSecondaryActionButton(action: Action, orientation: Int, divider: Boolean) {
                    llSecondaryButtonsContainer.orientation = orientation
                    if (action.buttonType == ButtonType.OPTION_EXTRA) {
                        FlowUiUtils.addClickableTextView(llSecondaryButtonsContainer, orientation, action, helpCentreAnalytics, actionListener)
                    } else {
                        // Secondary buttons get no block closure.
                        FlowUiUtils.addActionButton(llSecondaryButtonsContainer, orientation, action, helpCentreAnalytics, actionListener)
                        if (divider) {
                            UiUtils.addDivider(llSecondaryButtonsContainer)
                        }
                    }
                }

                override fun clearButtons() {
                    // Both containers are emptied, so the next step starts with no leftover
                    // controls.
                    llButtonsContainer.removeAllViews()
                    llSecondaryButtonsContainer.removeAllViews()
                }
            }
        }
    }
}
