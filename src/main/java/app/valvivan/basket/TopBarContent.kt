/*
 * Renders the group basket top bar with a localized title and a back icon that calls onBack. The
 * icon has a localized content description for accessibility.
 */
package app.valvivan.basket

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import valvivan.R
import topbar.TopBar
import topbar.backNavigationIcon

class TopBarContent(
    private val onBack: () -> Unit
) {
    @Composable
    public fun renderTopBar(): Unit =
        TopBar(
            title = stringResource(R.string.group_ordering_basket_title),
            navigationIcon = backNavigationIcon(
                onBack = onBack,
                contentDescription = stringResource(R.string.group_ordering_create_group_back_button_content_description)
            )
        )
}
