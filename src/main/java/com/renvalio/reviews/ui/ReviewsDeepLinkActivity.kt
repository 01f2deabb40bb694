package com.renvalio.reviews.ui

import android.os.Bundle
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import com.renvalio.di.AppComponent
import com.renvalio.dispatcher.ReviewsDispatcher
import com.renvalio.reviews.di.DaggerReviewsComponent
import com.renvalio.reviews.viewmodel.DeepLinkViewModel
import com.renvalio.reviews.viewmodel.DeepLinkViewModelFactory
import javax.inject.Inject

/**
 * Opened through dispatcher://reviews-deeplink?restaurantSeoName=..., which names the restaurant
 * only by its seo name: looks the restaurant up, then opens its reviews in its place.
 */
class ReviewsDeepLinkActivity : AppCompatActivity() {

    @Inject
    lateinit var viewModelFactory: DeepLinkViewModelFactory

    private val viewModel: DeepLinkViewModel by viewModels { viewModelFactory }

    override fun onCreate(savedInstanceState: Bundle?) {
        DaggerReviewsComponent.builder()
            .appComponent(AppComponent.instance)
            .build()
            .inject(this)
        super.onCreate(savedInstanceState)

        val seoName = intent.data?.getQueryParameter(ReviewsDispatcher.EXTRA_PARAM_RESTAURANT_SEO_NAME).orEmpty()
        viewModel.getRestaurants(seoName).observe(this) { result ->
            val restaurant = result.data?.firstOrNull()
            if (restaurant != null) {
                ReviewsDispatcher().goToReviewsScreen(this, restaurant.id, restaurant.name, null, null, true)
            } else {
                // An unknown restaurant or a failed lookup leaves nothing to show.
                ReviewsUpStackNavigator(this).navigateUp()
            }
            finish()
        }
    }
}
