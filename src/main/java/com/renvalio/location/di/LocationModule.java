/*
 * Dagger module that assembles the location feature around its host Activity. It binds the
 * Activity as the plain Context and builds Play Services clients from a set of API bundles. It
 * wraps repositories in network clients, configures a Retrofit adapter, and picks country-specific
 * validators and managers from the injected CountryCode. Only the two @FeatureScope providers are
 * cached for the scope; every other provider builds a new object on each request. Activity and
 * Fragment arrive as Lazy where a ComponentFor value picks between them, so only the chosen host
 * is resolved.
 */
package com.renvalio.location.di;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.location.Geocoder;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.location.LocationServices;
import com.google.gson.FieldNamingPolicy;
import com.google.gson.GsonBuilder;
import com.renvalio.analytics.EventLogger;
import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.network.NetworkConfiguration;
import com.renvalio.di.FeatureScope;
import com.renvalio.error.Boom;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.location.GeocoderLocationFinder;
import com.renvalio.location.LocationFinder;
import com.renvalio.location.R;
import com.renvalio.location.api.geo.repository.GeolocationRepository;
import com.renvalio.location.api.places.repository.GooglePlacesRepository;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.location.network.api.GeolocatorClient2;
import com.renvalio.location.network.api.GooglePlaces;
import com.renvalio.location.network.api.GooglePlacesClient2;
import com.renvalio.location.ui.searchbox.LastEnteredLocationManager;
import com.renvalio.location.ui.searchbox.UkLastEnteredLocationManager;
import com.renvalio.location.util.ProductionSuggestionSourceChecker;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.location.validation.IntlLocationInputEventFactory;
import com.renvalio.location.validation.IntlLocationValidator;
import com.renvalio.location.validation.LocationSearchAddressValidator;
import com.renvalio.location.validation.LocationValidator;
import com.renvalio.location.validation.RecentSearchValidator;
import com.renvalio.location.validation.UkLocationInputEventFactory;
import com.renvalio.location.validation.UkLocationValidator;
import com.renvalio.location.widget.input.configuration.ConfigurationFactory;
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration;
import com.renvalio.utilities.JsonParser;
import com.renvalio.utilities.Preconditions;
import com.renvalio.utilities.api.google.GoogleApiBundle;
import com.renvalio.utilities.api.google.GoogleApiClientUtil;
import com.renvalio.utilities.api.google.PlayServicesApi;
import com.renvalio.utilities.api.google.SafeGoogleApiClient;
import com.renvalio.utilities.compatibility.PermissionCompatUtil;
import com.renvalio.utilities.compatibility.PermissionFragmentUtil;
import com.renvalio.utilities.compatibility.PermissionUtil;
import com.renvalio.utilities.system.ActivitySystemPromptLauncher;
import com.renvalio.utilities.system.FragmentSystemPromptLauncher;
import com.renvalio.utilities.system.SystemPromptLauncher;
import com.renvalio.utilities.ui.Keyboard;

import dagger.Binds;
import dagger.Lazy;
import dagger.Provides;
import dagger.multibindings.IntoSet;

import java.util.Set;

import retrofit.RestAdapter;
import retrofit.client.UrlConnectionClient;
import retrofit.converter.GsonConverter;

@dagger.Module
public abstract class LocationModule {

    /**
     * Every request for SuggestionSourceChecker is served by ProductionSuggestionSourceChecker, so
     * consumers depend only on the interface.
     */
    @Binds
    protected abstract SuggestionSourceChecker bindSuggestionSourceChecker(ProductionSuggestionSourceChecker suggestionSourceChecker);

    /**
     * Anything in this graph that asks for a plain Context receives the host Activity rather than
     * the Application.
     */
    @Binds
    protected abstract Context bindActivityContext(Activity activity);

    @FeatureScope
    @Provides
    static SafeGoogleApiClient provideSafeGoogleApiClient(Activity activity,
                                                          @Nullable GoogleApiClient.Builder builder,
                                                          SystemPromptLauncher systemPromptLauncher) {
        return new SafeGoogleApiClient(activity, GoogleApiAvailability.getInstance(), builder, systemPromptLauncher);
    }

    @FeatureScope
    @Provides
    @Nullable
    static GoogleApiClient.Builder provideGoogleApiClientBuilder(Activity activity,
                                                                 @PlayServicesApi Set<GoogleApiBundle> systems) {
        return GoogleApiClientUtil.createBuilder(activity, systems);
    }

    @Provides
    static Keyboard provideKeyboard(Activity activity) {
        // The cast holds because the platform returns an InputMethodManager for
        // INPUT_METHOD_SERVICE.
        return new Keyboard((InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE));
    }

    @PlayServicesApi
    @Provides
    @IntoSet
    static GoogleApiBundle provideLocationApiBundle() {
        return GoogleApiBundle.create(LocationServices.API);
    }

    @PlayServicesApi
    @Provides
    @IntoSet
    static GoogleApiBundle provideAppIndexApiBundle() {
        return GoogleApiBundle.create(AppIndex.API);
    }

    /**
     * Exposes the repository-backed client only as the Geolocator interface.
     */
    @Provides
    static Geolocator provideGeolocator(GeolocationRepository geolocationRepository) {
        return new GeolocatorClient2(geolocationRepository);
    }

    /**
     * Exposes the repository-backed client only as the GooglePlaces interface.
     */
    @Provides
    static GooglePlaces provideGooglePlaces(GooglePlacesRepository googlePlacesRepository) {
        return new GooglePlacesClient2(googlePlacesRepository);
    }

    @Provides
    @GoogleApi
    static RestAdapter provideGoogleApiRestAdapter(NetworkConfiguration networkConfig) {
        final RestAdapter.Builder builder = new RestAdapter.Builder();

        // With LOWER_CASE_WITH_UNDERSCORES, a JSON key such as formatted_address fills a field
        // named formattedAddress.
        GsonBuilder gsonBuilder = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);

        return builder
                .setClient(new UrlConnectionClient())
                .setEndpoint(networkConfig.getGoogleApiUrl())
                .setConverter(new GsonConverter(gsonBuilder.create()))
                .setLogLevel(RestAdapter.LogLevel.NONE)
                .build();
    }

    @Provides
    static JsonParser provideJsonParser(Activity activity) {
        // Uses the same underscore naming policy as the Google API adapter, so both read JSON keys
        // written in the same style.
        final GsonBuilder gsonBuilder = new GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES);
        return new JsonParser(activity, gsonBuilder.create());
    }

    @Provides
    static Boom provideBoom(Application application) {
        // Built from the Application rather than the Activity.
        return Boom.with(application);
    }

    /**
     * Preferences are taken lazily, so RenvaLioPreferences is only resolved for the UK. Every other
     * country gets the NO_OP manager.
     */
    @Provides
    static LastEnteredLocationManager provideLastEnteredLocationManager(CountryCode countryCode, Lazy<RenvaLioPreferences> preferences) {
        // With the UK constant on the left, a null countryCode compares false and receives NO_OP
        // instead of throwing.
        if (CountryCode.UK == countryCode) {
            return new UkLastEnteredLocationManager(preferences.get());
        }
        return LastEnteredLocationManager.NO_OP;
    }

    /**
     * Picks among three validators. UK with location selection disabled gets UkLocationValidator.
     * DK and NO get IntlLocationValidator. Every other case, including UK with the feature
     * enabled, gets RecentSearchValidator with the enter-location message. Example: countryCode UK
     * with isFeatureEnabled() true fails the first check, is not DK or NO, and falls to default.
     */
    @Provides
    static LocationValidator provideLocationValidator(CountryCode countryCode, EventLogger eventLogger, RecentSearchManager recentSearchManager, LocationSelectionFeature locationSelection) {
        // The feature flag is read only for the UK. Enabling it moves the UK off the
        // postcode-based validator and into the switch below.
        if (CountryCode.UK == countryCode && !locationSelection.isFeatureEnabled()) {
            return new UkLocationValidator(eventLogger, new UkLocationInputEventFactory("eventAction", "eventExtra", "search_restaurants", "postcode"));
        }
        // One event factory serves both remaining branches, so its event strings apply to DK/NO
        // and to the recent-search validator alike.
        IntlLocationInputEventFactory eventFactory = new IntlLocationInputEventFactory("eventAction", "eventExtra", "search", "error - onfulladdressmissing");

        // A null countryCode passes the UK check above and then throws NullPointerException here,
        // as a switch on an enum does.
        switch (countryCode) {
            case DK:
            case NO:
                return new IntlLocationValidator(eventLogger, eventFactory, countryCode);
            default:
                return new RecentSearchValidator(recentSearchManager, eventFactory, countryCode, R.string.intl_validation_enter_location);
        }
    }

    @Provides
    static LocationInputConfiguration provideLocationInputConfiguration(ConfigurationFactory configurationFactory, CountryCode countryCode) {
        // The per-country choice of input configuration is left entirely to ConfigurationFactory.
        return configurationFactory.getConfiguration(countryCode);
    }

    @Provides
    static LocationFinder provideLocationFinder(Activity activity) {
        // Unscoped, so each injection creates a new Geocoder on the Activity.
        return new GeocoderLocationFinder(new Geocoder(activity), false);
    }

    /**
     * ComponentFor.FRAGMENT selects the fragment-backed launcher. Any other value, including null,
     * falls back to the Activity. Because both hosts arrive as Lazy, get() is called only on the
     * chosen one.
     */
    @Provides
    static SystemPromptLauncher provideSystemPromptLauncher(@Nullable ComponentFor forComponent, Lazy<Activity> activity, Lazy<Fragment> fragment) {
        if (forComponent == ComponentFor.FRAGMENT) {
            return new FragmentSystemPromptLauncher(checkFragment(fragment));
        }
        return new ActivitySystemPromptLauncher(checkActivity(activity));
    }

    /**
     * Uses the same selection rule as provideSystemPromptLauncher, so for a given ComponentFor the
     * permission helper and the prompt launcher target the same host.
     */
    @Provides
    static PermissionUtil providePermissionUtil(@Nullable ComponentFor forComponent, Lazy<Activity> activity, Lazy<Fragment> fragment) {
        if (forComponent == ComponentFor.FRAGMENT) {
            return new PermissionFragmentUtil(checkFragment(fragment));
        }
        return new PermissionCompatUtil(checkActivity(activity));
    }

    @Provides
    static LocationSearchAddressValidator provideLocationSearchAddressValidator(EventLogger eventLogger, RecentSearchManager recentSearchManager) {
        return new LocationSearchAddressValidator(eventLogger, recentSearchManager);
    }

    /**
     * This is where the Lazy host is first resolved; it runs only on the branch that needs the
     * Activity, and the result goes through Preconditions.checkNotNull with the message shown.
     */
    private static Activity checkActivity(Lazy<Activity> activity) {
        return Preconditions.checkNotNull(activity.get(), "Activity can't be null");
    }

    /**
     * Mirrors checkActivity for the Fragment branch, so the Lazy Fragment is resolved only when
     * ComponentFor.FRAGMENT is chosen.
     */
    private static Fragment checkFragment(Lazy<Fragment> fragment) {
        return Preconditions.checkNotNull(fragment.get(), "Fragment can't be null");
    }
}
