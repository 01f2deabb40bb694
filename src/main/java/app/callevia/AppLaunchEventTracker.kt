/*
 * Builds one app-launch analytics event from device, permission, consent, login, accessibility,
 * ad-tracking and theme state, and hands it to the event logger. trackAppLaunchEvent starts a
 * coroutine on the main dispatcher of the injected scope, and an atomic flag lets only the first
 * call go on. That call reads the launch count and suspends until the tracking manager's
 * displaySchedule flow emits true. doTrackAppLaunchEvent then fills the factory's builder, builds
 * the event and logs it, with private helpers supplying cookie consent, login state and the theme
 * name.
 */
package app.callevia

import advertising.AdvertisementTool
import android.app.Application
import android.content.SharedPreferences
import app.factory3.CookiesToAnalyticsMapper
import app.featureflags.DataConsentFlag
import app.routing.EventLogger
import app.routing.TrackingManager
import auth.AuthState
import auth.AuthStateProvider
import config.AppConfiguration
import config.CountryCode
import config.LoginState
import config.ReleaseTrackProvider
import device.Accessibility
import device.ConnectivityChecker
import com.renvalio.configuration.coroutines.CoroutineContexts
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import location.LocationCompatUtil
import logging.ErrorReporter
import logging.debug
import orientation.OrientationProvider
import permissions.PermissionsChecker
import preferences.BasketRepository
import result.ResultWrapper
import theme.ThemeConstants
import theme.ThemeHelper
import theme.ThemeManager
import tracking.AppLaunchEventFactory

/**
 * Creates and tracks the app launch event once, after optional tracking has been enabled.
 */
class AppLaunchEventTracker(
    private val connectivityChecker: ConnectivityChecker,
    private val jePreferences: BasketRepository,
    private val eventLogger: EventLogger,
    private val authStateProvider: AuthStateProvider,
    private val commonPreferences: SharedPreferences,
    private val cookiesToAnalyticsMapper: CookiesToAnalyticsMapper,
    private val dataConsentOnHomeFeature: DataConsentFlag,
    private val permissionsChecker: PermissionsChecker,
    private val locationCompatUtil: LocationCompatUtil,
    private val orientationProvider: OrientationProvider,
    private val getReleaseTrack: ReleaseTrackProvider,
    private val countryCode: CountryCode,
    private val accessibility: Accessibility,
    private val application: Application,
    private val advertisementTool: AdvertisementTool,
    private val themeManager: ThemeManager,
    private val appConfiguration: AppConfiguration,
    private val optionalTrackingManager: TrackingManager,
    private val dispatchers: CoroutineContexts,
    private val scope: CoroutineScope,
) : () -> String by { "AppLaunchEventTracker" } {

    // Set on the first call and never reset, so each instance logs at most one launch event, even
    // with repeated or concurrent calls.
    private val trackingStarted = AtomicBoolean(false)

    fun trackAppLaunchEvent() {
        scope.launch(dispatchers.main()) {
            debug { "trackAppLaunchEvent" }
            // The flag is set before the wait below, so a second call made while the first is
            // still suspended also returns here.
            if (trackingStarted.compareAndSet(false, true).not()) {
                debug { "It was already tracked once, not doing it again" }
                return@launch
            }
            // The launch count is read before waiting for tracking to be enabled.
            jePreferences.launchCount().also { launchCount ->
                // Waits until the flow emits true before tracking
                optionalTrackingManager.displaySchedule().first { it }
                // If the flow completes without emitting true, first throws NoSuchElementException
                // and nothing is logged; if it never emits true, the coroutine stays suspended
                // until the scope is cancelled.
                doTrackAppLaunchEvent(launchCount)
            }
            debug { "AppLaunchEvent tracked" }
        }
    }
    private suspend fun doTrackAppLaunchEvent(launchCount: Int) {
        val orientation = orientationProvider.currentOrientation()
        // Arguments after locationEnabled are positional, so their order must match the factory's
        // parameter order.
        AppLaunchEventFactory.create(
            connectivityChecker = connectivityChecker,
            orientation = orientation,
            locationEnabled = locationCompatUtil.isLocationEnabled(),
            permissionsChecker.permissionsGranted(),
            permissionsChecker.permissionsBlocked(),
            commonPreferences,
            resolveCookieConsent(),
            isUserLoggedIn(),
            countryCode,
            appConfiguration,
        ).withLaunchCount(launchCount).apply {
            // Authenticated fills the user fields, using empty strings for null details or fields;
            // Unauthenticated only marks the event as not authenticated; any other state adds
            // nothing.
            when (val authState = authStateProvider.currentState()) {
                is AuthState.Authenticated -> {
                    val details = authState.details()
                    withUserDetails(
                        userId = details?.id().orEmpty(),
                        firstName = details?.name().orEmpty(),
                        email = details?.email().orEmpty(),
                        sessionId = authState.token().orEmpty(),
                    )
                }
                AuthState.Unauthenticated -> withAuthenticated(false)
                else -> Unit
            }
            // Bold text is inferred from the font scale: 1.15 gives true, while exactly 1.0 gives
            // false.
            withAccessibility(
                screenReaderOn = accessibility.isScreenReaderOn(),
                largeTextOn = accessibility.isLargeTextOn(),
                highContrastOn = accessibility.isHighContrastOn(),
                boldTextOn = accessibility.fontScale() > 1f,
            )
            // A failed ad-tracking lookup is reported, and the event is still built and logged
            // without the ad-tracking value.
            when (val result = advertisementTool.adTracking()) {
                is ResultWrapper.Error -> ErrorReporter.e(result.value())
                is ResultWrapper.Success -> withAdTrackingEnabled(result.value())
            }
            withDisplayMode(ThemeHelper.themeFor(application))
            // An unknown theme ID throws here, which ends the coroutine before the event is built
            // or logged.
            withThemeName(themeManager.currentThemeId().themeName())
        }.build().also {
            debug { it.toString() }
            eventLogger.logEvent(it)
        }
    }

    // Consent is passed only when the consent flag is enabled; otherwise the factory receives
    // null.
    private suspend fun resolveCookieConsent() = if (dataConsentOnHomeFeature.isEnabled()) {
        cookiesToAnalyticsMapper.cookieConsent()
    } else {
        null
    }

    // The when has no else branch, so it must cover every LoginState subtype.
    private fun isUserLoggedIn(): Boolean = when (getReleaseTrack.loginState()) {
        is LoginState.LoggedIn -> true
        is LoginState.LoggedOut -> false
    }

    // Maps only the three known theme IDs to names; any other value throws
    // IllegalArgumentException.
    private fun Int.themeName(): String = when (this) {
        ThemeConstants.theme_light -> "light"
        ThemeConstants.theme_dark -> "dark"
        ThemeConstants.theme_default -> "system default"
        else -> throw IllegalArgumentException("Unknown theme ID: $this")
    }
}
