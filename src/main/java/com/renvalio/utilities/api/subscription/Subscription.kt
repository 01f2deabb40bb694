package com.renvalio.utilities.api.subscription

/**
 * A handle on a running request. unsubscribe only stops delivery of its result;
 * unsubscribeAndCancelOperation also cancels the request itself.
 */
interface Subscription {
    fun unsubscribe()

    fun unsubscribeAndCancelOperation()
}
