package com.renvalio.offers.ui

import com.renvalio.dispatcher.Dispatcher

/**
 * Provides access to [Dispatcher.Account]
 */
interface AccountDispatcherProvider {
    /**
     * Implementers supply one Dispatcher.Account. Nothing here creates or caches it.
     */
    val accountDispatcher: Dispatcher.Account
}
