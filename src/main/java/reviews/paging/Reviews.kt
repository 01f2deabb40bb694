/*
 * Bundles paged reviews, their load state and a retry of the last failed load.
 */
package reviews.paging

import androidx.lifecycle.LiveData
import androidx.paging.PagedList
import reviewsmodel.Review

data class Reviews(
    val pagedList: LiveData<PagedList<Review>>,
    val networkState: LiveData<NetworkState>,
    val retry: () -> Unit
)
