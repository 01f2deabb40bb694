package com.renvalio.helpcentre.ui.orderdetails

/**
 * The order details screen, told what its personalised help block does so it can make room for
 * it and refresh the order.
 */
interface PersonalisedHelpEventListener {
    fun onActionButtonTitleClicked()

    /**
     * The help buttons were shown; y is the height they take.
     */
    fun onActionButtonLoaded(y: Int)

    fun onScreenDismissed()

    fun onRefreshOrder()

    fun onFlowFinished()
}
