/*
 * NavigationEvent data class whose only payload is one CheckoutDispatcherData value.
 */
package com.renvalio.menu.ui.event

import com.renvalio.menu.model.CheckoutDispatcherData

data class GoToCheckoutScreenEvent(val dispatcherData: CheckoutDispatcherData): NavigationEvent()
