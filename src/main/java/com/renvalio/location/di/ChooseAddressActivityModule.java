/*
 * Supplies the Dagger bindings behind address autocomplete. They are a suggestion source built on
 * the Google Places client, and a filter built from that source, the recent search manager,
 * validation expressions and the input configuration. The rest are the adapter that shows results
 * and a callback for that adapter. The adapter and the filter need each other, so the adapter gets
 * its filter through Lazy. Both are FeatureScope, so within one component the filter is handed the
 * same adapter that uses it.
 */
package com.renvalio.location.di;

import android.app.Activity;
import android.content.res.Resources;
import android.widget.Filter;

import androidx.appcompat.app.AppCompatActivity;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.di.FeatureScope;
import com.renvalio.location.R;
import com.renvalio.location.ValidationExpressionProvider;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.data.autocomplete.ChooseAddressAutocompleteAdapter;
import com.renvalio.location.data.autocomplete.GooglePlacesSuggestionSource;
import com.renvalio.location.data.autocomplete.SuggestionFilter;
import com.renvalio.location.data.autocomplete.SuggestionSource;
import com.renvalio.location.network.api.GooglePlaces;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration;

import dagger.Lazy;
import dagger.Module;
import dagger.Provides;

@Module
public class ChooseAddressActivityModule {

    @FeatureScope
    @Provides
    ChooseAddressAutocompleteAdapter provideChooseAddressAdapter(Activity activity, Lazy<Filter> filterLazy) {
        return new ChooseAddressAutocompleteAdapter(activity, filterLazy);
    }

    @FeatureScope
    @Provides
    Filter provideChooseAddressFilter(ChooseAddressAutocompleteAdapter adapter,
                                      ChooseAddressAutocompleteAdapter.Callback callback,
                                      Resources resources,
                                      SuggestionSource source,
                                      RecentSearchManager recentSearchManager,
                                      ValidationExpressionProvider validationExpressionProvider,
                                      SuggestionSourceChecker suggestionSourceChecker,
                                      LocationInputConfiguration configuration) {
        // SuggestionFilter takes its arguments in a different order from this method's parameters,
        // so they are matched by position in this call.
        return new SuggestionFilter(resources, source, recentSearchManager, adapter, callback,
                validationExpressionProvider, suggestionSourceChecker, configuration);
    }

    /**
     * Not scoped, so the fragment lookup runs again on every request.
     */
    @Provides
    ChooseAddressAutocompleteAdapter.Callback providesAutocompleteAdapterCallback(Activity activity) {
        ChooseAddressAutocompleteAdapter.Callback fragment = null;

        // Only an AppCompatActivity has a support fragment manager to search; any other activity
        // falls through to NO_OP.
        if (activity instanceof AppCompatActivity) {
            // The fragment in auto_complete_search_box is cast without a check, so it must
            // implement Callback or this throws ClassCastException.
            fragment = (ChooseAddressAutocompleteAdapter.Callback)
                    ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.auto_complete_search_box);
        }

        // Falling back to NO_OP keeps the result non-null when no such fragment is present, which
        // the factory's null check requires.
        return fragment == null ? ChooseAddressAutocompleteAdapter.Callback.NO_OP : fragment;
    }

    @FeatureScope
    @Provides
    SuggestionSource providesGooglePlacesSuggestionSource(Resources resources, CountryCode countryCode,
                                                          Lazy<DynamicConfig> dynamicConfig, Lazy<GooglePlaces> googlePlaces) {

        // Both Lazy values are resolved right away, so their only delay is until this source is
        // first built.
        return new GooglePlacesSuggestionSource(resources, googlePlaces.get(), dynamicConfig.get(), countryCode);
    }
}
