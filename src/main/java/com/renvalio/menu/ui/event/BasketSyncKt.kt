/*
 * Maps a basket repository error to a sync state: NotFoundError becomes SyncNotFound, and any
 * other error becomes SyncFailed.
 */
@file:JvmName("BasketSyncKt")

package com.renvalio.menu.ui.event

import com.renvalio.basketapi.repository.BasketError

fun mapBasketError(basketError: BasketError): BasketSync {
    return if(basketError == BasketError.NotFoundError) {
        BasketSync.SyncNotFound
    } else {
        BasketSync.SyncFailed
    }
}
