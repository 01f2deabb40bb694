/*
 * Sealed root of the load states a reviews paging source posts.
 */
package reviews.paging

sealed class NetworkState
