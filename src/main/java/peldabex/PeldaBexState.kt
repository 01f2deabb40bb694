/*
 * Holds one immutable snapshot of an address search screen's state: the typed query and building
 * number, the autocomplete, geocoding, recent and saved address lists, the chosen address details,
 * and flags for list visibility, errors and navigation. Since it is a data class, copy() derives a
 * new snapshot by changing only the named fields.
 */
package peldabex

import addresslookup.AddressDetails
import addresslookup.Suggestion
import addresssearch.GeocodingSuggestion
import addresssearch.RecentSearch
import androidx.compose.ui.text.input.TextFieldValue
import com.renvalio.consumer.api.repository.model.ConsumerAddress
import country.Country.CountryCode
import app.errors.ScreenError
import kotlinx.collections.immutable.ImmutableList
import kotlinx.collections.immutable.toImmutableList

/**
 * Every field has a default, so PeldaBexState() is a complete starting state. In it all lists are
 * empty, the list is Hidden, and the nullable details, error and country code are null.
 * isNotGettingSuggestions is the only Boolean that starts true.
 */
internal data class PeldaBexState(
    val query: TextFieldValue = TextFieldValue(),
    val isUserSearching: Boolean = false,
    val formattedAddress: String = "",
    val buildingNumberOrName: TextFieldValue = TextFieldValue(),
    val addressDetails: AddressDetails? = null,
    val recentSearches: ImmutableList<RecentSearch> = listOf<RecentSearch>().toImmutableList(),
    val isBackPressed: Boolean = false,
    val isAddressSelected: Boolean = false,
    val shouldShowStreetNameError: Boolean = false,
    val isNotGettingSuggestions: Boolean = true,
    val savedAddresses: ImmutableList<ConsumerAddress> = listOf<ConsumerAddress>().toImmutableList(),
    val isSavedAddressesExpanded: Boolean = false,
    val peldaBexListVisibility: AutocompleteListVisibility = AutocompleteListVisibility.Hidden,
    val isEditingRecentSearches: Boolean = false,
    val isLastSelectedItemSaved: Boolean = false,
    val isCollectionToggleSelected: Boolean = false,
    val geocodingSuggestions: ImmutableList<GeocodingSuggestion> = listOf<GeocodingSuggestion>().toImmutableList(),
    val suggestions: ImmutableList<Suggestion> = listOf<Suggestion>().toImmutableList(),
    val shouldShowVagueAddressComponent: Boolean = false,
    val reverseGeocodingComplete: Boolean = false,
    val autocompleteError: ScreenError? = null,
    val displayCountryCode: CountryCode? = null,
    val isConfirmVagueAddressClicked: Boolean = false,
    val shouldRestartTheApp: Boolean = false
)
