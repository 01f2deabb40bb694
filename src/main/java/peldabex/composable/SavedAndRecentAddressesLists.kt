/*
 * Renders the address-picker area and picks its content from state.peldaBexListVisibility.
 * Location shows a description, a divider and the use-my-location row. Geocoding shows that row
 * with a spinner. Saved, Recent and Both build a lazy list that starts with the row and continues
 * with saved and/or recent address items. None shows nothing. Two LazyListScope helpers map
 * PeldaBexState fields and PeldaBexClickListeners callbacks onto the list-building functions, so
 * this code keeps no state of its own and recomposes only from what callers pass in.
 */
package peldabex.composable

import app.pie.components.SpinnerSize
import app.pie.components.SpinnerVariant
import app.pie.components.PieSpinner
import app.theme.JetTheme
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.testTag
import androidx.compose.ui.res.stringResource
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyColumn
import peldabex.PeldaBexClickListeners
import peldabex.PeldaBexGeocodingAndLocationState
import peldabex.PeldaBexState
import peldabex.AutocompleteListVisibility
import peldabex.R
import app.pie.components.CountryCode

/**
 * Every branch calls this without checking, because it emits nothing when isUseMyLocationEnabled
 * is false; in the lazy branches the item slot then stays in the list but composes no content.
 */
@Composable
private fun GeoLocationItem(
    state: PeldaBexGeocodingAndLocationState,
    onUseYourLocationClicked: () -> Unit,
    modifier: Modifier = Modifier,
) {
    if (state.isUseMyLocationEnabled) {
        GeoLocationComponent(
            isLoading = state.isResolvingLocation,
            onUseYourLocationClicked = onUseYourLocationClicked,
            modifier = modifier.padding(bottom = JetTheme.spacings.sm.value),
        )
    }
}

@Composable
fun SavedAndRecentAddressesLists(
    state: PeldaBexState,
    geocodingAndLocationState: PeldaBexGeocodingAndLocationState,
    clickListeners: PeldaBexClickListeners,
    countryCode: CountryCode,
    modifier: Modifier = Modifier,
) {
    // The Column supplies ColumnScope, which the Geocoding branch needs for align on its spinner;
    // the modifier from the caller applies to this outer Column in every branch, including None.
    Column(modifier = modifier) {
        when (state.peldaBexListVisibility) {
            AutocompleteListVisibility.Location -> {
                Text(
                    text = stringResource(R.string.one_address_autocomplete_description),
                    modifier = Modifier
                        .padding(top = JetTheme.spacings.xs.value)
                        .testTag("TAG_LOCATION_SEARCH_DESCRIPTION"),
                    color = JetTheme.colors.contentSubdued,
                    style = JetTheme.typography.bodyS,
                )
                DividerLocation(Modifier.testTag("TAG_LOCATION_DIVIDER"))
                GeoLocationItem(
                    modifier = Modifier.testTag("TAG_GEO_LOCATION_COMPONENT"),
                    state = geocodingAndLocationState,
                    onUseYourLocationClicked = clickListeners.onUseYourLocationClicked,
                )
            }

            AutocompleteListVisibility.Geocoding -> {
                GeoLocationItem(
                    modifier = Modifier.testTag("TAG_GEO_LOCATION_COMPONENT"),
                    state = geocodingAndLocationState,
                    onUseYourLocationClicked = clickListeners.onUseYourLocationClicked,
                )
                // align(Alignment.CenterHorizontally) is available here only because this call
                // sits directly inside the Column scope.
                PieSpinner(
                    size = SpinnerSize.Medium,
                    variant = SpinnerVariant.Secondary,
                    modifier = Modifier
                        .align(Alignment.CenterHorizontally)
                        .padding(top = JetTheme.spacings.md.value),
                )
            }

            // These three branches use a LazyColumn so that long address lists scroll and only
            // visible rows are composed; the location row is wrapped in item because LazyListScope
            // accepts only item-style content.
            AutocompleteListVisibility.Recent -> LazyColumn {
                item { GeoLocationItem(
                    modifier = Modifier.testTag("TAG_GEO_LOCATION_COMPONENT"),
                    state = geocodingAndLocationState,
                    onUseYourLocationClicked = clickListeners.onUseYourLocationClicked,
                ) }
                recentAddressItems(
                    state = state,
                    clickListeners = clickListeners,
                    countryCode = countryCode,
                )
            }

            AutocompleteListVisibility.Saved -> LazyColumn {
                item { GeoLocationItem(
                    modifier = Modifier.testTag("TAG_GEO_LOCATION_COMPONENT"),
                    state = geocodingAndLocationState,
                    onUseYourLocationClicked = clickListeners.onUseYourLocationClicked,
                ) }
                savedAddressItems(
                    state = state,
                    clickListeners = clickListeners,
                    countryCode = countryCode,
                )
            }

            AutocompleteListVisibility.Both -> LazyColumn {
                item { GeoLocationItem(
                    modifier = Modifier.testTag("TAG_GEO_LOCATION_COMPONENT"),
                    state = geocodingAndLocationState,
                    onUseYourLocationClicked = clickListeners.onUseYourLocationClicked,
                ) }
                // The order of these two calls sets the on-screen order, so in Both the saved
                // addresses always come before the recent searches.
                savedAddressItems(
                    state = state,
                    clickListeners = clickListeners,
                    countryCode = countryCode,
                )
                recentAddressItems(
                    state = state,
                    clickListeners = clickListeners,
                    countryCode = countryCode,
                )
            }

            // Nothing is drawn, but the empty Column is still composed with the caller's modifier.
            AutocompleteListVisibility.None -> {}
        }
    }
}

/**
 * Wires the recent-search list and its callbacks into SavedAddressItems. The delete button is the
 * negation of isLastSelectedItemSaved, so it is hidden exactly when the last selected item was a
 * saved address. For example, true gives shouldShowDeleteButton = false.
 */
private fun LazyListScope.recentAddressItems(
    state: PeldaBexState,
    clickListeners: PeldaBexClickListeners,
    countryCode: CountryCode,
) {
    SavedAddressItems(
        recentAddresses = state.recentSearches,
        onRecentSearchItemSelected = clickListeners.onRecentSearchItemSelected,
        onDeleteItem = clickListeners.onDeleteRecentSearchItemSelected,
        onSavedAddressItemSelected = clickListeners.onRecentSearchSavedAddressSelected,
        shouldShowDeleteButton = state.isLastSelectedItemSaved.not(),
        isEditingRecentSearches = state.isEditingRecentSearches,
        countryCode = countryCode,
    )
}

/**
 * The saved section also receives the edit-recent-searches callback and whether
 * recentSearches.items is empty, so it depends on the recent list as well. That emptiness is
 * recomputed on each call from the current state.
 */
private fun LazyListScope.savedAddressItems(
    state: PeldaBexState,
    clickListeners: PeldaBexClickListeners,
    countryCode: CountryCode,
) {
    savedAddressesSection(
        savedAddresses = state.savedAddresses,
        onAddressItemSelected = clickListeners.onSavedAddressItemSelected,
        isLastSelectedItemSaved = state.isLastSelectedItemSaved,
        isEditingSavedAddresses = state.isEditingSavedAddresses,
        onEditRecentSearchesClicked = clickListeners.onEditRecentSearchesClicked,
        countryCode = countryCode,
        isRecentSearchesEmpty = state.recentSearches.items.isEmpty(),
    )
}
