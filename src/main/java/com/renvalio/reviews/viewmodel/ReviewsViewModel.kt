/*
 * Exposes paged reviews and their network state for one restaurant at a time, driven by a
 * restaurant id LiveData. Each new id maps to a repository listing, and both public streams switch
 * to that listing's own LiveData.
 */
package com.renvalio.reviews.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import androidx.lifecycle.switchMap
import androidx.paging.PagedList
import com.renvalio.reviews.model.Review
import com.renvalio.reviews.repository.PagingNetworkState
import com.renvalio.reviews.repository.Reviews
import com.renvalio.reviews.repository.ReviewsRepository

class ReviewsViewModel(private val repository: ReviewsRepository): ViewModel() {

    private val restaurantId = MutableLiveData<String>()
    /**
     * map calls getReviews again for each new id and runs only while something observes it through
     * the switchMap streams below.
     */
    private val reviews: LiveData<Reviews> = restaurantId.map {
        repository.getReviews(it)
    }
    val reviewsList: LiveData<PagedList<Review>> = reviews.switchMap { it.pagedList }
    val networkState: LiveData<PagingNetworkState> = reviews.switchMap { it.networkState }

    fun retry() {
        // Stays null until an id is set and observed, in which case retry does nothing.
        val listing = reviews.value
        listing?.retry?.invoke()
    }

    /**
     * Returns false and keeps the current listing for the same restaurant; a new id makes
     * reviewsList and networkState follow a fresh repository listing.
     */
    fun showReviews(restaurantId: String): Boolean {
        return if (this.restaurantId.value == restaurantId) {
            false
        } else {
            this.restaurantId.value = restaurantId
            true
        }
    }

}
