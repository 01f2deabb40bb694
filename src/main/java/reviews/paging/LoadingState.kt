/*
 * Network state posted while a page of reviews is being fetched.
 */
package reviews.paging

object LoadingState : NetworkState()
