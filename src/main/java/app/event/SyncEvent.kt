/*
 * Closed set of sync states and errors. Only SyncStarted carries data, and its ServiceChangeAction
 * defaults to OTHER.
 */
package app.event

sealed class SyncEvent {

    object SyncCompleted : SyncEvent()

    object GenericErrorEvent : SyncEvent()

    object SyncIdle : SyncEvent()

    object OfflineErrorEvent : SyncEvent()

    object SyncDone : SyncEvent()

    data class SyncStarted(val type: ServiceChangeAction = ServiceChangeAction.OTHER) : SyncEvent()
}
