/*
 * Reads a basket's sync feedback and reports at most one display status through the error
 * callback. The first matching case wins, and only the changed-items case also asks for the menu
 * again through the supplied override.
 */
package app.menu.util

import androidx.lifecycle.MutableLiveData
import app.basket.display.BasketSyncError
import app.basket.display.DisplayStatus
import app.basket.display.EditBasketCancelled
import app.basket.display.EditBasketSaved
import app.basket.display.RetrySource
import app.menu.model.Menu
import basketdata.Basket
import com.renvalio.menu.model.LocationInfo
import menu.viewmodel.BasketStatus

fun validate(
    basket: Basket,
    domainMenu: Menu,
    locationInfo: LocationInfo,
    analyticsViewExtrasState: MutableLiveData<BasketStatus>,
    errorHandler: (DisplayStatus) -> Unit,
    getMenuOverride: (Menu, LocationInfo, MutableLiveData<BasketStatus>) -> Unit
) {
    // With no sync feedback there is nothing to report, so it returns without calling either
    // callback.
    val syncFeedback = basket.getContents().getSyncFeedback() ?: return

    // The order sets priority: a required refresh beats unavailable items, which beat changed
    // items, and if no case holds nothing is reported.
    when {
        syncFeedback.isRefreshRequired() -> errorHandler.invoke(
            BasketSyncError.RefreshRequiredError(RetrySource.BASKET)
        )
        syncFeedback.getUnavailableItems().isNotEmpty() -> errorHandler.invoke(
            EditBasketCancelled
        )
        syncFeedback.getChangedItems().isNotEmpty() -> {
            // The saved status is reported before the menu override runs.
            errorHandler(EditBasketSaved)
            getMenuOverride(domainMenu, locationInfo, analyticsViewExtrasState)
        }
    }
}
