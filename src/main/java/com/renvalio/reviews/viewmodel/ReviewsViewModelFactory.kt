/*
 * Creates a ReviewsViewModel over the injected reviews repository for any requested class, with an
 * unchecked cast to the requested type.
 */
package com.renvalio.reviews.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renvalio.reviews.repository.ReviewsRepository

import javax.inject.Inject

class ReviewsViewModelFactory @Inject constructor(
    private val repository: ReviewsRepository
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        ReviewsViewModel(repository) as T
}
