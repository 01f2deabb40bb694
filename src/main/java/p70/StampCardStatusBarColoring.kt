/*
 * Sets the status bar colour while a stamp card detail is visible, and otherwise asks the landing
 * page fragment to reset it.
 */
package p70

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.fragment.app.FragmentActivity
import app.menu.display.currentActivity
import app.theme.JetTheme
import com.google.accompanist.systemuicontroller.rememberSystemUiController
import com.renvalio.menu.ui.MenuLandingStatusBarOwner

/**
 * Defines the color of the status bars for Stamp Cards
 */
@Composable
fun StampCardDetailStatusBarsColouring(state: StampCardState) {
    val activity = currentActivity() as FragmentActivity
    // This needs the current activity to be a FragmentActivity holding a fragment tagged
    // tag_landing_page that implements MenuLandingStatusBarOwner; otherwise one of the casts
    // throws.
    val fragment =
        activity.supportFragmentManager.findFragmentByTag("tag_landing_page") as MenuLandingStatusBarOwner
    val systemUiController = rememberSystemUiController()
    val color = JetTheme.colors.statusBarColor
    val darkIcons = JetTheme.colors.useDarkIcons

    // The effect re-runs only when state.detail changes, and it uses the colour and icon shade
    // read from the theme during the composition that launched it.
    LaunchedEffect(state.detail) {
        if (state.isDetailVisible) {
            systemUiController.setStatusBarColor(
                color = color,
                darkIcons = darkIcons
            )
        } else {
            fragment.resetStatusBarColor()
        }
    }
}
