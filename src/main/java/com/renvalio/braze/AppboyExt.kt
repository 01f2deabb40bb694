/*
 * Wraps the callback-based content card refresh in a suspending call that returns the cards from
 * the first update event. A one-shot subscriber is registered, a refresh is requested, and the
 * subscription is removed on that event or on cancellation.
 */
package com.renvalio.braze

import com.appboy.Appboy
import com.appboy.events.ContentCardsUpdatedEvent
import com.appboy.events.IEventSubscriber
import com.appboy.models.cards.Card
import com.renvalio.logging.Logger
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Appboy.singularContentCardsUpdate(fromCache: Boolean = true) =
    suspendCancellableCoroutine<List<Card>> { cont ->
        val subscriber = object : IEventSubscriber<ContentCardsUpdatedEvent> {
            override fun trigger(event: ContentCardsUpdatedEvent) {
                // Unsubscribing before resuming keeps later update events from reaching this
                // continuation.
                removeSingleSubscription(this, ContentCardsUpdatedEvent::class.java)
                try {
                    // Resuming an already resumed continuation throws IllegalStateException; it is
                    // logged rather than thrown back into the event callback.
                    cont.resume(event.allCards)
                } catch (e: IllegalStateException) {
                    Logger.e(e)
                }
            }
        }

        cont.invokeOnCancellation {
            removeSingleSubscription(subscriber, ContentCardsUpdatedEvent::class.java)
        }

        // The subscription is registered before the refresh request so an event raised by that
        // request cannot be missed.
        subscribeToContentCardsUpdates(subscriber)
        requestContentCardsRefresh(fromCache)
    }
