/*
 * Declares the navigation contract of the app as nested interfaces, one per feature area (account,
 * orders, menus, restaurants, search results, checkout, address book, help and more), with no
 * implementation here. Many areas pair a create...Intent method, which hands back an Intent, with
 * a goTo... method of the same arguments that returns nothing. Several areas add Parcelable or
 * plain data classes for their arguments. The only shared state is the companion's string
 * constants, which name intent extras and URI query parameters. No call order is imposed by this
 * file.
 */
package com.renvalio.dispatcher

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Parcelable
import androidx.fragment.app.FragmentActivity
import com.google.android.gms.wallet.PaymentData
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import kotlinx.android.parcel.Parcelize

interface Dispatcher {
    /**
     * Login-related entry points take an Activity or FragmentActivity rather than a Context. The
     * ForResult variants take a requestCode, which by the Android Activity-result convention is
     * the value the caller matches when the result comes back.
     */
    interface Account {

        /**
         * Legacy callback-based login; the replacement moves the outcome from
         * AuthenticationCallback to a request-code result handled by the calling Activity.
         */
        @Deprecated(
            message = "DO NOT USE - FOR LEGACY ONLY",
            replaceWith = ReplaceWith(expression = "goToLoginScreenForResult(activity, requestCode)")
        )
        fun authenticate(activity: FragmentActivity, callback: AuthenticationCallback)
        fun goToChangePasswordScreen(context: Context, token: String)
        fun goToResetPasswordScreen(context: Context)
        /**
         * Overload of the one-argument form; preFillEmail is nullable, so callers with no known
         * email may pass null here instead of using the shorter overload.
         */
        fun goToResetPasswordScreen(context: Context, preFillEmail: String?)
        fun launchLoginScreen(activity: Activity)
        fun goToLoginScreenWithPendingIntent(activity: Activity, pendingIntent: Intent)
        fun goToLoginScreenForResult(activity: Activity, requestCode: Int)
        fun goToRegisterScreenForResult(activity: Activity, requestCode: Int)
        fun goToLoginScreenAllowGuestForResult(activity: Activity, requestCode: Int)

        /**
         * authenticationCancelled has an empty default body, so implementers must override only
         * the success and failure methods, and a cancel is silently dropped unless they also
         * override it.
         */
        interface AuthenticationCallback {
            fun authenticationSuccessful()
            fun authenticationFailed()
            fun authenticationCancelled() {}
        }
    }

    /**
     * Every method here takes both countryCode and environment, so callers must resolve both
     * before any orders navigation.
     */
    interface Orders {
        fun goToOrdersHistory(
            context: Context,
            countryCode: CountryCode,
            environment: Environment
        )

        fun goToOrderDetails(
            context: Context,
            orderId: String,
            friendlyId: String,
            countryCode: CountryCode,
            environment: Environment
        )

        /**
         * Interfaces in this file mostly use overloads rather than default values, so adding a
         * flag such as isFromHomeOrderTile means adding a whole new signature.
         */
        fun goToOrderDetails(
            context: Context,
            orderId: String,
            friendlyId: String,
            countryCode: CountryCode,
            environment: Environment,
            isFromHomeOrderTile: Boolean
        )

        fun goToOrderReview(
            context: Context,
            restaurantId: String,
            friendlyId: String,
            isDeliveryOrder: Boolean,
            countryCode: CountryCode,
            environment: Environment
        )

        /**
         * Unlike goToOrderDetails, both ids are nullable here, so this builder also accepts calls
         * without a specific order; the two Boolean flags are independent and both must be passed.
         */
        fun createOrdersIntent(
            context: Context,
            orderId: String?,
            friendlyId: String?,
            countryCode: CountryCode,
            environment: Environment,
            fromOrderConfirmation: Boolean,
            fromHomeOrderTile: Boolean
        ): Intent

        /**
         * Differs from RateOrder.createRateOrderIntent: here friendlyId and restaurantId are
         * nullable and there is no orderId or fromNotification, so the two are not
         * interchangeable.
         */
        fun createRateOrderIntent(
            context: Context,
            countryCode: CountryCode,
            environment: Environment,
            friendlyId: String?,
            restaurantId: String?,
            isDeliveryOrder: Boolean
        ): Intent
    }

    interface Reorder {
        fun goToReorderScreen(
            context: Context,
            orderId: String,
            friendlyOrderId: String,
            restaurantId: String,
            restaurantSeoName: String,
            fromReorderTile: Boolean,
            locationParams: LocationParams?
        )

        @Parcelize
        data class LocationParams(
            val bestPostcode: String,
            val isSearchLocation: Boolean,
            val latitude: Double?,
            val longitude: Double?,
        ) : Parcelable
    }

    /**
     * One method pair per entry point (deep link, order, reorder, favourite tile, results or
     * home); restaurantSeoName is nullable only in the order and results variants.
     */
    interface Menu {
        fun goToMenuScreenFromDeepLink(context: Context, restaurantSeoName: String)
        fun createMenuIntentFromDeepLink(context: Context, restaurantSeoName: String): Intent
        fun goToMenuScreenFromOrder(
            context: Context,
            restaurantSeoName: String?,
            restaurantName: String,
            logoUrl: String,
            areaId: String,
            isSearchLocation: Boolean,
            latitude: Double?,
            longitude: Double?
        )

        /**
         * The location flag is named isSearchPosition here but isSearchLocation in
         * goToMenuScreenFromOrder, so callers using named arguments must use the matching name for
         * each method.
         */
        fun createMenuIntentFromOrder(
            context: Context,
            restaurantSeoName: String?,
            restaurantName: String,
            logoUrl: String,
            areaId: String,
            isSearchPosition: Boolean,
            latitude: Double?,
            longitude: Double?
        ): Intent

        fun goToBasketFromReorder(
            context: Context,
            restaurantSeoName: String,
            areaId: String,
            basketId: String,
            locationParams: Reorder.LocationParams?
        )

        fun createMenuIntentFromReorder(
            context: Context,
            restaurantSeoName: String,
            areaId: String,
            basketId: String,
            locationParams: Reorder.LocationParams?
        ): Intent

        /**
         * Kotlin applies the defaults declared in an interface to every override, and overrides
         * may not redeclare them, so changing a null default here changes behaviour for all
         * implementations.
         */
        fun createMenuIntentFromFavouriteTile(
            context: Context,
            restaurantSeoName: String,
            postcode: String?,
            latitude: Double? = null,
            longitude: Double? = null
        ): Intent

        fun goToMenuScreenFromFavouriteTile(
            context: Context,
            restaurantSeoName: String,
            postcode: String?,
            latitude: Double? = null,
            longitude: Double? = null
        )

        /**
         * collectionDefault is a nullable Boolean, so it has three states (true, false, null) that
         * implementations may treat differently.
         */
        fun createMenuIntentFromSerpOrHome(
            context: Context,
            restaurantSeoName: String?,
            restaurantName: String,
            logoUrl: String?,
            cuisines: String,
            ratingAverage: Double?,
            ratingCount: Int?,
            areaId: String?,
            latitude: Double?,
            longitude: Double?,
            collectionDefault: Boolean?,
        ): Intent

        fun goToMenuScreenFromSerp(
            context: Context,
            restaurantSeoName: String?,
            restaurantName: String,
            logoUrl: String?,
            cuisines: String,
            ratingAverage: Double?,
            ratingCount: Int?,
            areaId: String?,
            latitude: Double?,
            longitude: Double?,
            collectionDefault: Boolean?
        )
    }

    /**
     * restaurantId is a Long in this area but a String in RestaurantInfo.
     */
    interface GlobalRestaurant {
        /**
         * The call goToRestaurantMenuScreen(ctx, 42L, "seo") resolves to the three-parameter
         * overload further down, because this one has no default for postcode; adding a fourth
         * postcode argument selects this one, with the remaining defaults filled in.
         */
        fun goToRestaurantMenuScreen(
            context: Context,
            restaurantId: Long,
            restaurantSeoName: String?,
            postcode: String?,
            latitude: Double? = null,
            longitude: Double? = null,
            restaurantName: String = "",
            logoUrl: String? = null,
            ratingAverage: Double? = null,
            ratingCount: Int? = null,
            ukCollectionTypeDefault: Boolean? = null,
            ukPositionInList: Int? = null
        )

        fun createMenuIntent(
            context: Context,
            restaurantId: Long,
            restaurantSeoName: String?
        ): Intent

        /**
         * The long form has no defaults, so callers without a list position or collection flag
         * must pass null explicitly.
         */
        fun createMenuIntent(
            context: Context,
            restaurantId: Long,
            restaurantSeoName: String?,
            postcode: String?,
            latitude: Double?,
            longitude: Double?,
            ukCollectionTypeDefault: Boolean?,
            ukPositionInList: Int?
        ): Intent

        fun goToRestaurantInfoScreen(
            context: Context,
            restaurantId: Long,
            restaurantSeoName: String?
        )

        fun goToRestaurantInfoScreen(
            context: Context,
            restaurantId: Long,
            restaurantSeoName: String?,
            postcode: String?,
            latitude: Double?,
            longitude: Double?,
            ukCollectionTypeDefault: Boolean?,
            ukPositionInList: Int?
        )

        fun createRestaurantInfoIntent(context: Context, restaurantId: Long, restaurantSeoName: String?): Intent

        fun createRestaurantInfoIntent(
            context: Context,
            restaurantId: Long,
            restaurantSeoName: String?,
            postcode: String?,
            latitude: Double?,
            longitude: Double?,
            ukCollectionTypeDefault: Boolean?,
            ukPositionInList: Int?
        ): Intent

        fun goToRestaurantReviewsScreen(
            context: Context,
            restaurantId: Long,
            restaurantSeoName: String?
        )

        fun goToRestaurantReviewsScreen(
            context: Context,
            restaurantId: Long,
            restaurantSeoName: String?,
            postcode: String?,
            latitude: Double?,
            longitude: Double?,
            ukCollectionTypeDefault: Boolean?,
            ukPositionInList: Int?
        )

        fun createRestaurantReviewsIntent(context: Context, restaurantId: Long, restaurantSeoName: String?): Intent

        fun createRestaurantReviewsIntent(
            context: Context,
            restaurantId: Long,
            restaurantSeoName: String?,
            postcode: String?,
            latitude: Double?,
            longitude: Double?,
            ukCollectionTypeDefault: Boolean?,
            ukPositionInList: Int?
        ): Intent

        fun goToRestaurantMenuScreen(context: Context, restaurantId: Long, restaurantSeoName: String?)
    }

    /**
     * Takes the SEO name first and the id as an optional String overload, the reverse of
     * GlobalRestaurant's Long-first signatures.
     */
    interface RestaurantInfo {
        fun goToRestaurantInfoScreen(context: Context, restaurantSeoName: String)
        fun goToRestaurantInfoScreen(context: Context, restaurantSeoName: String, restaurantId: String)
        fun createRestaurantInfoIntent(context: Context, restaurantSeoName: String): Intent
        fun createRestaurantInfoIntent(context: Context, restaurantSeoName: String, restaurantId: String): Intent
    }

    interface Serp {
        fun goToRestaurantResultsScreen(context: Context, args: Args)
        fun createSerpIntent(context: Context, args: Args): Intent

        /**
         * Because Args is sealed with exactly these two subclasses, a when over Args needs no else
         * branch, and adding a third variant forces every such when to be updated.
         */
        sealed class Args {

            data class Postcode(
                val postcode: String,
                val title: String? = null,
                val sortAndFiltersArgs: SortAndFiltersArgs? = null,
                val navigation: Navigation? = null
            ) : Args()

            /**
             * The coordinate variant still requires a postcode, so a LatLong search always carries
             * both forms of location.
             */
            data class LatLong(
                val latitude: Double,
                val longitude: Double,
                val postcode: String,
                val title: String? = null,
                val sortAndFiltersArgs: SortAndFiltersArgs? = null,
                val navigation: Navigation? = null
            ) : Args()
        }
        data class Navigation(
            val type: String?
        )
        /**
         * Every field is nullable with a null default, so SortAndFiltersArgs() is a valid value
         * meaning nothing was supplied.
         */
        data class SortAndFiltersArgs(
            val textFilter: String? = null,
            val dishQuery: String? = null,
            val cuisines: List<String>? = null,
            val sortOrder: String? = null,
            val filters: List<String>? = null
        )
    }

    /**
     * createActivityStack is passed to both methods; the companion also defines a query-parameter
     * key of the same name.
     */
    interface Home {
        fun goToHomeScreen(context: Context, createActivityStack: Boolean)
        fun createHomeIntent(context: Context, createActivityStack: Boolean): Intent
    }

    /**
     * postcode is required while deliveryPostcode and the coordinates are optional, so the two
     * postcodes may differ.
     */
    interface Restaurant {
        fun goToRestaurantScreen(
            context: Context,
            restaurantId: Long,
            restaurantSeoName: String?,
            postcode: String,
            lat: Double?,
            lng: Double?,
            deliveryPostcode: String?
        )

        fun createRestaurantIntent(
            context: Context,
            restaurantId: Long,
            restaurantSeoName: String?,
            postcode: String,
            lat: Double?,
            lng: Double?,
            deliveryPostcode: String?
        ): Intent
    }

    /**
     * Both ids are non-null here, and fromNotification has no counterpart in
     * Orders.createRateOrderIntent.
     */
    interface RateOrder {
        fun goToRateOrderScreen(
            context: Context,
            orderId: String,
            restaurantId: String,
            isDelivery: Boolean,
            fromNotification: Boolean,
            countryCode: CountryCode,
            environment: Environment
        )

        fun createRateOrderIntent(
            context: Context,
            orderId: String,
            restaurantId: String,
            isDelivery: Boolean,
            fromNotification: Boolean,
            countryCode: CountryCode,
            environment: Environment
        ): Intent
    }

    /**
     * Two intent builders, one for the Play Store and one for a website, next to a single goTo
     * method.
     */
    interface PlayStore {
        fun goToPlayStore(context: Context)
        fun createPlayStoreIntent(context: Context): Intent
        fun createPlayStoreWebSiteIntent(context: Context): Intent
    }

    /**
     * Only a goTo method exists here, so no Intent can be obtained for this screen through this
     * interface.
     */
    interface Location {
        fun goToLocationScreen(
            context: Context,
            navItemId: Int?,
            postcode: String?,
            city: String?,
            countryCode: CountryCode,
            environment: Environment
        )
    }

    interface Debug {
        fun goToDebugScreen(context: Context)
        fun createDebugScreenIntent(context: Context): Intent
    }

    interface AddressBook {
        @Deprecated(
            message = "legacy only",
            replaceWith = ReplaceWith(expression = "createAddressBookIntent")
        )
        fun createAddressBookIntentIntl(
            context: Context,
            addressWrapper: Args.AddressWrapper?,
            requireGeocodeableAddress: Boolean
        ): Intent

        @Deprecated(
            message = "legacy only",
            replaceWith = ReplaceWith(expression = "createAddressIntent")
        )
        /**
         * Same signature and defaults as createAddressIntent, so moving callers to the replacement
         * needs only the name change.
         */
        fun createAddressIntentIntl(
            context: Context,
            address: Args.Address? = null,
            requireGeocodeableAddress: Boolean = false,
            displayGeocodingError: Boolean = false
        ): Intent

        fun createAddressBookIntent(
            context: Context,
            returnAddressOnClick: Boolean,
            requireGeocodeableAddress: Boolean
        ): Intent

        /**
         * createAddressIntent(context) uses every default: address null, requireGeocodeableAddress
         * false and displayGeocodingError false.
         */
        fun createAddressIntent(
            context: Context,
            address: Args.Address? = null,
            requireGeocodeableAddress: Boolean = false,
            displayGeocodingError: Boolean = false
        ): Intent

        /**
         * A sealed class is abstract and none of the nested types extend it, so Args only groups
         * them under names such as Args.Address.
         */
        sealed class Args {

            @Parcelize
            data class AddressWrapper(val addresses: List<Address>?) : Parcelable

            /**
             * If these values are ever stored or sent by ordinal, reordering them would change
             * their meaning, e.g. SELECT is ordinal 3.
             */
            enum class AddressAction {
                ADD,
                DELETE,
                UPDATE,
                SELECT
            }

            /**
             * Only addressName is required; the id and every address line may be null, so an
             * address without an id can be passed as well.
             */
            @Parcelize
            data class Address(
                val addressId: Int?,
                val addressName: String,
                val line1: String?,
                val line2: String?,
                val line3: String?,
                val line4: String?,
                val city: String?,
                val zipCode: String?
            ) : Parcelable
        }
    }

    /**
     * The two goToPayWithGoogleScreen overloads differ in that one takes a Context plus
     * DispatcherData and the other an Activity without it.
     */
    interface Checkout {
        fun goToPayWithGoogleScreen(
            context: Context,
            selectedTime: Long,
            orderId: String,
            orderAsap: Boolean,
            paymentData: PaymentData,
            checkoutData: CheckoutDispatcher.DispatcherData
        )

        fun goToPayWithGoogleScreen(
            activity: Activity,
            selectedTime: Long,
            orderId: String,
            orderAsap: Boolean,
            paymentData: PaymentData
        )

        /**
         * All address and contact fields are non-null Strings except userAddressLine2.
         */
        fun goToPayWithPayPalScreen(
            activity: Activity,
            selectedTime: Long,
            orderId: String,
            orderAsap: Boolean,
            clientToken: String,
            userAddressLine1: String,
            userAddressLine2: String?,
            userAddressPostcode: String,
            userAddressCity: String,
            userName: String,
            userPhoneNumber: String
        )

        /**
         * Neither legacy method offers a ReplaceWith, so the IDE gives no automatic migration for
         * them.
         */
        @Deprecated(message = "temporary and legacy only")
        fun goToCheckoutIntl(activity: Activity, basketId: Long)

        @Deprecated(message = "temporary legacy only")
        fun goToWebCheckout(activity: Activity, basketId: Long)

        /**
         * goToWebCheckout(activity, null) resolves to this overload, since the basketId overload
         * takes a non-null Long.
         */
        fun goToWebCheckout(activity: Activity, orderId: String?)

        /**
         * The parameter is named context but typed Activity, so a plain Context will not compile
         * here.
         */
        fun goToCheckoutScreenFromGlobalBasket(context: Activity, params: CheckoutDispatcher.DispatcherData)

        fun createCheckoutIntentFromGlobalBasket(
            context: Context,
            params: CheckoutDispatcher.DispatcherData
        ): Intent
    }

    interface NotificationPreferences {
        fun createNotificationPreferencesScreenIntent(context: Context): Intent
        fun goToNotificationPreferencesScreen(context: Context)
    }

    interface Settings {
        fun createSettingsScreenIntent(context: Context): Intent
        fun goToSettingsScreen(context: Context)
    }

    interface AppSettings {
        fun createAppSettingsScreenIntent(context: Context): Intent
        fun goToAppSettingsScreen(context: Context)
    }

    /**
     * createFeedbackIntent(context) builds the intent with all three optional values null;
     * variables is typed HashMap, so a read-only Map must be copied before passing.
     */
    interface Feedback {
        fun createFeedbackIntent(
            context: Context,
            usabillaFormId: String? = null,
            variables: HashMap<String, String>? = null,
            screenshotUri: String? = null
        ): Intent

        fun goToFeedbackScreen(context: Context)
    }

    interface Reviews {
        /**
         * Every restaurant field is nullable, while fromDeepLink is required and has no default.
         */
        fun createReviewsIntent(
            context: Context,
            restaurantId: Long?,
            restaurantName: String?,
            numberOfRatings: Long?,
            ratingAverage: Double?,
            fromDeepLink: Boolean,
        ): Intent

        fun createReviewsDeepLinkIntent(context: Context, restaurantSeoName: String): Intent

        fun goToReviewsScreen(
            context: Context,
            restaurantId: Long?,
            restaurantName: String?,
            numberOfRatings: Long?,
            ratingAverage: Double?,
            fromDeepLink: Boolean,
        )

        fun goToReviewsDeepLinkScreen(context: Context, restaurantSeoName: String)
    }

    /**
     * Only goTo methods exist, so these screens cannot be obtained as Intents through this
     * interface.
     */
    interface InfoScreens {
        fun goToTermsAndConditionsScreen(context: Context)
        fun goToPrivacyPolicyScreen(context: Context)
        fun goToCookiesPolicyScreen(context: Context)
    }

    interface OfferList {
        fun createOfferListIntent(context: Context): Intent
        fun goToOfferListScreen(context: Context)
    }

    interface Help {
        /**
         * orderId and msg are both optional, so the help centre intent can be built with no order
         * context.
         */
        fun createHelpCentreScreenIntent(context: Context, orderId: String?, msg: String?): Intent
        fun createHelpArticleScreenIntent(context: Context, articleId: String): Intent
        fun createUkInfoHelpScreenIntent(context: Context): Intent

        fun goToHelpScreen(context: Context, orderId: String?, msg: String?)
        fun goToHelpArticleScreen(context: Context, articleId: String)
    }

    /**
     * const vals in an interface companion are compile-time constants inlined at each use, so
     * changing one needs a rebuild of every module that reads it. Any stored or external link that
     * uses the old text would also stop matching.
     */
    companion object {
        const val TAG = "DISPATCHER"
        /**
         * Keys carrying the Dispatcher. prefix are separated from plain keys such as the
         * query-parameter names below.
         */
        const val COUNTRY_CODE = "Dispatcher.CountryCode"
        const val ENVIRONMENT = "Dispatcher.Environment"
        const val NAVIGATE_CUISINE_FILTER = "CuisineFilterScreen"
        const val DISPATCHER_SCHEME = "dispatcher"
        const val DEEP_LINK = "Dispatcher.DeepLink"

        const val QUERY_PARAM_CUISINES = "cuisines"
        const val QUERY_PARAM_DISH_QUERY = "dish"
        const val QUERY_PARAM_FILTERS = "filters"
        const val QUERY_PARAM_SORT_ORDER = "sortOrder"
        const val QUERY_PARAM_TITLE = "title"
        const val QUERY_PARAM_PRE_FILTER = "filter"
        const val QUERY_PARAM_POSTCODE = "postcode"
        const val QUERY_PARAM_LATITUDE = "latitude"
        const val QUERY_PARAM_LONGITUDE = "longitude"
        const val QUERY_PARAM_NAVIGATION = "navigation"
        const val QUERY_PARAM_CREATE_ACTIVITY_STACK = "createActivityStack"
        /**
         * The single separator string declared for list-valued query parameters; changing it
         * breaks any value already joined with the old one.
         */
        const val QUERY_PARAM_LIST_DELIMITER = "|"
    }
}
