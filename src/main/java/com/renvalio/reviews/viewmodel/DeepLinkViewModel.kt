/*
 * Holds the restaurant list that a deep link's SEO name resolves to, fetched from the repository
 * once and kept for the ViewModel's lifetime.
 */
package com.renvalio.reviews.viewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.reviews.model.SeoRestaurant
import com.renvalio.reviews.repository.SeoRestaurantsDataRepository
import com.renvalio.utilities.livedata.DataWrapper
import javax.inject.Inject

class DeepLinkViewModel @Inject constructor(private val repository: SeoRestaurantsDataRepository): ViewModel() {
    private var restaurantsData: MutableLiveData<DataWrapper<List<SeoRestaurant>>>? = null

    private fun loadRestaurants(seoName: String) {
        restaurantsData = repository.getSeoNameData(seoName)
    }

    fun getRestaurants(seoName: String): LiveData<DataWrapper<List<SeoRestaurant>>> {
        // Only the first call fetches; later calls return the same LiveData even when seoName
        // differs, so a different name needs a new ViewModel.
        if (restaurantsData == null) {
            restaurantsData = MutableLiveData()
            loadRestaurants(seoName)
        }

        return restaurantsData as MutableLiveData<DataWrapper<List<SeoRestaurant>>>
    }
}
