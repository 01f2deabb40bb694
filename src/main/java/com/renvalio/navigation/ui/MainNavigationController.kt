/*
 * Runs an activity's navigation drawer: it sets up the toolbar and hamburger toggle, handles back
 * presses while the drawer is open, shows menu items by login state, flags and country, and turns
 * menu taps into dispatcher intents. init must run once the activity's views exist. It registers a
 * lifecycle observer that keeps an Otto event handler on the bus between ON_CREATE and ON_DESTROY
 * and refreshes the menu on each resume. It then finds the views and configures the toolbar. Bus
 * events, resumes and a successful login result all lead to updateNavDrawerAccountOptions, which
 * picks the logged-in or logged-out menu. selectedItemId, saved and restored through a Bundle,
 * stops a tap on the current screen's item from navigating again.
 */
package com.renvalio.navigation.ui

import android.app.Activity
import android.content.Intent
import android.content.res.Configuration
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.text.TextUtils
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.annotation.ColorRes
import androidx.annotation.IdRes
import androidx.appcompat.app.ActionBarDrawerToggle
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.res.ResourcesCompat
import androidx.drawerlayout.widget.DrawerLayout
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.gms.auth.api.signin.GoogleSignInClient
import com.google.android.material.navigation.NavigationView
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.events.GlobalAuthFailedEvent
import com.renvalio.authorization.api.events.GlobalAuthSuccessEvent
import com.renvalio.authorization.api.events.GlobalLogoutEvent
import com.renvalio.authorization.api.events.GlobalLogoutFailureEvent
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.network.Environment
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.experiment.fullstack.GrowthOfferFeature
import com.renvalio.experiment.fullstack.PermanentOffersInboxFeature
import com.renvalio.navigation.R
import com.renvalio.network.AuthStateProvider
import com.renvalio.smartlock.CredentialsApiWrapper
import com.renvalio.utilities.api.google.SafeGoogleApiClient
import com.renvalio.utilities.kotlin.BlendModeCompat
import com.renvalio.utilities.kotlin.setColorFilterCompat
import com.renvalio.widget.BadgeDrawerArrowDrawable
import com.squareup.otto.Bus
import com.squareup.otto.Subscribe
import dagger.Lazy
import javax.inject.Inject

/**
 * Acts as the NavigationView's item listener itself. The injected activity is cast to
 * AppCompatActivity and to LifecycleOwner in several places, so it must be both.
 */
class MainNavigationController @Inject constructor(
    private val activity: Activity,
    private val eventLogger: MainNavigationLogger,
    private val preferences: RenvaLioPreferences,
    private val safeGoogleApiClient: SafeGoogleApiClient,
    private val credentialsApiWrapper: CredentialsApiWrapper,
    private val lazyGoogleSignInClient: Lazy<GoogleSignInClient>,
    private val featureFlagManager: FeatureFlagManager,
    private val accountDispatcher: Dispatcher.Account,
    private val offerListDispatcher: Dispatcher.OfferList,
    private val homeDispatcher: Dispatcher.Home,
    private val ordersDispatcher: Dispatcher.Orders,
    private val debugDispatcher: Dispatcher.Debug,
    private val settingsDispatcher: Dispatcher.Settings,
    private val helpDispatcher: Dispatcher.Help,
    private val feedbackDispatcher: Dispatcher.Feedback,
    private val notificationPreferencesDispatcher: Dispatcher.NotificationPreferences,
    private val growthOfferFeature: GrowthOfferFeature,
    private val permanentOffersInboxFeature: PermanentOffersInboxFeature,
    private val authStateProvider: AuthStateProvider,
    private val tokenUserDetailsProvider: TokenUserDetailsProvider,
    private val environment: Environment,
    private val bus: Bus,
    private val countryCode: CountryCode
) : NavigationView.OnNavigationItemSelectedListener {

    companion object {
        /**
         * Request code passed to the login screen; handleActivityResult refreshes the menu only
         * for this code together with RESULT_OK.
         */
        private const val REQUEST_ANACHRONISTIC_LOGIN = 1001
        /**
         * Bundle key under which saveState stores selectedItemId and restoreState reads it back.
         */
        private const val ICICLE_MENU_CHECKED_ITEM_ID = "ICICLE_MENU_CHECKED_ITEM_ID"
    }

    /**
     * drawerLayout and navView are assigned in init. closeDrawer, openDrawer, isDrawerOpen and
     * setupDrawer check isInitialized first, but the item and options handlers assume init has
     * already run.
     */
    private lateinit var drawerLayout: DrawerLayout
    private lateinit var navView: NavigationView
    private lateinit var navHeaderContainer: ViewGroup
    private lateinit var navHeaderName: TextView
    private lateinit var navHeaderEmail: TextView
    /**
     * Set only when setupDrawer builds a toggle while OFFERS_FIRST_TIME_CUSTOMER is on;
     * updateOffersBadge does nothing while it is null.
     */
    private var badgeDrawable: BadgeDrawerArrowDrawable? = null
    /**
     * Null until setupDrawer creates a toggle, so hamburgerDrawable returns null and
     * onConfigurationChanged does nothing before then.
     */
    private var drawerToggle: ActionBarDrawerToggle? = null
    /**
     * Must be true before init or configureToolbar runs for a toggle to be built;
     * onOptionsItemSelected checks it as well.
     */
    var homeOpensDrawerEnabled = false
    /**
     * Defaults to the home item, but restoreState(null) replaces it with 0, which matches no menu
     * item.
     */
    private var selectedItemId: Int = R.id.find_restaurants

    @ColorRes
    var hamburgerColorResourceId: Int = R.color.theme_secondary

    /**
     * Called on logout before the Google auto sign-in and sign-out calls.
     */
    var onLogoutItemSelected: () -> Unit = {}

    /**
     * Holds a reference back to this controller; the lifecycle observer registers and unregisters
     * it on the bus.
     */
    private val accountEventHandler = AccountEventHandler(this)

    /**
     * Starts disabled, and the drawer listener enables it only while the drawer is open. When it
     * is disabled, back presses fall through to the activity's other handling.
     */
    private val backPressedCallback = object : OnBackPressedCallback(false) {
        override fun handleOnBackPressed() {
            if (isDrawerOpen()) {
                closeDrawer()
            }
        }
    }

    /**
     * Because it is added with the activity as LifecycleOwner, the dispatcher drops the callback
     * when the activity is destroyed.
     */
    private fun registerBackPressedCallback() {
        (activity as AppCompatActivity).onBackPressedDispatcher
            .addCallback(activity as LifecycleOwner, backPressedCallback)
    }

    private fun bindNavHeaderViews() {
        // Index 0 is the first header view, so the drawer layout must declare a header.
        val headerView = navView.getHeaderView(0)
        navHeaderContainer = headerView.findViewById(R.id.header_container)
        navHeaderName = headerView.findViewById(R.id.header_name)
        navHeaderEmail = headerView.findViewById(R.id.header_email)
    }

    private fun createDrawerToggle(toolbar: Toolbar?): ActionBarDrawerToggle {
        // Zero is passed for both the open and close description string resources.
        return object : ActionBarDrawerToggle(
            activity,
            drawerLayout,
            toolbar,
            0,
            0
        ) {
            override fun onDrawerClosed(drawerView: View) {
                super.onDrawerClosed(drawerView)
                // Stops back presses being taken once the drawer has closed.
                backPressedCallback.isEnabled = false
            }

            override fun onDrawerOpened(drawerView: View) {
                // The open event is logged before the base toggle handles the opening.
                eventLogger.navDrawerOpened()
                super.onDrawerOpened(drawerView)
                backPressedCallback.isEnabled = true
            }
        }
    }

    private fun registerLifecycleObserver() {
        (activity as LifecycleOwner).lifecycle.addObserver(object : LifecycleObserver {

            // If init runs after the activity has been created, LifecycleRegistry still delivers
            // ON_CREATE when the observer is added, so the handler is registered either way.
            @OnLifecycleEvent(Lifecycle.Event.ON_CREATE)
            fun onCreate() {
                bus.register(accountEventHandler)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
            fun onDestroy() {
                bus.unregister(accountEventHandler)
            }

            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                // Refreshing on each resume reflects login changes made on other screens.
                updateNavDrawerAccountOptions()
            }
        })
    }

    private fun openDrawerOnFirstLaunch() {
        // Both the preference and the flag must be true. The preference is then cleared, so the
        // drawer opens by itself at most once.
        if (preferences.shouldShowNavDrawerOnAppStart &&
            featureFlagManager.isFlagEnabled(Flag.OFFERS_FIRST_TIME_CUSTOMER)
        ) {
            drawerLayout.openDrawer(navView)
            preferences.updateShouldShowNavDrawerOnAppStart(false)
        }
    }

    private fun setupDrawer(toolbar: Toolbar?) {
        // The menu wiring and the toggle setup are independent; either part can run without the
        // other.
        if (this::navView.isInitialized) {
            navView.setNavigationItemSelectedListener(this)
            updateNavDrawerAccountOptions()
        }
        // A toggle is built only when the home button should open the drawer and an action bar
        // exists.
        if (this::drawerLayout.isInitialized && homeOpensDrawerEnabled) {
            val supportActionBar = (activity as AppCompatActivity).supportActionBar
            if (supportActionBar != null) {
                val toggle = createDrawerToggle(toolbar)
                drawerToggle = toggle
                drawerLayout.addDrawerListener(toggle)
                // With the flag on, the toggle's default arrow drawable is replaced by the badge
                // drawable.
                if (featureFlagManager.isFlagEnabled(Flag.OFFERS_FIRST_TIME_CUSTOMER)) {
                    val drawable = BadgeDrawerArrowDrawable(supportActionBar.themedContext)
                    toggle.drawerArrowDrawable = drawable
                    badgeDrawable = drawable
                }
                val color = ResourcesCompat.getColor(
                    (activity as AppCompatActivity).resources,
                    hamburgerColorResourceId,
                    activity.theme
                )
                // The tint is applied to whichever drawable the toggle now holds, badge drawable
                // or default.
                toggle.drawerArrowDrawable.setColorFilterCompat(
                    color,
                    BlendModeCompat.SRC_ATOP
                )
                supportActionBar.setDisplayHomeAsUpEnabled(true)
                supportActionBar.setHomeButtonEnabled(true)
                supportActionBar.setHomeActionContentDescription(R.string.navigation_drawer_button_content_description)
                // These steps run in order: the badge is updated once badgeDrawable is set, the
                // drawer may open before syncState so the icon matches, and the back callback is
                // then aligned with the drawer's current state without waiting for a listener
                // callback.
                updateOffersBadge()
                openDrawerOnFirstLaunch()
                toggle.syncState()
                backPressedCallback.isEnabled = isDrawerOpen()
            }
        }
    }

    private fun updateLoggedInMenu() {
        val isOfferFirstTimeCustomerFlagEnabled =
            featureFlagManager.isFlagEnabled(Flag.OFFERS_FIRST_TIME_CUSTOMER)
        val isGrowthOfferFeatureEnabled = growthOfferFeature.isFeatureEnabled
        val tokenUserDetails = tokenUserDetailsProvider.getTokenUserDetails()

        with(navView.menu) {
            findItem(R.id.logout).isVisible = true
            findItem(R.id.login).isVisible = false
            // When logged in, Offers shows if either the flag or the growth feature is on.
            findItem(R.id.offers).isVisible =
                isOfferFirstTimeCustomerFlagEnabled || isGrowthOfferFeatureEnabled
            // In the UK, notification preferences and feedback are shown and settings are hidden;
            // in other countries it is the reverse.
            findItem(R.id.notification_preferences).isVisible =
                countryCode == CountryCode.UK
            findItem(R.id.settings).isVisible =
                countryCode != CountryCode.UK
            findItem(R.id.feedback).isVisible =
                countryCode == CountryCode.UK
        }

        with(navHeaderContainer) {
            visibility = View.VISIBLE
        }

        with(navHeaderName) {
            text = tokenUserDetails.userGivenName
        }

        with(navHeaderEmail) {
            // isEmpty treats null and an empty string alike, and hides the email row in both
            // cases.
            if (TextUtils.isEmpty(tokenUserDetails.userEmail)) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                text = tokenUserDetails.userEmail
            }
        }
    }

    private fun updateLoggedOutMenu() {
        val isOfferFirstTimeCustomerFlagEnabled =
            featureFlagManager.isFlagEnabled(Flag.OFFERS_FIRST_TIME_CUSTOMER)
        val isGrowthOfferFeatureEnabled = growthOfferFeature.isFeatureEnabled
        val isPermanentOffersInboxFeatureEnabled =
            permanentOffersInboxFeature.isFeatureEnabled

        with(navView.menu) {
            findItem(R.id.login).isVisible = true
            findItem(R.id.logout).isVisible = false
            // && binds tighter than ||, so this reads flag || (growth && inbox). For example, flag
            // off, growth on and inbox off hides Offers here, while the logged-in menu would show
            // it.
            findItem(R.id.offers).isVisible =
                isOfferFirstTimeCustomerFlagEnabled ||
                        isGrowthOfferFeatureEnabled &&
                        isPermanentOffersInboxFeatureEnabled
            // Notification preferences are hidden for every logged-out user, whatever the country.
            findItem(R.id.notification_preferences).isVisible = false
            findItem(R.id.settings).isVisible =
                countryCode != CountryCode.UK
            findItem(R.id.feedback).isVisible =
                countryCode == CountryCode.UK
        }

        // The header has no user details to show when logged out.
        with(navHeaderContainer) {
            visibility = View.GONE
        }
    }

    private fun updateOffersBadge() {
        if (featureFlagManager.isFlagEnabled(Flag.OFFERS_FIRST_TIME_CUSTOMER)) {
            badgeDrawable?.let {
                // The badge follows the new-feature preference. The Offers row gets the badge
                // layout as its action view while the preference is set, and loses it otherwise.
                it.isEnabled = preferences.shouldShowNavDrawerNewFeature
                if (preferences.shouldShowNavDrawerNewFeature) {
                    navView.menu.findItem(R.id.offers).setActionView(R.layout.item_menu_badge)
                } else {
                    navView.menu.findItem(R.id.offers).actionView = null
                }
            }
        }
    }

    fun closeDrawer() {
        if (this::drawerLayout.isInitialized) {
            drawerLayout.closeDrawer(navView)
        }
    }

    /**
     * Installs the toolbar as the support action bar, even when it is null, before setupDrawer
     * uses that action bar.
     */
    fun configureToolbar(toolbar: Toolbar?) {
        (activity as AppCompatActivity).setSupportActionBar(toolbar)
        val supportActionBar = (activity as AppCompatActivity).supportActionBar
        if (supportActionBar != null) {
            supportActionBar.elevation =
                activity.resources.getDimension(R.dimen.shadow_app_bar)
            supportActionBar.setHomeActionContentDescription(R.string.navigation_drawer_button_content_description)
        }
        setupDrawer(toolbar)
    }

    val hamburgerDrawable: Drawable?
        get() = drawerToggle?.drawerArrowDrawable

    /**
     * Any other request code or result is ignored.
     */
    fun handleActivityResult(requestCode: Int, resultCode: Int) {
        when {
            requestCode == REQUEST_ANACHRONISTIC_LOGIN && resultCode == Activity.RESULT_OK -> {
                updateNavDrawerAccountOptions()
            }
        }
    }

    /**
     * Observers and the back callback are registered before the views are looked up. The
     * navigation view id is fixed, not passed in. The final refresh covers the case where no
     * toolbar was found and setupDrawer never ran.
     */
    fun init(@IdRes drawerLayoutId: Int, @IdRes toolbarId: Int) {
        registerLifecycleObserver()
        registerBackPressedCallback()
        drawerLayout = activity.findViewById(drawerLayoutId)
        navView = activity.findViewById(R.id.navigation_view)
        bindNavHeaderViews()
        val toolbar = activity.findViewById<Toolbar>(toolbarId)
        if (toolbar != null) {
            configureToolbar(toolbar)
        }
        updateNavDrawerAccountOptions()
    }

    fun isDrawerOpen(): Boolean {
        return if (this::navView.isInitialized) {
            drawerLayout.isDrawerOpen(navView)
        } else {
            false
        }
    }

    /**
     * The result comes back through handleActivityResult with REQUEST_ANACHRONISTIC_LOGIN.
     */
    fun login() {
        accountDispatcher.goToLoginScreenForResult(activity, REQUEST_ANACHRONISTIC_LOGIN)
    }

    fun onConfigurationChanged(newConfig: Configuration?) {
        drawerToggle?.onConfigurationChanged(newConfig)
    }

    override fun onNavigationItemSelected(menuItem: MenuItem): Boolean {
        // The drawer closes even when the tapped item is the current screen; returning true marks
        // the tap as handled.
        drawerLayout.closeDrawer(navView)
        val itemId = menuItem.itemId
        if (selectedItemId == itemId) {
            return true
        }
        // Login and logout leave intent null, so no activity starts and navItemClicked is not
        // logged for them.
        var intent: Intent? = null
        var shouldFinish = false
        when (itemId) {
            R.id.debug_settings -> {
                intent = debugDispatcher.createDebugScreenIntent(activity)
            }
            R.id.offers -> {
                // Opening Offers clears the new-feature preference and then drops the badge.
                preferences.updateShouldShowNavDrawerNewFeature(false)
                updateOffersBadge()
                eventLogger.offersNavClicked()
                intent = offerListDispatcher.createOfferListIntent(activity)
            }
            R.id.help -> {
                eventLogger.helpNavClicked()
                // The UK gets its own help screen; other countries get the help centre with no
                // extra arguments.
                if (countryCode == CountryCode.UK) {
                    intent = helpDispatcher.createUkInfoHelpScreenIntent(activity)
                } else {
                    intent = helpDispatcher.createHelpCentreScreenIntent(activity, null, null)
                }
            }
            R.id.login -> {
                eventLogger.loginNavClicked()
                login()
            }
            R.id.logout -> {
                eventLogger.logoutNavClicked()
                onLogoutItemSelected.invoke()
                // Auto sign-in is disabled only while the Google API client is connected; Google
                // sign-out always runs.
                if (safeGoogleApiClient.isConnected) {
                    val googleApiClient = safeGoogleApiClient.googleApiClient
                    credentialsApiWrapper.disableAutoSignIn(googleApiClient)
                }
                lazyGoogleSignInClient.get().signOut()
            }
            R.id.settings -> {
                intent = settingsDispatcher.createSettingsScreenIntent(activity)
            }
            R.id.recent_orders -> {
                intent = ordersDispatcher.createOrdersIntent(
                    activity,
                    null,
                    null,
                    CountryCode.valueOfIgnoreCase(countryCode.name),
                    environment,
                    false,
                    false
                )
                // The current activity is finished unless it is the home screen. For example,
                // recent orders opened from Offers finishes the Offers activity, while opened from
                // home it leaves home on the back stack. selectedItemId is not changed here;
                // setSelectedItemById sets it.
                shouldFinish = selectedItemId != R.id.find_restaurants
            }
            R.id.find_restaurants -> {
                intent = homeDispatcher.createHomeIntent(activity, false)
            }
            R.id.feedback -> {
                intent = feedbackDispatcher.createFeedbackIntent(activity)
            }
            R.id.notification_preferences -> {
                intent = notificationPreferencesDispatcher
                    .createNotificationPreferencesScreenIntent(activity)
            }
        }
        // Navigation is logged with the item's title only when an intent is started.
        if (intent != null) {
            eventLogger.navItemClicked(menuItem.title.toString())
            activity.startActivity(intent)
            if (shouldFinish) {
                activity.finish()
            }
        }
        return true
    }

    fun onOptionsItemSelected(item: MenuItem) {
        // Toggles the drawer for the home button only when homeOpensDrawerEnabled is true. Nothing
        // is returned, so the caller decides whether the item was consumed.
        if (item.itemId == android.R.id.home && homeOpensDrawerEnabled) {
            if (drawerLayout.isDrawerOpen(navView)) {
                drawerLayout.closeDrawer(navView)
            } else {
                drawerLayout.openDrawer(navView)
            }
        }
    }

    fun openDrawer() {
        if (this::drawerLayout.isInitialized) {
            drawerLayout.openDrawer(navView)
        }
    }

    fun restoreState(savedInstanceState: Bundle?) {
        // A null bundle gives 0, and getInt also returns 0 for a missing key. With 0, no item
        // counts as current, so every tap navigates and recent orders would finish the activity.
        selectedItemId =
            savedInstanceState?.getInt(ICICLE_MENU_CHECKED_ITEM_ID)
                ?: 0
    }

    fun saveState(outState: Bundle) {
        outState.putInt(ICICLE_MENU_CHECKED_ITEM_ID, selectedItemId)
    }

    /**
     * Keeps the state used by onNavigationItemSelected and the checked menu item in step; navView
     * must already be set by init.
     */
    fun setSelectedItemById(@IdRes itemId: Int) {
        selectedItemId = itemId
        navView.setCheckedItem(itemId)
    }

    fun updateNavDrawerAccountOptions() {
        // Does nothing before init; afterwards it picks the menu from the current login state.
        if (this::navView.isInitialized) {
            if (authStateProvider.isUserLoggedIn()) {
                updateLoggedInMenu()
            } else {
                updateLoggedOutMenu()
            }
        }
    }

    class AccountEventHandler(
        private val controller: MainNavigationController
    ) {

        @Subscribe
        fun globalLogoutEvent(event: GlobalLogoutEvent?) {
            // A short toast confirms logout before the menu switches to the logged-out view.
            Toast.makeText(
                controller.activity,
                R.string.dialog_logout_ok,
                Toast.LENGTH_SHORT
            ).show()
            controller.updateNavDrawerAccountOptions()
        }

        @Subscribe
        fun globalLogoutFailureEvent(event: GlobalLogoutFailureEvent?) {
            // A logout failure shows a long error toast and still refreshes, because the login
            // state may have changed.
            Toast.makeText(
                controller.activity,
                R.string.logout_error_generic_title,
                Toast.LENGTH_LONG
            ).show()
            controller.updateNavDrawerAccountOptions()
        }

        /**
         * Failed and successful authentication both only refresh the menu to match the new state.
         */
        @Subscribe
        fun onAuthenticationFailed(event: GlobalAuthFailedEvent?) {
            controller.updateNavDrawerAccountOptions()
        }

        @Subscribe
        fun onAuthenticationSuccess(event: GlobalAuthSuccessEvent?) {
            controller.updateNavDrawerAccountOptions()
        }
    }
}
