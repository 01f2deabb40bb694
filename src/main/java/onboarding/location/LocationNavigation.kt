/*
 * Registers the "location" destination in a navigation graph and adds a NavController helper that
 * opens it. locationScreen binds the route to the LocationOnboarding composable and attaches the
 * two slide transitions defined below. Those transitions return null for any neighbouring route
 * other than consent or welcome. All of the screen's collaborators come in as callbacks and are
 * forwarded unchanged, so this file holds no state of its own.
 */
package onboarding.location

import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.d_2
import androidx.lifecycle.LiveData
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import androidx.navigation.NavOptions
import app.animation.tween
import app.errors.ErrorHandlingResult
import app.livedata.SingleLiveEvent
import app.locationui.LocationOnboarding
import app.navcompose.composable
import app.navgraph.NavGraphBuilder
import app.systemui.SystemUiController
import app.viewmodel.Factory

// Slides in only when coming from the consent or welcome screen
private val LocationEnterTransition: d_2<NavBackStackEntry>.() -> EnterTransition? =
    {
        when (e().e().B()) {
            "consent",
            "welcome" -> slideIntoContainer(
                d_2.a_2.c(),
                tween(300))

            else -> null
        }
    }

// Slides out only when going to the consent or welcome screen
private val LocationExitTransition: d_2<NavBackStackEntry>.() -> ExitTransition? =
    {
        when (b().e().B()) {
            "consent",
            "welcome" -> slideOutOfContainer(
                d_2.a_2.d(),
                tween(300))

            else -> null
        }
    }

/**
 * None of the callbacks is invoked here; each one is passed in order to LocationOnboarding, so
 * their order must match that composable's parameters.
 */
fun NavGraphBuilder.locationScreen(
    getViewModelFactory: () -> Factory,
    systemUiController: SystemUiController,
    onHandleLocationErrors: (Throwable) -> ErrorHandlingResult,
    getLocationGrantedEvent: () -> LiveData<SingleLiveEvent<Boolean?>?>,
    navigateToSerpWithLatLong: (String, Double, Double, Boolean) -> Unit
) {
    composable("location",
        enterTransition = LocationEnterTransition,
        exitTransition = LocationExitTransition) {

        LocationOnboarding(
            getViewModelFactory,
            systemUiController,
            onHandleLocationErrors,
            getLocationGrantedEvent,
            navigateToSerpWithLatLong
        )
    }
}

/**
 * Supplied navOptions are used as they are. navigate returns Unit, never null, so the elvis branch
 * with the f(true) builder runs only when navOptions is null.
 */
fun NavController.openLocation(navOptions: NavOptions? = null) {
    navOptions?.let { navigate("location", it) } ?: navigate("location") { f(true) }
}
