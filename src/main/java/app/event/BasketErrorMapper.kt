package app.event

import basket.repository.BasketError

/** Offline errors get their own sync event; every other basket error is reported as generic. */
fun mapBasketError(basketError: BasketError): SyncEvent {
    // Compared with ==, so any other BasketError value falls to the generic branch.
    return if (basketError == BasketError.Offline) {
        SyncEvent.OfflineErrorEvent
    } else {
        SyncEvent.GenericErrorEvent
    }
}
