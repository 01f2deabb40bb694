/*
 * Provides the address screen's bindings, each in AddressScreenScope so one instance is shared per
 * AddressComponent. An AddressScreenConfiguration resolved from the intent supplies the tracker's
 * screen state. Hint, views configuration and screen-state objects come from use cases. Resources,
 * the suggestion source checker and the input validator are built from the Application and shared
 * configuration.
 */
package com.renvalio.addressbook.ui.address.di

import android.app.Activity
import android.app.Application
import android.content.res.Resources
import com.renvalio.addressbook.ui.address.AddressScreenConfiguration
import com.renvalio.addressbook.ui.address.AddressScreenFeatures
import com.renvalio.addressbook.ui.address.HintProvider
import com.renvalio.addressbook.ui.address.ResolveAddressConfigUseCase
import com.renvalio.addressbook.ui.address.ResolveHintsUseCase
import com.renvalio.addressbook.ui.address.ResolveScreenStateUseCase
import com.renvalio.addressbook.ui.address.ResolveViewsConfigurationUseCase
import com.renvalio.addressbook.ui.address.UserInputValidator
import com.renvalio.addressbook.ui.address.ViewsConfiguration
import com.renvalio.addressbook.ui.address.tracking.AddressScreenTracker
import com.renvalio.analytics.EventLogger
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.ApplicationScope
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.experiment.fullstack.LocationSelectionFeature
import com.renvalio.location.ValidationExpressionProvider
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider
import com.renvalio.location.util.ProductionSuggestionSourceChecker
import com.renvalio.location.util.SuggestionSourceChecker
import dagger.Module
import dagger.Provides

@Module
object AddressModule {

    @AddressScreenScope
    @Provides
    fun providesAddressScreenConfiguration(
        activity: Activity,
        resolveAddressConfigUseCase: ResolveAddressConfigUseCase
    ): AddressScreenConfiguration {
        // Resolved once from the activity's intent, so an intent set later is not seen by this
        // component.
        return resolveAddressConfigUseCase(activity.intent)
    }

    @AddressScreenScope
    @Provides
    fun providesAddressScreenTracker(
        eventLogger: EventLogger,
        addressScreenConfiguration: AddressScreenConfiguration
    ): AddressScreenTracker {
        // Uses the application-wide coroutine scope and default contexts, with the screen state
        // taken from the resolved configuration.
        return AddressScreenTracker(
            eventLogger,
            ApplicationScope,
            DefaultCoroutineContexts,
            addressScreenConfiguration.screenState
        )
    }

    @AddressScreenScope
    @Provides
    fun providesHintProvider(
        resolveHintsUseCase: ResolveHintsUseCase
    ): HintProvider {
        // The use case runs once here, and its result rather than the use case is what the scope
        // shares.
        return resolveHintsUseCase()
    }

    @AddressScreenScope
    @Provides
    fun providesResolveScreenStateUseCase(
        addressScreenFeatures: AddressScreenFeatures,
        application: Application,
        countryCode: CountryCode,
        resources: Resources,
        suggestionSourceChecker: SuggestionSourceChecker
    ): ResolveScreenStateUseCase {
        // The Application is cast to RecentSearchManagerProvider, so the running Application class
        // must implement it or a ClassCastException is thrown at injection.
        return ResolveScreenStateUseCase(
            addressScreenFeatures,
            countryCode,
            resources,
            suggestionSourceChecker,
            application as RecentSearchManagerProvider
        )
    }

    @AddressScreenScope
    @Provides
    fun providesResources(application: Application): Resources {
        // Taken from the Application rather than the activity, and shared by the screen-state use
        // case and the input validator.
        return application.resources
    }

    @AddressScreenScope
    @Provides
    fun providesSuggestionSourceChecker(
        dynamicConfig: DynamicConfig,
        countryCode: CountryCode,
        locationSelectionFeature: LocationSelectionFeature
    ): SuggestionSourceChecker {
        // Always the production checker, built from dynamic config, country code and the location
        // selection feature.
        return ProductionSuggestionSourceChecker(
            dynamicConfig,
            countryCode,
            locationSelectionFeature
        )
    }

    @AddressScreenScope
    @Provides
    fun providesUserInputValidator(
        validationExpressionProvider: ValidationExpressionProvider,
        resources: Resources
    ): UserInputValidator {
        return UserInputValidator(validationExpressionProvider, resources)
    }

    @AddressScreenScope
    @Provides
    fun providesViewsConfiguration(
        resolveViewsConfigurationUseCase: ResolveViewsConfigurationUseCase
    ): ViewsConfiguration {
        // Computed once per component, like the hint provider.
        return resolveViewsConfigurationUseCase()
    }
}
