/*
 * Decides whether the address screen edits an existing address, adds one prefilled from the most
 * recent location search, or adds an empty one. A given address always means editing. Prefilling
 * needs the feature toggle and a non-empty recent search, and the fields it fills depend on which
 * suggestion source produced that search.
 */
package com.renvalio.addressbook.ui.address

import android.content.res.Resources
import com.renvalio.addressbook.ui.R
import com.renvalio.addressbook.ui.common.exhaustive
import com.renvalio.configuration.CountryCode
import com.renvalio.consumer.mapper.toConsumerAddress
import com.renvalio.dispatcher.Dispatcher
import com.renvalio.location.SuggestionSourceCheckerExt
import com.renvalio.location.source
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.location.util.SuggestionSourceChecker

class ResolveScreenStateUseCase(
    private val addressScreenFeatures: AddressScreenFeatures,
    private val countryCode: CountryCode,
    private val resources: Resources,
    private val suggestionSourceChecker: SuggestionSourceChecker,
    private val recentSearchManagerProvider: RecentSearchManagerProvider
) {

    operator fun invoke(address: Dispatcher.AddressBook.Args.Address?): ScreenState {
        // The recent search is fetched before branching, even when an address is given and the
        // search goes unused.
        val recentSearchManager = recentSearchManagerProvider.recentSearchManager
        val mostRecentSearch = recentSearchManager.mostRecentSearch

        return if (address != null) {
            ScreenState.Edit(address.toConsumerAddress())
        } else if (addressScreenFeatures.hasPrepopulateNewAddressesFeatureEnabled() && mostRecentSearch?.isEmpty == false) {
            // ES has its own first-line format, and every other country uses the generic one.
            val prepopulatedFirstLineStringFormat = when (countryCode) {
                CountryCode.ES -> {
                    resources.getString(R.string.global_address_book_prepopulated_first_line_format_es)
                }
                else -> {
                    resources.getString(R.string.global_address_book_prepopulated_first_line_format)
                }
            }

            when (suggestionSourceChecker.source) {
                SuggestionSourceCheckerExt.POST_CODE -> {
                    ScreenState.AddAndPrepopulate(
                        addressLine1 = mostRecentSearch.addressLine1,
                        addressLine2 = mostRecentSearch.addressLine2,
                        addressLine3 = mostRecentSearch.addressLine3,
                        city = mostRecentSearch.city,
                        postCode = mostRecentSearch.postcode
                    )
                }
                SuggestionSourceCheckerExt.GOOGLE_PLACES -> {
                    ScreenState.AddAndPrepopulate(
                        addressLine1 = String.format(
                            prepopulatedFirstLineStringFormat,
                            mostRecentSearch.streetNumberOrBuilding,
                            mostRecentSearch.street
                        ),
                        city = mostRecentSearch.city,
                        postCode = mostRecentSearch.postcode
                    )
                }
            }.exhaustive
        } else {
            ScreenState.Add
        }
    }
}
