/*
 * Builds a GetUserLastSearchLocationUseCase from four dependencies, each drawn from its own
 * Provider, by passing them to the HomeLocationModule singleton and refusing a null result. The
 * constructor only stores the providers; nothing is resolved until get runs. Each get call queries
 * every provider again, so whether the manager, application, checker and feature are shared or
 * fresh is decided by those providers. The static provides method lets callers that already hold
 * the four values skip the providers entirely.
 */
package com.renvalio.home.di;

import android.app.Application;

import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.home.GetUserLastSearchLocationUseCase;
import com.renvalio.location.ui.searchbox.LastEnteredLocationManager;
import com.renvalio.location.util.SuggestionSourceChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HomeLocationModule_ProvidesGetUserLastSearchLocationUseCase$home_renvalioReleaseFactory implements Factory<GetUserLastSearchLocationUseCase> {
  private final Provider<LastEnteredLocationManager> lastEnteredLocationManagerProvider;

  private final Provider<Application> applicationProvider;

  private final Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider;

  private final Provider<LocationSelectionFeature> locationSelectionFeatureProvider;

  public HomeLocationModule_ProvidesGetUserLastSearchLocationUseCase$home_renvalioReleaseFactory(
      Provider<LastEnteredLocationManager> lastEnteredLocationManagerProvider,
      Provider<Application> applicationProvider,
      Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider,
      Provider<LocationSelectionFeature> locationSelectionFeatureProvider) {
    this.lastEnteredLocationManagerProvider = lastEnteredLocationManagerProvider;
    this.applicationProvider = applicationProvider;
    this.suggestionSourceCheckerProvider = suggestionSourceCheckerProvider;
    this.locationSelectionFeatureProvider = locationSelectionFeatureProvider;
  }

  @Override
  public GetUserLastSearchLocationUseCase get() {
    // Providers are queried left to right: manager, application, checker, then feature. If one
    // throws, the later ones are never called and no use case is built.
    return providesGetUserLastSearchLocationUseCase$home_renvalioRelease(lastEnteredLocationManagerProvider.get(), applicationProvider.get(), suggestionSourceCheckerProvider.get(), locationSelectionFeatureProvider.get());
  }

  public static HomeLocationModule_ProvidesGetUserLastSearchLocationUseCase$home_renvalioReleaseFactory create(
      Provider<LastEnteredLocationManager> lastEnteredLocationManagerProvider,
      Provider<Application> applicationProvider,
      Provider<SuggestionSourceChecker> suggestionSourceCheckerProvider,
      Provider<LocationSelectionFeature> locationSelectionFeatureProvider) {
    // Unlike a stateless factory, each create call returns a new instance, because each one is
    // bound to the four providers it is given.
    return new HomeLocationModule_ProvidesGetUserLastSearchLocationUseCase$home_renvalioReleaseFactory(lastEnteredLocationManagerProvider, applicationProvider, suggestionSourceCheckerProvider, locationSelectionFeatureProvider);
  }

  public static GetUserLastSearchLocationUseCase providesGetUserLastSearchLocationUseCase$home_renvalioRelease(
      LastEnteredLocationManager lastEnteredLocationManager, Application application,
      SuggestionSourceChecker suggestionSourceChecker,
      LocationSelectionFeature locationSelectionFeature) {
    // A null from the module becomes a NullPointerException carrying this message, so callers can
    // rely on a non-null use case.
    return Preconditions.checkNotNull(HomeLocationModule.INSTANCE.providesGetUserLastSearchLocationUseCase$home_renvalioRelease(lastEnteredLocationManager, application, suggestionSourceChecker, locationSelectionFeature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
