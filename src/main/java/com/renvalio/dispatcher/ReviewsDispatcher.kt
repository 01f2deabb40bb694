package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri
import javax.inject.Inject

class ReviewsDispatcher @Inject constructor() : Dispatcher.Reviews {

    /**
     * Despite the EXTRA_PARAM prefix, the SEO name key is used as a URI query parameter, while the
     * other four are used as intent extra keys.
     */
    companion object {
        const val EXTRA_PARAM_RESTAURANT_NAME = "restaurantName"
        const val EXTRA_PARAM_NUMBER_OF_RATINGS = "numberOfRatings"
        const val EXTRA_PARAM_RATING_AVERAGE = "ratingAverage"
        const val EXTRA_PARAM_RESTAURANT_ID = "restaurantId"
        const val EXTRA_PARAM_RESTAURANT_SEO_NAME = "restaurantSeoName"
    }

    override fun createReviewsDeepLinkIntent(
        context: Context,
        restaurantSeoName: String
    ): Intent {
        val uriBuilder = Uri.Builder().scheme("dispatcher")
            .authority("reviews-deeplink")
            .appendQueryParameter(EXTRA_PARAM_RESTAURANT_SEO_NAME, restaurantSeoName)
        return Intent(
            Intent.ACTION_VIEW,
            uriBuilder.build()
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            setPackage(context.packageName)
        }
    }

    override fun createReviewsIntent(
        context: Context,
        restaurantId: Long?,
        restaurantName: String?,
        numberOfRatings: Long?,
        ratingAverage: Double?,
        fromDeepLink: Boolean
    ): Intent {
        val uriBuilder = Uri.Builder().scheme("dispatcher")
            .authority("reviews")
        return Intent(
            Intent.ACTION_VIEW,
            uriBuilder.build()
        ).apply {
            addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP or Intent.FLAG_ACTIVITY_SINGLE_TOP)
            // Nullable Long and Double values can't use the primitive putExtra overloads, so these
            // are stored as Serializable extras and must be read back that way.
            putExtra(EXTRA_PARAM_RESTAURANT_ID, restaurantId)
            putExtra(EXTRA_PARAM_RESTAURANT_NAME, restaurantName)
            putExtra(EXTRA_PARAM_NUMBER_OF_RATINGS, numberOfRatings)
            putExtra(EXTRA_PARAM_RATING_AVERAGE, ratingAverage)
            // This extra uses the same Dispatcher.DeepLink key as the info dispatcher, but here
            // the caller sets the value rather than it being fixed.
            putExtra("Dispatcher.DeepLink", fromDeepLink)
            setPackage(context.packageName)
        }
    }

    override fun goToReviewsDeepLinkScreen(
        context: Context,
        restaurantSeoName: String
    ) {
        context.startActivity(createReviewsDeepLinkIntent(context, restaurantSeoName))
    }

    override fun goToReviewsScreen(
        context: Context,
        restaurantId: Long?,
        restaurantName: String?,
        numberOfRatings: Long?,
        ratingAverage: Double?,
        fromDeepLink: Boolean
    ) {
        context.startActivity(
            createReviewsIntent(
                context,
                restaurantId,
                restaurantName,
                numberOfRatings,
                ratingAverage,
                fromDeepLink
            )
        )
    }
}
