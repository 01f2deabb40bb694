package peldabex

import com.renvalio.consumer.api.repository.model.ConsumerAddress
import country.CountryCode
import searchmodel.GeocodingSuggestion
import searchmodel.RecentSearch
import suggestion.Suggestion

/**
 * Holds all the click-listener callbacks of the PeldaBex screen.
 */
data class PeldaBexClickListeners(
    val onBackPressed: () -> Unit,
    val onAddressSuggestionSelected: (Suggestion) -> Unit,
    val onRecentSearchItemSelected: (Pair<Int, RecentSearch>) -> Unit,
    val onVagueAddressConfirmButtonClicked: () -> Unit,
    val onDeleteRecentSearchItemSelected: (Pair<Int, RecentSearch>) -> Unit,
    val onTrailingIconClicked: () -> Unit,
    val onUseYourLocationClicked: () -> Unit,
    val onStaleDialogPrimaryButtonClick: () -> Unit,
    val onShowAllButtonClicked: () -> Unit,
    val onEditRecentSearchesClicked: () -> Unit,
    val onSavedAddressItemSelected: (ConsumerAddress) -> Unit,
    val onSimilarAddressSelected: (GeocodingSuggestion) -> Unit,
    val onSwitchToJECountryConfirmed: (CountryCode) -> Unit,
    val onSwitchToJECountryCancelled: () -> Unit,
    val onSwitchToNonJECountryConfirmed: (String) -> Unit,
    val onSwitchToNonJECountryCancelled: () -> Unit,
)
