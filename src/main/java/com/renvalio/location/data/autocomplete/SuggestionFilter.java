/*
 * Fills the address adapter by choosing a source for each query. Empty input gets saved history,
 * input matching the postcode pattern gets only a flag, and any other input goes to the
 * SuggestionSource. Filter runs performFiltering on a worker thread and publishResults on the main
 * thread. SearchResult carries the type, the list and the postcode flag between the two steps in
 * place of the base values and count fields.
 */
package com.renvalio.location.data.autocomplete;

import android.content.res.Resources;
import android.widget.Filter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvalio.location.R;
import com.renvalio.location.ValidationExpressionProvider;
import com.renvalio.location.api.recentsearch.RecentSearch;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration;

import java.util.ArrayList;
import java.util.List;

public class SuggestionFilter extends Filter {

    // ========================================
    //             INSTANCE
    // ========================================
    private final String currentLocationText;
    private final SuggestionSource suggestionSource;
    private final RecentSearchManager recentSearchManager;
    private final LocationInputConfiguration inputConfiguration;
    private final ChooseAddressAutocompleteAdapter suggestionAdapter;
    private final ChooseAddressAutocompleteAdapter.Callback callback;
    private final ValidationExpressionProvider validationExpressionProvider;
    private final Resources resources;
    private final SuggestionSourceChecker suggestionSourceChecker;
    /**
     * A format string read once at construction. It is filled with the street number first and the
     * street second when formatting history rows.
     */
    private final String addressFormat;

    public SuggestionFilter(@NonNull Resources resources,
                            @NonNull SuggestionSource suggestionSource,
                            @Nullable RecentSearchManager recentSearchManager,
                            @NonNull ChooseAddressAutocompleteAdapter suggestionAdapter,
                            @NonNull ChooseAddressAutocompleteAdapter.Callback callback,
                            @NonNull ValidationExpressionProvider validationExpressionProvider,
                            @NonNull SuggestionSourceChecker suggestionSourceChecker,
                            @NonNull LocationInputConfiguration locationInputConfiguration) {
        this.resources = resources;
        this.suggestionSource = suggestionSource;
        this.recentSearchManager = recentSearchManager;
        this.suggestionAdapter = suggestionAdapter;
        this.callback = callback;
        this.validationExpressionProvider = validationExpressionProvider;
        this.currentLocationText = resources.getString(R.string.autocomplete_my_current_location);
        this.suggestionSourceChecker = suggestionSourceChecker;
        this.inputConfiguration = locationInputConfiguration;
        this.addressFormat = inputConfiguration.getAddressFormat();
    }

    @Override
    protected Filter.FilterResults performFiltering(CharSequence constraint) {
        final SearchResult result = new SearchResult();
        // Null or empty input shows history, led by the current-location row.
        if (constraint == null || constraint.length() == 0) {
            result.suggestionType = Suggestion.SuggestionType.HISTORY;
            result.suggestions = getHistorySuggestions();
        } else if (isPostcodeQuery(constraint)) {
            result.postcodeMatch = true;
            result.suggestionType = Suggestion.SuggestionType.AUTOCOMPLETE;
            result.suggestions = new ArrayList<>();
        } else {
            result.suggestionType = Suggestion.SuggestionType.AUTOCOMPLETE;
            // Remote lookup on the worker thread. The place-id callback inside it also runs on
            // that thread.
            result.suggestions = fetchAutocompleteSuggestions(constraint.toString());
        }

        return result;
    }

    @Override
    protected void publishResults(CharSequence constraint, Filter.FilterResults results) {
        // Clearing first keeps rows from an earlier query from mixing with the new ones.
        suggestionAdapter.clear();
        // A null list falls to the network-error branch. This happens when history is requested
        // and no RecentSearchManager was supplied.
        if (results instanceof SearchResult && ((SearchResult) results).suggestions != null) {
            SearchResult ar = (SearchResult) results;
            int hint = 0;
            if (!ar.suggestions.isEmpty()) {
                suggestionAdapter.addAll(ar.suggestions);
            } else if (ar.suggestionType == Suggestion.SuggestionType.AUTOCOMPLETE) {
                // An empty autocomplete result shows the postcode hint if the input matched the
                // pattern, otherwise the no-suggestions hint.
                hint = ar.postcodeMatch
                        ? R.string.address_search_box_search_postcode
                        : R.string.address_search_box_no_suggestions;
                suggestionAdapter.notifyDataSetInvalidated();
            }
            callback.onGooglePlacesHintEvent(hint);
        } else {
            callback.onGooglePlacesHintEvent(R.string.toast_network_error);
            suggestionAdapter.notifyDataSetInvalidated();
        }
    }

    private List<Suggestion> fetchAutocompleteSuggestions(String constraint) {
        List<Suggestion> suggestions = suggestionSource.getSuggestions(constraint);
        // After every lookup the callback receives the first suggestion's place id, or null for a
        // null or empty list, so it tracks the top result of the latest query.
        if (suggestions == null || suggestions.isEmpty()) {
            callback.setRecentSuggestionPlaceId(null);
        } else {
            callback.setRecentSuggestionPlaceId(suggestions.get(0).getPlaceId());
        }
        return suggestions;
    }

    private List<Suggestion> getHistorySuggestions() {
        // Without a manager there is no history, and this null return leads publishResults to its
        // error branch.
        if (recentSearchManager == null) {
            return null;
        }

        final List<Suggestion> results = new ArrayList<>();
        final List<RecentSearch> recentSearches = recentSearchManager.getRecentSearches();

        // Each record is inserted at index 0, which reverses the manager's order. With an
        // appending store such as the test fake, the newest searches come first.
        for (RecentSearch recentSearch : recentSearches) {
            String streetNumberOrBuilding = recentSearch.getStreetNumberOrBuilding();
            String street = recentSearch.getStreet();
            String city = recentSearch.getCity();
            String postcode = recentSearch.getPostcode();
            String adminArea = recentSearch.getAdminArea();
            double latitude = recentSearch.getLatitude();
            double longitude = recentSearch.getLongitude();
            String formattedAddress = formatHistoryAddress(recentSearch);
            // Place id is null for history rows. Coordinates are copied as stored, including
            // Double.MAX_VALUE when unset.
            results.add(0, new Suggestion(Suggestion.SuggestionType.HISTORY, formattedAddress, null, latitude, longitude, streetNumberOrBuilding, street, city, adminArea, postcode));
        }
        // Added last at index 0, so the current-location row always heads the list and history
        // results are never empty.
        results.add(0, new Suggestion(Suggestion.SuggestionType.GEOLOCATION, currentLocationText, null));
        return results;
    }

    private boolean isPostcodeQuery(CharSequence constraint) {
        // The pattern is tried only when the checker reports postcode mode. matches needs the
        // whole input to fit the pattern, so input that fits it only in part falls through to
        // autocomplete.
        if (suggestionSourceChecker.isPostcode()) {
            int postcodeRegexResource = validationExpressionProvider.getValidationExpressionResourceId();
            String postcodeRegex = resources.getString(postcodeRegexResource);
            return constraint.toString().matches(postcodeRegex);
        }
        return false;
    }


    /**
     * Builds the history label. Number "Block B" with no street, city "Leeds" and postcode "LS1"
     * give "Block B, Leeds, LS1". Street "High St" alone, with city "Leeds" and no postcode, gives
     * "High St, Leeds". The city is always appended, even when empty.
     */
    private String formatHistoryAddress(RecentSearch recentSearch) {
        final StringBuilder sb = new StringBuilder();

        if (!recentSearch.getStreetNumberOrBuilding().isEmpty()) {
            // append street and number as per the locale
            if (recentSearch.getStreet().isEmpty()) {
                sb.append(recentSearch.getStreetNumberOrBuilding());
                sb.append(", ");
            } else {
                // When both number and street are present, addressFormat decides their order and
                // separator, so any separator before the city must come from that format.
                sb.append(String.format(addressFormat, recentSearch.getStreetNumberOrBuilding(), recentSearch.getStreet()));
            }
        } else if (!recentSearch.getStreet().isEmpty()) {
            sb.append(recentSearch.getStreet());
            sb.append(", ");
        }

        sb.append(recentSearch.getCity());

        if (!recentSearch.getPostcode().isEmpty()) {
            sb.append(", ");
            sb.append(recentSearch.getPostcode());
        }
        return sb.toString();
    }

    private class SearchResult extends Filter.FilterResults {
        Suggestion.SuggestionType suggestionType;
        List<Suggestion> suggestions;
        boolean postcodeMatch;
    }
}
