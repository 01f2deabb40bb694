/*
 * Maps a BasketSync state onto the progress indicators. SyncNoop leaves the view unchanged.
 */
package com.renvalio.menu.ui.viewbinder

import com.renvalio.menu.ui.event.BasketSync
import com.renvalio.menu.ui.event.SyncType
import javax.inject.Inject

class BasketProgressViewBinder @Inject constructor() {

    fun bind(view: BasketProgressView, basketSync: BasketSync) {
        when (basketSync) {
            is BasketSync.SyncStarted -> {
                view.showBasketProgress()
                // Compared by value with a newly built SyncStarted, so only a switch-service sync
                // also shows the second indicator.
                if (basketSync == BasketSync.SyncStarted(SyncType.SWITCH_SERVICE)) {
                    view.showSwitchServiceTypeProgress()
                }
            }
            is BasketSync.SyncNoop -> Unit
            else -> {
                view.hideBasketProgress()
                view.hideSwitchServiceTypeProgress()
            }
        }
    }
}
