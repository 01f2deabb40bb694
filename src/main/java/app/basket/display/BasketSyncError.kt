/*
 * Sealed BasketError family for basket sync failures; each of the four cases carries a
 * RetrySource, and only Http also carries a status code.
 */
package app.basket.display

sealed class BasketSyncError : BasketError() {
    abstract val retrySource: RetrySource

    data class Connection(override val retrySource: RetrySource) :
        BasketSyncError()

    data class Http(override val retrySource: RetrySource, val code: Int) :
        BasketSyncError()

    data class RefreshRequired(override val retrySource: RetrySource) :
        BasketSyncError()

    data class Unknown(override val retrySource: RetrySource) :
        BasketSyncError()
}
