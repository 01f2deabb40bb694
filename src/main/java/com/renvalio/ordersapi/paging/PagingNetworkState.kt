/*
 * Describes the state of paged loading as a status and, for the two error statuses, a cause. Each
 * companion factory builds a fresh instance. The error factories attach the cause through
 * withCause, and because its setter is private, cause stays null for every other status.
 */
package com.renvalio.ordersapi.paging

@Suppress("RedundantVisibilityModifier")
public class PagingNetworkState(public val status: Status) {

    public var cause: com.renvalio.error.cause.Cause? = null
        private set

    public enum class Status {
        LOADING_INITIAL,
        LOADING_AFTER,
        SUCCESS,
        ERROR_INITIAL,
        ERROR_AFTER,
        NONE,
    }

    /**
     * Mutates and returns the same instance, so it is only used right after construction inside
     * the factories.
     */
    private fun withCause(cause: com.renvalio.error.cause.Cause): PagingNetworkState = this.apply {
        this.cause = cause
    }

    public companion object {

        public fun loadingInitial(): PagingNetworkState = PagingNetworkState(Status.LOADING_INITIAL)

        public fun loadingAfter(): PagingNetworkState = PagingNetworkState(Status.LOADING_AFTER)

        public fun success(): PagingNetworkState = PagingNetworkState(Status.SUCCESS)

        public fun errorInitial(cause: com.renvalio.error.cause.Cause): PagingNetworkState =
            PagingNetworkState(Status.ERROR_INITIAL).withCause(cause)

        public fun errorAfter(cause: com.renvalio.error.cause.Cause): PagingNetworkState =
            PagingNetworkState(Status.ERROR_AFTER).withCause(cause)

        public fun none(): PagingNetworkState = PagingNetworkState(Status.NONE)
    }

}
