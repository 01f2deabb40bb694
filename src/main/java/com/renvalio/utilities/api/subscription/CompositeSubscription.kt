package com.renvalio.utilities.api.subscription

/**
 * Holds the subscriptions of one screen so they can be released together.
 */
class CompositeSubscription {

    private val subscriptions = mutableListOf<Subscription>()

    @Synchronized
    fun add(subscription: Subscription) {
        subscriptions.add(subscription)
    }

    /**
     * Stops delivery of every held result and forgets them; the requests keep running.
     */
    @Synchronized
    fun unsubscribe() {
        subscriptions.forEach { it.unsubscribe() }
        subscriptions.clear()
    }

    /**
     * Stops delivery and cancels every held request, then forgets them.
     */
    @Synchronized
    fun unsubscribeAndCancelOperations() {
        subscriptions.forEach { it.unsubscribeAndCancelOperation() }
        subscriptions.clear()
    }
}
