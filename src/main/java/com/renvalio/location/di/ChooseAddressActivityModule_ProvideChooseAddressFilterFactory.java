/*
 * Dagger factory for the autocomplete Filter. It holds the module and one Provider per parameter
 * of the module's provideChooseAddressFilter. get resolves all eight providers and passes their
 * values to the static provideChooseAddressFilter. That method forwards them to the module and
 * turns a null result into an error. create builds the same factory as the constructor, from the
 * same arguments.
 */
package com.renvalio.location.di;

import android.content.res.Resources;
import android.widget.Filter;

import com.renvalio.location.ValidationExpressionProvider;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.data.autocomplete.ChooseAddressAutocompleteAdapter;
import com.renvalio.location.data.autocomplete.SuggestionSource;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.location.widget.input.configuration.LocationInputConfiguration;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class ChooseAddressActivityModule_ProvideChooseAddressFilterFactory implements Factory<Filter> {
  private final ChooseAddressActivityModule module;

  /**
   * The eight providers below are each asked once per get call, in the order of the module
   * method's parameters.
   */
  private final Provider<ChooseAddressAutocompleteAdapter> adapterProvider;

  private final Provider<ChooseAddressAutocompleteAdapter.Callback> callbackProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<SuggestionSource> sourceProvider;

  private final Provider<RecentSearchManager> managerProvider;

  private final Provider<ValidationExpressionProvider> validationExpressionProvider;

  private final Provider<SuggestionSourceChecker> checkerProvider;

  private final Provider<LocationInputConfiguration> configurationProvider;

  public ChooseAddressActivityModule_ProvideChooseAddressFilterFactory(
      ChooseAddressActivityModule module,
      Provider<ChooseAddressAutocompleteAdapter> adapterProvider,
      Provider<ChooseAddressAutocompleteAdapter.Callback> callbackProvider,
      Provider<Resources> resourcesProvider, Provider<SuggestionSource> sourceProvider,
      Provider<RecentSearchManager> managerProvider,
      Provider<ValidationExpressionProvider> validationExpressionProvider,
      Provider<SuggestionSourceChecker> checkerProvider,
      Provider<LocationInputConfiguration> configurationProvider) {
    this.module = module;
    this.adapterProvider = adapterProvider;
    this.callbackProvider = callbackProvider;
    this.resourcesProvider = resourcesProvider;
    this.sourceProvider = sourceProvider;
    this.managerProvider = managerProvider;
    this.validationExpressionProvider = validationExpressionProvider;
    this.checkerProvider = checkerProvider;
    this.configurationProvider = configurationProvider;
  }

  @Override
  public Filter get() {
    // Nothing is cached here: each call pulls every provider again. Since the module returns a new
    // SuggestionFilter each time, each call yields a fresh filter. Keeping one filter per feature
    // depends on whatever wraps this factory.
    return provideChooseAddressFilter(module, adapterProvider.get(), callbackProvider.get(), resourcesProvider.get(), sourceProvider.get(), managerProvider.get(), validationExpressionProvider.get(), checkerProvider.get(), configurationProvider.get());
  }

  public static ChooseAddressActivityModule_ProvideChooseAddressFilterFactory create(
      ChooseAddressActivityModule module,
      Provider<ChooseAddressAutocompleteAdapter> adapterProvider,
      Provider<ChooseAddressAutocompleteAdapter.Callback> callbackProvider,
      Provider<Resources> resourcesProvider, Provider<SuggestionSource> sourceProvider,
      Provider<RecentSearchManager> managerProvider,
      Provider<ValidationExpressionProvider> validationExpressionProvider,
      Provider<SuggestionSourceChecker> checkerProvider,
      Provider<LocationInputConfiguration> configurationProvider) {
    // Takes the same nine arguments, in the same order, as the constructor.
    return new ChooseAddressActivityModule_ProvideChooseAddressFilterFactory(module, adapterProvider, callbackProvider, resourcesProvider, sourceProvider, managerProvider, validationExpressionProvider, checkerProvider, configurationProvider);
  }

  /**
   * Usable without a factory instance, given the module and already-resolved values.
   */
  public static Filter provideChooseAddressFilter(ChooseAddressActivityModule instance,
      ChooseAddressAutocompleteAdapter adapter, ChooseAddressAutocompleteAdapter.Callback callback,
      Resources resources, SuggestionSource source, RecentSearchManager recentSearchManager,
      ValidationExpressionProvider validationExpressionProvider,
      SuggestionSourceChecker suggestionSourceChecker, LocationInputConfiguration configuration) {
    // Preconditions.checkNotNull throws NullPointerException with this message if the module
    // returns null. The shown module always returns a newly constructed filter, so with it the
    // check does not trip.
    return Preconditions.checkNotNull(instance.provideChooseAddressFilter(adapter, callback, resources, source, recentSearchManager, validationExpressionProvider, suggestionSourceChecker, configuration), "Cannot return null from a non-@Nullable @Provides method");
  }
}
