/*
 * Passes a value to every handler kept for an EventDefinition. Handlers sit as nodes in a
 * lock-free list per definition, and each node removes itself from its list when disposed.
 */
package app.events

import io.ktor.util.collections.CopyOnWriteHashMap
import kotlinx.coroutines.DisposableHandle
import kotlinx.coroutines.internal.LockFreeLinkedListHead
import kotlinx.coroutines.internal.LockFreeLinkedListNode

class EventBus {
    private val handlers =
        CopyOnWriteHashMap<EventDefinition<*>, LockFreeLinkedListHead>()

    fun <T : Any> raise(definition: EventDefinition<T>, value: T) {
        var failure: Throwable? = null
        // A definition with no entry in the map means raise does nothing.
        handlers[definition]?.forEach<HandlerNode> { node ->
            try {
                @Suppress("UNCHECKED_CAST")
                (node.handler as (T) -> Unit).invoke(value)
            } catch (t: Throwable) {
                // A handler that throws does not stop the rest. The first throwable is kept, later
                // ones are added to it as suppressed, and it is rethrown after all handlers have
                // run.
                failure?.addSuppressed(t) ?: run { failure = t }
            }
        }
        failure?.let { throw it }
    }

    private class HandlerNode(
        val handler: Function1<*, Unit>,
    ) : LockFreeLinkedListNode(), DisposableHandle {
        override fun dispose() {
            remove()
        }
    }
}
