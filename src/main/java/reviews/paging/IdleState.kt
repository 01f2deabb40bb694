/*
 * Network state for a reviews list that is not loading.
 */
package reviews.paging

object IdleState : NetworkState()
