/*
 * Dagger module for the address entry screen: it reads address form settings from Android
 * resources once, at construction, and combines them with injected services to build the address
 * presenter. It also fetches the recent search manager from the activity's application object. The
 * constructor must run with valid resources before any provider is used, because the presenter
 * receives these cached values and does not read the resources itself.
 */
package com.renvalio.app.ui.address.di;

import android.app.Activity;
import android.content.res.Resources;

import com.renvalio.analytics.EventLogger;
import com.renvalio.api.Consumer;
import com.renvalio.app.R;
import com.renvalio.app.ui.address.AddressPresenter;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.experiment.fullstack.DeliveryAddressPostcodeOptionalFeature;
import com.renvalio.experiment.fullstack.GeocodableAddressValidationFeature;
import com.renvalio.experiment.fullstack.GeocodableDeliveryBasketFeature;
import com.renvalio.experiment.fullstack.PrepopulateNewAddressesFeature;
import com.renvalio.location.ValidationExpressionProvider;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.api.subscription.CompositeSubscription;
import com.squareup.otto.Bus;

import dagger.Provides;

@dagger.Module
public class AddressModule {

    /**
     * Counts read from integer resources; the presenter receives these raw values with no range
     * check here.
     */
    private int requiredAddressLines;
    private int optionalAddressLines;
    /**
     * Resolved in two steps: the provider picks a string resource id, then the resources turn that
     * id into the expression text.
     */
    private String validationExpression;
    /**
     * Text from a format string resource, passed unchanged to the presenter.
     */
    private String prepopulatedFirstLineFormat;

    /**
     * Reading resources here means a missing resource fails with Resources.NotFoundException when
     * the module is created, not when the presenter is first requested.
     */
    public AddressModule(Resources resources, ValidationExpressionProvider regionSettings) {
        requiredAddressLines = resources.getInteger(R.integer.required_address_lines);
        optionalAddressLines = resources.getInteger(R.integer.optional_address_lines);
        validationExpression = resources.getString(regionSettings.getValidationExpressionResourceId());
        prepopulatedFirstLineFormat = resources.getString(R.string.address_book_prepopulated_first_line_format);
    }

    @Provides
    AddressPresenter addressPresenter(Bus bus, Consumer consumer, AuthStateProvider authStateProvider,
                                      EventLogger eventLogger, RecentSearchManager recentSearchManager,
                                      SuggestionSourceChecker suggestionSourceChecker, Geolocator geolocator,
                                      PrepopulateNewAddressesFeature prepopulateNewAddressesFeature,
                                      DynamicConfig dynamicConfig,
                                      CountryCode countryCode,
                                      CompositeSubscription compositeSubscription,
                                      GeocodableDeliveryBasketFeature geocodableDeliveryBasketFeature,
                                      GeocodableAddressValidationFeature geocodableAddressValidationFeature,
                                      DeliveryAddressPostcodeOptionalFeature deliveryAddressPostcodeOptionalFeature,
                                      FeatureFlagManager featureFlagManager) {

        // Mixes the four cached resource values into the argument list in the order the
        // presenter's constructor expects, since no injected service supplies them. A new
        // presenter is built on each call.
        return new AddressPresenter(bus, consumer, authStateProvider,
                requiredAddressLines, optionalAddressLines, validationExpression,
                eventLogger, recentSearchManager, suggestionSourceChecker,
                prepopulateNewAddressesFeature,
                geocodableDeliveryBasketFeature,
                geocodableAddressValidationFeature,
                deliveryAddressPostcodeOptionalFeature,
                geolocator,
                countryCode,
                dynamicConfig,
                compositeSubscription,
                prepopulatedFirstLineFormat,
                featureFlagManager);
    }

    @Provides
    protected RecentSearchManager provideRecentSearchManager(Activity activity) {
        // The application object must implement RecentSearchManagerProvider, otherwise this cast
        // throws ClassCastException; the activity is used only to reach its application.
        return ((RecentSearchManagerProvider) activity.getApplication()).getRecentSearchManager();
    }
}
