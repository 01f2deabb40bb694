/*
 * HomeViewModel feeds the home screen two streams: `data` carries the user's location and a
 * login-change flag, and `navigationEvents` carries a one-off dialog event for a recent completed
 * delivery order. When constructed, it takes the first location update from the LocationResolver
 * and turns it into a UserLocation. That result is either raw Google Places coordinates or a
 * postcode lookup, depending on `sourceChecker.source`. `init(activity, ...)` hooks the resolver
 * to an activity and subscribes this view model to it. Every posted HomeViewData compares the
 * current auth state with `lastLoginState`. The Smart Lock login flow calls `refresh()` after a
 * successful login.
 */
package com.renvalio.home

import android.annotation.SuppressLint
import android.location.Location
import androidx.annotation.VisibleForTesting
import androidx.appcompat.app.AppCompatActivity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.map
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import arrow.core.Try
import com.google.android.gms.auth.api.credentials.Credential
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.ui.tracking.AuthEvent
import com.renvalio.authorization.ui.tracking.AuthEventLogger
import com.renvalio.braze.Braze
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.error.model.BoomResult
import com.renvalio.error.model.attempt
import com.renvalio.error.model.flatMap
import com.renvalio.error.model.map
import com.renvalio.home.valrenia.model.RecentOrderTimeChecker
import com.renvalio.home.valrenia.model.RecentOrderValidator
import com.renvalio.location.LocationFinder
import com.renvalio.location.UserLocation
import com.renvalio.location.geo.LocationPermissionTool
import com.renvalio.location.geo.LocationResolver
import com.renvalio.location.source
import com.renvalio.location.util.SuggestionSourceChecker
import com.renvalio.network.AuthStateProvider
import app.order.Order
import app.order.OrderHistory as OrderHistoryResponse
import com.renvalio.ordersapi.model.OrderStatus
import com.renvalio.ordersapi.repository.OrdersRepository
import com.renvalio.smartlock.SimpleSmartLock
import com.renvalio.utilities.BaseViewModel
import com.renvalio.utilities.api.google.SafeGoogleApiClient
import com.renvalio.utilities.livedata.SingleLiveEvent
import com.renvalio.utilities.result.Result
import com.renvalio.utilities.system.SystemPromptLauncher
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.async
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import org.threeten.bp.Clock
import javax.inject.Inject

class HomeViewModel internal constructor(private val locationResolver: LocationResolver,
                                         private val coroutineContexts: CoroutineContexts,
                                         private val locationFinder: LocationFinder,
                                         private val sourceChecker: SuggestionSourceChecker,
                                         private val getUserLastSearchLocationUseCase: GetUserLastSearchLocationUseCase,
                                         private val authStateProvider: AuthStateProvider,
                                         private val ordersRepository: OrdersRepository,
                                         private val preferences: RenvaLioPreferences,
                                         private val clock: Clock,
                                         private val accountRepository: AccountRepository,
                                         private val authEventLogger: AuthEventLogger,
                                         private val simpleSmartLock: SimpleSmartLock) : BaseViewModel() {

    /**
     * Read only by `refresh()`. When it is non-null and equals the use case's value, this instance
     * is the one posted.
     */
    var lastLocation: UserLocation? = null
    /**
     * Set before the Smart Lock coroutine starts, so an attempt that fails, finds no credential or
     * is cancelled is not retried by this instance.
     */
    private var smartLockAttempted = false

    var data: MutableLiveData<HomeViewData> = MutableLiveData()

    /**
     * `getMostRecentCompletedOrder` replaces this property with a new LiveData. Observers attached
     * to an earlier instance get nothing from the new one, so they must observe the current value
     * after that call.
     */
    var navigationEvents: LiveData<SingleLiveEvent<NavigationEvent>?> = MutableLiveData()

    /**
     * Baseline for `loggedInChanged()`. It is captured when the view model is constructed and
     * changes only through `updateLoginState()`.
     */
    var lastLoginState = isUserLoggedIn()

    /**
     * `take(1)` stops collecting after the first emission, so later updates on this flow never
     * reach `onLocationReady` again. An error as the first emission ends the collection with
     * nothing posted.
     */
    init {
        viewModelScope.launch {
            locationResolver.locationUpdates.take(1).collect {
                when (it) {
                    is Result.Error -> {
                        // TODO: handle errors
                    }

                    is Result.Success -> onLocationReady(it.value)
                }
            }
        }
    }

    /**
     * `loginStateChanged` is true when the auth state at posting time differs from
     * `lastLoginState`.
     */
    data class HomeViewData(
        val location: UserLocation?,
        val loginStateChanged: Boolean
    )

    /**
     * Holds the same dependencies as the view model and ignores `modelClass`, always building a
     * HomeViewModel. Because the cast to T is unchecked, a request for any other class fails with
     * a ClassCastException where the result is used, not inside `create`.
     */
    class Factory @Inject constructor(private val resolver: LocationResolver,
                                      private val coroutineContexts: CoroutineContexts,
                                      private val locationFinder: LocationFinder,
                                      private val sourceChecker: SuggestionSourceChecker,
                                      private val getUserLastSearchLocationUseCase: GetUserLastSearchLocationUseCase,
                                      private val authStateProvider: AuthStateProvider,
                                      private val ordersRepository: OrdersRepository,
                                      private val preferences: RenvaLioPreferences,
                                      private val clock: Clock,
                                      private val accountRepository: AccountRepository,
                                      private val authEventLogger: AuthEventLogger,
                                      private val simpleSmartLock: SimpleSmartLock)
        : ViewModelProvider.Factory {

        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return HomeViewModel(
                resolver,
                coroutineContexts,
                locationFinder,
                sourceChecker,
                getUserLastSearchLocationUseCase,
                authStateProvider,
                ordersRepository,
                preferences,
                clock,
                accountRepository,
                authEventLogger,
                simpleSmartLock
            ) as T
        }
    }

    /**
     * All three branches post a value equal to the use case's result. When a stored `lastLocation`
     * is equal, that stored instance is posted instead of the new one. `postValue` lets this run
     * off the main thread, as it does after a Smart Lock login.
     */
    fun refresh() {
        val lastLocation = getUserLastSearchLocationUseCase()
        if (this.lastLocation != null) {
            if (lastLocation == this.lastLocation) {
                data.postValue(HomeViewData(this.lastLocation, loggedInChanged()))
            } else {
                data.postValue(HomeViewData(lastLocation, loggedInChanged()))
            }
        } else {
            data.postValue(HomeViewData(lastLocation, loggedInChanged()))
        }
    }

    /**
     * Afterwards `loggedInChanged()` returns false until the auth state changes again.
     */
    fun updateLoginState() {
        lastLoginState = isUserLoggedIn()
    }

    /**
     * Every extractor and checker is a parameter with a production default, so tests can
     * substitute them. The default customer name keeps the first word of the trimmed name, so "
     * Ann Lee " becomes "Ann". Nothing happens for a logged-out user, and in that case
     * `navigationEvents` keeps its previous LiveData.
     */
    fun getMostRecentCompletedOrder(getOrderId: Order.() -> String = { id },
                                    getOrderCreatedAt: Order.() -> String = { information.createdAt },
                                    getRestaurantId: Order.() -> String = { restaurantInfo.id },
                                    getRestaurantName: Order.() -> String = { restaurantInfo.displayName },
                                    getRestaurantLogoUrl: Order.() -> String? = { restaurantInfo.restaurantImages?.thumbnail?.uri },
                                    getCustomerName: Order.() -> String = { consumerInfo.name.trim().substringBefore(" ") },
                                    checkHowManyDaysPassedSinceOrderWasPlace: (String, Clock) -> Long = RecentOrderTimeChecker::checkHowManyDaysPassedSinceOrderWasPlaced,
                                    getLatestCompletedOrder: (OrderHistoryResponse) -> Order = ::getLatestCompletedOrder,
                                    isBrazeInAppMessagePopupShown: () -> Boolean = { Braze.isShowingInAppMessagePopup() }
    ) {
        if (isUserLoggedIn()) {
            // Maps the LiveData, so every new order-history emission reruns the selection and
            // filters. Each emission yields either null or a fresh SingleLiveEvent.
            ordersRepository.getOrderHistoryList(false).map { boomResult ->
                Try {
                    // Anything thrown here becomes a failed Try and so a null event. That includes
                    // unwrapping a non-success result, or `first` finding no completed delivery
                    // order.
                    boomResult.map { orderHistoryResponse ->
                        getLatestCompletedOrder(orderHistoryResponse)
                    }
                        .unwrapSuccess()
                }
                    .filter { order -> RecentOrderValidator.verifyOrderDate(getOrderCreatedAt(order), checkHowManyDaysPassedSinceOrderWasPlace, clock) }
                    .filter { order -> RecentOrderValidator.verifyOrderId(getOrderId(order), preferences.recentOrderIdDeliveryTimeFeedbackForm) }
                    .filter { !isBrazeInAppMessagePopupShown() }
                    .fold({ null }, {
                        // A null logo URL is sent as an empty string. `daysSinceOrderPlaced` is
                        // recomputed from the same creation date and clock that the date filter
                        // used.
                        SingleLiveEvent<NavigationEvent>(ShowValreNiaDialog(
                            orderId = getOrderId(it),
                            restaurantId = getRestaurantId(it),
                            restaurantName = getRestaurantName(it),
                            restaurantLogoUrl = getRestaurantLogoUrl(it)?:"",
                            customerName = getCustomerName(it),
                            daysSinceOrderPlaced = checkHowManyDaysPassedSinceOrderWasPlace(getOrderCreatedAt(it), clock)
                        ))
                    })
            }.let {
                navigationEvents = it
            }
        }
    }

    private fun isUserLoggedIn(): Boolean = authStateProvider.isUserLoggedIn()

    /**
     * For example, if `lastLoginState` was false and the user is now logged in, this returns true
     * until `updateLoginState()` runs.
     */
    private fun loggedInChanged(): Boolean {
        return isUserLoggedIn() != lastLoginState
    }

    /**
     * Exceptions from `findPostcode` propagate to the caller, and `onLocationReady` catches
     * NotFoundException. A null postcode gives `UserLocation.Unknown` rather than an error.
     */
    @VisibleForTesting
    internal fun resolvePostcodeLocation(location: Location): UserLocation {
        return locationFinder.findPostcode(location.latitude, location.longitude)
            .postcode.toUserLocation()
    }

    private fun String?.toUserLocation(): UserLocation {
        return when (this) {
            null -> UserLocation.Unknown
            else -> UserLocation.PostCode(this)
        }
    }

    /**
     * A credential with no password is sent with an empty string. The third argument is always
     * null.
     */
    private fun toRenvaLioLogin(credential: Credential): Credentials.RenvaLioLogin {
        return Credentials.RenvaLioLogin(
            credential.id,
            credential.password ?: "",
            null
        )
    }

    /**
     * Runs at most once per instance and only while logged out. Every credential emission is
     * collected. An InvalidCredentials login deletes that credential from Smart Lock, a successful
     * login reposts the location and logs a native login, and every other login result or
     * credential result is ignored.
     */
    @SuppressLint("CheckResult")
    @FlowPreview
    fun attemptLoggingInWithSmartLock() {
        if (isUserLoggedIn() || smartLockAttempted) {
            return
        }

        smartLockAttempted = true
        launch {
            simpleSmartLock.getCredentials().collect {
                when (it) {
                    is Result.Success<Credential> -> {
                        when(accountRepository.login(toRenvaLioLogin(it.value))) {
                            is ConnectResult.InvalidCredentials -> {
                                simpleSmartLock.removeCredentials(it.value)
                            }

                            is ConnectResult.Success -> {
                                // `refresh()` computes the login-change flag against
                                // `lastLoginState`, letting the screen react to the new session.
                                refresh()
                                authEventLogger.logEvent(AuthEvent.LOGIN_SUCCESS_NATIVE)
                            }

                            else -> {
                            }
                        }
                    }

                    else -> {
                    }
                }
            }
        }
    }

    /**
     * Unlike `onLocationReady`, the Google Places branch here looks up the city or suburb and the
     * postcode for the last known location. The lookup runs on the IO context inside `attempt`,
     * and `flatMap` chains it after the last-known-location result. Only a Success posts; Error
     * and Loading leave `data` unchanged.
     */
    fun getLocation() {
        launch {
            withContext(coroutineContexts.io) {
                when(sourceChecker.source) {
                    com.renvalio.location.SuggestionSourceCheckerExt.GOOGLE_PLACES -> {
                        locationResolver.getLastKnownLocation().flatMap { location ->
                            attempt { locationFinder.findGeolocationAndLocality(location.latitude, location.longitude) }
                                .map { geoDetails ->
                                    UserLocation.GooglePlacesLocation(latitude = geoDetails.latitude,
                                        longitude = geoDetails.longitude,
                                        cityOrSuburb = geoDetails.cityOrSuburb,
                                        postCode = geoDetails.postcode)
                                }
                        }
                    }

                    com.renvalio.location.SuggestionSourceCheckerExt.POST_CODE -> {
                        locationResolver.getLastKnownLocation().flatMap { location ->
                            attempt { locationFinder.findPostcode(location.latitude, location.longitude) }.map { postcodeDetails ->
                                UserLocation.PostCode(postcodeDetails.postcode)
                            }
                        }
                    }
                }
            }.let {
                when (it) {
                    is BoomResult.Success -> {
                        data.postValue(HomeViewData(it.value, loggedInChanged()))
                    }

                    is BoomResult.Error -> {
                        // TODO: error handling
                    }

                    BoomResult.Loading -> {
                    }
                }
            }
        }
    }

    /**
     * Forwarded so the resolver can continue its settings or permission flow after the system
     * returns.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        locationResolver.handleActivityResult(requestCode, resultCode)
    }

    fun handlePermissionsResult(requestCode: Int) {
        locationResolver.handlePermissionsResult(requestCode)
    }

    /**
     * Must be called with a live activity before location updates can arrive. `subscribe(this)`
     * ties the resolver to this view model.
     */
    fun init(activity: AppCompatActivity,
             safeGoogleApiClient: SafeGoogleApiClient,
             locationPermissionTool: LocationPermissionTool,
             systemPromptLauncher: SystemPromptLauncher) {
        locationResolver.init(activity, locationPermissionTool, systemPromptLauncher)
        locationResolver.subscribe(this)
    }

    /**
     * `supervisorScope` keeps a failing async from cancelling the scope around it, so a
     * NotFoundException reaches the caller only through `await`, where it is caught. Other
     * exceptions from the async still escape the launched coroutine.
     */
    fun onLocationReady(location: Location) {
        launch {

            // TODO: This should probably be done in a use-case rather than in the view model.
            supervisorScope {
                // GOOGLE_PLACES posts the raw coordinates with null city and postcode and does no
                // lookup. POST_CODE resolves a postcode on the IO context.
                val cuisineLocation: Deferred<UserLocation> =
                    async(coroutineContexts.io) {
                        when (sourceChecker.source) {
                            com.renvalio.location.SuggestionSourceCheckerExt.GOOGLE_PLACES ->
                                UserLocation.GooglePlacesLocation(location.latitude, location.longitude, null, null)

                            com.renvalio.location.SuggestionSourceCheckerExt.POST_CODE ->
                                resolvePostcodeLocation(location)
                        }
                    }

                try {
                    data.postValue(HomeViewData(cuisineLocation.await(), loggedInChanged()))
                } catch (notFound: LocationFinder.NotFoundException) {
                    // This means that the location services were unable to find a context associated with the user's current latitude and longitude.
                    // In this case the manual address entry screen is requested.
                    data.postValue(HomeViewData(UserLocation.AddressEntryCta, loggedInChanged()))
                }
            }
        }
    }

    /**
     * Returns the first order, in the response's own order, that is COMPLETED and for delivery.
     * `first` throws NoSuchElementException when none matches, and the caller's Try turns that
     * into no dialog.
     */
    private fun getLatestCompletedOrder(response: OrderHistoryResponse): Order {
        return response
            .orders.first {
                OrderStatus.fromValue(it.statusInfo.status) == OrderStatus.COMPLETED && it.information.isForDelivery
            }
    }

    /**
     * Posts the same AddressEntryCta value that `onLocationReady` falls back to when the location
     * cannot be resolved.
     */
    fun onPopularCuisinesEnterAddressCta() {
        data.postValue(HomeViewData(UserLocation.AddressEntryCta, loggedInChanged()))
    }
}
