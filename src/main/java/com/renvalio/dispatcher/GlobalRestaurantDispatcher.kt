package com.renvalio.dispatcher

import android.content.Context
import android.content.Intent
import android.net.Uri

import com.renvalio.experiment.fullstack.GlobalMenuFeature

import javax.inject.Inject

class GlobalRestaurantDispatcher @Inject constructor(private val menuDispatcher: Dispatcher.Menu,
                                                              private val restaurantInfoDispatcher: Dispatcher.RestaurantInfo,
                                                              private val reviewsDispatcher: Dispatcher.Reviews,
                                                              globalMenuFeature: GlobalMenuFeature) : Dispatcher.GlobalRestaurant {

    /**
     * Tab tags sent under INTL_EXTRA_RESTAURANT_TAB_NAME; only MENU is referenced in this class.
     */
    internal enum class IntlRestaurantTab(val tag: String) {
        MENU("menu_fragment"),
        REVIEWS("restaurant_reviews"),
        INFO("restaurant_info"),
    }

    /**
     * Ignores restaurantId and forwards only the seo name to the menu dispatcher's deep-link
     * intent; a null restaurantSeoName throws NullPointerException at the !! before any intent is
     * built.
     */
    override fun createMenuIntent(context: Context, restaurantId: Long,
                                  restaurantSeoName: String?): Intent =
            menuDispatcher.createMenuIntentFromDeepLink(context, restaurantSeoName!!)

    /**
     * Passes null for every location and list argument; the 8-argument overload then uses only the
     * seo name anyway.
     */
    override fun createRestaurantInfoIntent(context: Context, restaurantId: Long,
                                            restaurantSeoName: String?): Intent =
            createRestaurantInfoIntent(context, restaurantId, restaurantSeoName, null, null, null, null, null)

    override fun createRestaurantReviewsIntent(context: Context, restaurantId: Long,
                                               restaurantSeoName: String?): Intent =
            createRestaurantReviewsIntent(context, restaurantId, restaurantSeoName, null, null, null, null, null)

    override fun goToRestaurantInfoScreen(context: Context, restaurantId: Long,
                                          restaurantSeoName: String?) {
        goToRestaurantInfoScreen(context, restaurantId, restaurantSeoName, null, null, null, null, null)
    }

    override fun goToRestaurantMenuScreen(context: Context, restaurantId: Long,
                                          restaurantSeoName: String?) {
        context.startActivity(createMenuIntent(context, restaurantId, restaurantSeoName))
    }

    override fun goToRestaurantReviewsScreen(context: Context, restaurantId: Long,
                                             restaurantSeoName: String?) {
        goToRestaurantReviewsScreen(context, restaurantId, restaurantSeoName, null, null, null, null, null)
    }

    override fun createMenuIntent(context: Context,
                                  restaurantId: Long,
                                  restaurantSeoName: String?,
                                  postcode: String?,
                                  latitude: Double?,
                                  longitude: Double?,
                                  ukCollectionTypeDefault: Boolean?,
                                  ukPositionInList: Int?): Intent {
        val uriBuilder = Uri.Builder()
                .scheme("dispatcher")
                .authority("restaurant")

        // Intl app support deeplinks that use postcode and restaurant id as query parameters.
        postcode?.let { uriBuilder.appendQueryParameter("postcode", postcode) }
        // Only a nonzero id reaches the query, so 0 acts as "no id" here; buildRestaurantIntent
        // puts the id extra only when it is positive.
        if (restaurantId != 0L) {
            uriBuilder.appendQueryParameter(LEGACY_QUERY_PARAM_RESTAURANT_ID, restaurantId.toString())
        }

        // The builder is handed over unbuilt and buildRestaurantIntent calls build(), so every
        // query parameter must be appended before this call.
        val intent = buildRestaurantIntent(context,
                restaurantId,
                restaurantSeoName,
                postcode,
                latitude,
                longitude,
                ukCollectionTypeDefault,
                ukPositionInList,
                uriBuilder)
        // The tab tag "menu_fragment" is added here rather than in buildRestaurantIntent, so only
        // this menu path carries it.
        intent.putExtra(INTL_EXTRA_RESTAURANT_TAB_NAME, IntlRestaurantTab.MENU.tag)
        return intent
    }

    /**
     * Turns the query URI into a VIEW intent limited to this app's package and attaches the
     * restaurant extras. Optional values go in only when non-null. No activity flags are set.
     */
    private fun buildRestaurantIntent(context: Context,
                                      restaurantId: Long,
                                      restaurantSeoName: String?,
                                      postcode: String?,
                                      latitude: Double?,
                                      longitude: Double?,
                                      ukCollectionTypeDefault: Boolean?,
                                      ukPositionInList: Int?,
                                      uriBuilder: Uri.Builder): Intent {
        val intent = buildIntent(Intent.ACTION_VIEW, uriBuilder.build()) {
            setPackage(context.packageName)
            putExtra(EXTRA_REFRESH_RESTAURANT_FROM_SERVER, true)
            // A null flag leaves the extra absent rather than false, so the receiver falls back to
            // its own default.
            ukCollectionTypeDefault?.let {
                putExtra(UK_EXTRA_COLLECTION_TYPE_DEFAULT, it)
            }
            ukPositionInList?.let {
                putExtra(UK_EXTRA_POSITION_IN_LIST, it)
            }
            // Intl app support deeplinks that use postcode and restaurant id as query parameters.
            postcode?.let {
                putExtra(INTL_EXTRA_POSTCODE, it)
            }
            // Latitude and longitude go in as a pair: latitude 51.5 with a null longitude adds
            // neither extra.
            if (latitude != null && longitude != null) {
                putExtra(INTL_EXTRA_LATITUDE, latitude)
                putExtra(INTL_EXTRA_LONGITUDE, longitude)
            }
            // Only a positive id becomes EXTRA_RESTAURANT_JEID; 0 or below leaves that extra out.
            if (restaurantId > 0) {
                putExtra(EXTRA_RESTAURANT_JEID, restaurantId)
            }
            // Put even when null, so this key is always present on the intent.
            putExtra(EXTRA_RESTAURANT_SEO_NAME, restaurantSeoName)
        }
        return intent
    }

    override fun createRestaurantInfoIntent(context: Context,
                                            restaurantId: Long,
                                            restaurantSeoName: String?,
                                            postcode: String?,
                                            latitude: Double?,
                                            longitude: Double?,
                                            ukCollectionTypeDefault: Boolean?,
                                            ukPositionInList: Int?): Intent {
        // Every argument but the seo name is ignored. The intent comes from the RestaurantInfo
        // dispatcher, and a null seo name throws NullPointerException at the !!.
        return restaurantInfoDispatcher.createRestaurantInfoIntent(context, restaurantSeoName!!)
    }

    override fun createRestaurantReviewsIntent(context: Context,
                                               restaurantId: Long,
                                               restaurantSeoName: String?,
                                               postcode: String?,
                                               latitude: Double?,
                                               longitude: Double?,
                                               ukCollectionTypeDefault: Boolean?,
                                               ukPositionInList: Int?): Intent {
        // Only the seo name is used; restaurantId, location and list arguments are dropped, and a
        // null name throws at the !!.
        return reviewsDispatcher.createReviewsDeepLinkIntent(context, restaurantSeoName!!)

    }

    override fun goToRestaurantInfoScreen(context: Context,
                                          restaurantId: Long,
                                          restaurantSeoName: String?,
                                          postcode: String?,
                                          latitude: Double?,
                                          longitude: Double?,
                                          ukCollectionTypeDefault: Boolean?,
                                          ukPositionInList: Int?) {
        context.startActivity(createRestaurantInfoIntent(context, restaurantId, restaurantSeoName,
                postcode, latitude, longitude, ukCollectionTypeDefault, ukPositionInList))
    }

    /**
     * Skips this class's createMenuIntent and asks the menu dispatcher for its listing intent,
     * forwarding name, logo, rating and location. restaurantId and ukPositionInList are not passed
     * on, and an empty string fills the argument between logoUrl and ratingAverage.
     */
    override fun goToRestaurantMenuScreen(context: Context, restaurantId: Long, restaurantSeoName: String?, postcode: String?, latitude: Double?, longitude: Double?, restaurantName: String, logoUrl: String?, ratingAverage: Double?, ratingCount: Int?, ukCollectionTypeDefault: Boolean?, ukPositionInList: Int?) {
        context.startActivity(menuDispatcher.createMenuIntentFromSerpOrHome(context,
                restaurantSeoName, restaurantName, logoUrl, "", ratingAverage, ratingCount,
                postcode, latitude, longitude, ukCollectionTypeDefault))
    }

    override fun goToRestaurantReviewsScreen(context: Context,
                                             restaurantId: Long,
                                             restaurantSeoName: String?,
                                             postcode: String?,
                                             latitude: Double?,
                                             longitude: Double?,
                                             ukCollectionTypeDefault: Boolean?,
                                             ukPositionInList: Int?) {
        context.startActivity(createRestaurantReviewsIntent(context, restaurantId, restaurantSeoName,
                postcode, latitude, longitude, ukCollectionTypeDefault, ukPositionInList))
    }

    companion object {
        internal const val LEGACY_QUERY_PARAM_RESTAURANT_ID = "restaurantId"
        // extras
        internal const val EXTRA_REFRESH_RESTAURANT_FROM_SERVER = "com.renvalio.app.extras.REFRESH_RESTAURANT_FROM_SERVER"
        internal const val EXTRA_RESTAURANT_JEID = "com.renvalio.app.extras.RESTAURANT_JEID"
        internal const val EXTRA_RESTAURANT_SEO_NAME = "com.renvalio.app.extras.RESTAURANT_SEO_NAME"
        internal const val UK_EXTRA_COLLECTION_TYPE_DEFAULT = "com.renvalio.app.extras.COLLECTION_TYPE_DEFAULT"
        internal const val UK_EXTRA_POSITION_IN_LIST = "com.renvalio.app.extras.EXTRA_POSITION_IN_LIST"
        internal const val INTL_EXTRA_POSTCODE = "com.renvalio.app.extras.POSTCODE"
        internal const val INTL_EXTRA_LATITUDE = "com.renvalio.app.extras.LATITUDE"
        internal const val INTL_EXTRA_LONGITUDE = "com.renvalio.app.extras.LONGITUDE"
        /**
         * Holds an IntlRestaurantTab tag and is set only by the 8-argument createMenuIntent.
         */
        internal const val INTL_EXTRA_RESTAURANT_TAB_NAME = "com.renvalio.app.extras.EXTRA_RESTAURANT_TAB_NAME"
    }
}
