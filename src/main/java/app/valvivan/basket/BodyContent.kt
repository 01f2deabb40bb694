/*
 * Snackbar host slot that shows each queued snackbar message with the default Material Snackbar.
 */
package app.valvivan.basket

import androidx.compose.material.Snackbar
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable

class BodyContent(
    private val hostState: SnackbarHostState
) {
    @Composable
    public operator fun invoke(
        it: SnackbarHostState
    ) {
        // Messages come from the hostState given to the constructor, and each SnackbarData is
        // drawn with the stock Snackbar.
        SnackbarHost(
            hostState = hostState,
            snackbar = { snackbarData -> Snackbar(snackbarData) }
        )
    }
}
