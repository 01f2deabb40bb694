/*
 * Maps a basket sync event onto a BasketSyncView. A started sync shows syncing, idle does nothing,
 * and any other event calls show and then hide loading.
 */
package app.menu.display2

import app.event.ServiceChangeAction
import app.event.SyncEvent

class BasketSyncHandler {

    fun render(view: BasketSyncView, basketSync: SyncEvent) {
        if (basketSync is SyncEvent.SyncStarted) {
            view.showBasketSyncing()
            // The prompt needs an event equal under == to SyncStarted with SWITCH_SERVICE; any
            // other started action shows only the syncing state.
            if (basketSync == SyncEvent.SyncStarted(ServiceChangeAction.SWITCH_SERVICE)) {
                view.showSwitchServicePrompt()
            }
        } else if (basketSync !is SyncEvent.SyncIdle) {

            view.showBasketLoading()
            view.hideBasketLoading()
        }
    }
}
