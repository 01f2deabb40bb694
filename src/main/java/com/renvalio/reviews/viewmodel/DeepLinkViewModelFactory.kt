/*
 * Creates a DeepLinkViewModel over the injected seo restaurant repository for any requested class;
 * the unchecked cast relies on only DeepLinkViewModel being asked for.
 */
package com.renvalio.reviews.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

import com.renvalio.reviews.repository.SeoRestaurantsDataRepository

import javax.inject.Inject

class DeepLinkViewModelFactory @Inject constructor(
    private val repository: SeoRestaurantsDataRepository
) : ViewModelProvider.Factory {

    @Suppress("unchecked_cast")
    override fun <T : ViewModel> create(modelClass: Class<T>) =
        DeepLinkViewModel(repository) as T
}
