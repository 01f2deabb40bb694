/*
 * Fills the personalised-help order card from an OrderWrapper. bind always sets the restaurant
 * name, icon and order number, then asks OrderActionButton which button set the order status maps
 * to. The three live-order sets take one path, which shows the date large; every other set takes
 * another, which shows it small. Each private helper tests one wrapper field and either hides that
 * part of the view or fills it.
 */
package com.renvalio.helpcentre.ui.helpcentre.binder

import com.renvalio.helpcentre.model.OrderActionButton
import com.renvalio.helpcentre.model.OrderWrapper
import com.renvalio.helpcentre.ui.helpcentre.nuggets.PersonalisedHelpNugget
import com.renvalio.helpcentre.ui.helpcentre.view.PersonalisedHelpView
import com.renvalio.justrecycle.Binder

class PersonalisedHelpBinder : Binder<PersonalisedHelpNugget, PersonalisedHelpView> {
    /**
     * Non-live path: a null or empty order time hides the date; otherwise the date is set and then
     * given the small style.
     */
    private fun bindOrderDate(view: PersonalisedHelpView, wrapper: OrderWrapper) = with(view) {
        wrapper.orderTime.isNullOrEmpty().also { isOrderTimeNullOrEmpty ->
            if (isOrderTimeNullOrEmpty) {
                view.hideOrderDate()
            } else {
                setOrderDateView(wrapper.orderTime)
                setSmallDateView()
            }
        }
    }

    private fun bindOrderStatus(view: PersonalisedHelpView, wrapper: OrderWrapper) = with(view) {
        wrapper.orderStatusTitle.isEmpty().also { isOrderStatusTitleEmpty ->
            if (isOrderStatusTitleEmpty) hideOrderStatus()
            else setOrderStatus(wrapper.orderStatusTitle)
        }
    }

    private fun bindOrderStatusDescription(
        view: PersonalisedHelpView,
        wrapper: OrderWrapper
    ) = with(view) {
        wrapper.orderStatusDescription.isEmpty().also { isOrderStatusDescriptionEmpty ->
            if (isOrderStatusDescriptionEmpty) hideOrderStatusDescription()
            else setOrderStatusDescription(wrapper.orderStatusDescription)
        }
    }

    /**
     * Live path: the order time decides the status too. With no time the status is hidden even if
     * a title exists, and the date is left untouched; with a time, the title, the date and the
     * large date style are all set.
     */
    private fun bindLiveOrderStatus(view: PersonalisedHelpView, wrapper: OrderWrapper) = with(view) {
        wrapper.orderTime.isNullOrEmpty().also { isOrderTimeNullOrEmpty ->
            if (isOrderTimeNullOrEmpty) hideOrderStatus()
            else {
                setOrderStatus(wrapper.orderStatusTitle)
                setOrderDateView(wrapper.orderTime)
                setBigDateView()
            }
        }
    }

    override fun bind(personalisedHelpNugget: PersonalisedHelpNugget, view: PersonalisedHelpView) {
        val orderWrapper: OrderWrapper = personalisedHelpNugget.orderWrapper
        with(view) {
            setRestaurantName(orderWrapper.restaurantName)
            setRestaurantIcon(orderWrapper.restaurantIcon)
            setOrderNumberView(orderWrapper.orderNumber)

            when (OrderActionButton.getActionButtonsSet(orderWrapper.status)) {
                OrderActionButton.LIVE_ORDER_NOT_ACCEPTED,
                OrderActionButton.LIVE_ORDER_ACCEPTED_NOT_LATE,
                OrderActionButton.LIVE_ORDER_ACCEPTED_LATE -> {
                    bindLiveOrderStatus(this, orderWrapper)
                    bindOrderStatusDescription(this, orderWrapper)
                }
                else -> {
                    bindOrderStatus(this, orderWrapper)
                    bindOrderDate(this, orderWrapper)
                    bindOrderStatusDescription(this, orderWrapper)
                }
            }
        }
    }
}
