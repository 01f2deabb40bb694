/*
 * Closed set of basket sync states; only SyncStarted carries data, with its type defaulting to
 * OTHER.
 */
package com.renvalio.menu.ui.event

sealed class BasketSync {
    object SyncNoop: BasketSync()
    data class SyncStarted(val type: SyncType = SyncType.OTHER): BasketSync()
    object SyncFailed: BasketSync()
    object SyncNotFound: BasketSync()
    object SyncComplete: BasketSync()
}
