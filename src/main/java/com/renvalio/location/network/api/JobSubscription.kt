/*
 * Cancellation handle pairing a launched Job with the wrapper that Job reports through.
 */
package com.renvalio.location.network.api

import com.renvalio.utilities.api.subscription.Subscription
import kotlinx.coroutines.Job

/**
 * Simple implementation of the subscription based on coroutines.
 */
class JobSubscription<T>(
    private val job: Job,
    private val cancellableCallback: CancelableCallbackWrapper<T>
) : Subscription {

    /**
     * Only silences the callback; the job keeps running.
     */
    override fun unsubscribe() {
        cancellableCallback.cancelled = true
    }

    /**
     * The flag is set first, so the callback stays silent even if the job has already produced its
     * result.
     */
    override fun unsubscribeAndCancelOperation() {
        cancellableCallback.cancelled = true
        job.cancel()
    }
}
