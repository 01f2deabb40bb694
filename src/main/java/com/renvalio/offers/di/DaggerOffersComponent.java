/*
 * Wires the offers feature's objects on top of an AppComponent and uses them to fill the injected
 * members of a ContentCardListFragment. The builder checks that an AppComponent was supplied. The
 * constructor then stores it and wires a fixed chain of providers once: adapters over the
 * AppComponent, the Appboy and CardAnalytics providers built on them, the content cards ViewModel
 * provider, a one-entry ViewModel map and a cached ViewModelFactory. Validators, handlers and
 * loggers are not held anywhere; the build methods create them again on every inject call, and
 * only the ViewModelFactory is reused across injections.
 */
package com.renvalio.offers.di;

import android.app.Application;

import androidx.lifecycle.ViewModel;

import com.appboy.Appboy;
import com.renvalio.analytics.EventLogger;
import com.renvalio.braze.di.BrazeModule;
import com.renvalio.braze.di.BrazeModule_ProvidesAppboyFactory;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.offers.analytics.CardAnalytics;
import com.renvalio.offers.featureflags.FirstTimeCustomerFeature;
import com.renvalio.offers.logging.OffersLogger;
import com.renvalio.offers.ui.contentcards.ContentCardListFragment;
import com.renvalio.offers.ui.contentcards.ContentCardListFragment_MembersInjector;
import com.renvalio.offers.ui.contentcards.ContentCardsUpdateHandler;
import com.renvalio.offers.ui.contentcards.ContentCardsViewBindingHandler;
import com.renvalio.offers.ui.contentcards.ContentCardsViewModel;
import com.renvalio.offers.ui.contentcards.ContentCardsViewModel_Factory;
import com.renvalio.offers.validation.CardAuthValidator;
import com.renvalio.offers.validation.CardDataValidator;
import com.renvalio.offers.validation.CardFeatureValidator;
import com.renvalio.offers.validation.CardTimeValidator;
import com.renvalio.offers.validation.CardValidator;
import com.renvalio.utilities.viewmodel.ViewModelFactory;
import com.renvalio.utilities.viewmodel.ViewModelFactory_Factory;

import dagger.internal.MapProviderFactory;
import dagger.internal.Preconditions;
import dagger.internal.SingleCheck;

import java.util.Map;

import javax.inject.Provider;

public final class DaggerOffersComponent implements OffersComponent {
  /**
   * Kept so the build methods can read AppComponent dependencies on demand during each injection,
   * long after initialize has run.
   */
  private final AppComponent appComponent;

  private Provider<Application> applicationProvider;

  private Provider<Appboy> appboyProvider;

  private Provider<EventLogger> eventLoggerProvider;

  private Provider<CardAnalytics> cardAnalyticsProvider;

  private Provider<AuthStateProvider> authStateProviderProvider;

  private Provider<ContentCardsViewModel> contentCardsViewModelProvider;

  /**
   * Maps each ViewModel class to the provider that creates it and holds a single entry, for
   * ContentCardsViewModel; the ViewModelFactory is built from this map.
   */
  private Provider<Map<Class<? extends ViewModel>, Provider<ViewModel>>> viewModelProvidersMap;

  /**
   * Wrapped in SingleCheck, so the first ViewModelFactory created is cached and handed to later
   * injections instead of being rebuilt.
   */
  private Provider<ViewModelFactory> viewModelFactoryProvider;

  private DaggerOffersComponent(BrazeModule brazeModuleParam, AppComponent appComponentParam) {
    this.appComponent = appComponentParam;
    initialize(brazeModuleParam, appComponentParam);
  }

  public static OffersComponent.Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here: each provider is passed to ones created after it. For example,
   * applicationProvider feeds appboyProvider, and that provider, cardAnalyticsProvider and
   * authStateProviderProvider together feed the ViewModel provider. Moving a line above its inputs
   * would pass a still-null field.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final BrazeModule brazeModuleParam, final AppComponent appComponentParam) {
    // The adapter providers only store the AppComponent, so no dependency is read from it until
    // something calls get().
    this.applicationProvider = new AppComponentApplicationProvider(appComponentParam);
    this.appboyProvider = BrazeModule_ProvidesAppboyFactory.create(brazeModuleParam, applicationProvider);
    this.eventLoggerProvider = new AppComponentEventLoggerProvider(appComponentParam);
    this.cardAnalyticsProvider = OffersAnalyticsModule_ProvideOffersAnalyticsFactory.create(eventLoggerProvider);
    this.authStateProviderProvider = new AppComponentAuthStateProvider(appComponentParam);
    this.contentCardsViewModelProvider = ContentCardsViewModel_Factory.create(appboyProvider, cardAnalyticsProvider, authStateProviderProvider);
    // The raw Provider cast is needed because Provider<ContentCardsViewModel> is not a
    // Provider<ViewModel> under Java generics, which is why the method suppresses unchecked
    // warnings; the size hint of 1 matches the single put.
    this.viewModelProvidersMap = MapProviderFactory.<Class<? extends ViewModel>, ViewModel>builder(1)
        .put(ContentCardsViewModel.class, (Provider) contentCardsViewModelProvider)
        .build();
    this.viewModelFactoryProvider = SingleCheck.provider(ViewModelFactory_Factory.create(viewModelProvidersMap));
  }

  /**
   * Calls the module's static method directly with the AppComponent's event logger and bypasses
   * cardAnalyticsProvider; a null logger fails here with a NullPointerException carrying the
   * message shown.
   */
  private CardAnalytics buildCardAnalytics() {
    return OffersAnalyticsModule_ProvideOffersAnalyticsFactory.provideOffersAnalytics(Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardAuthValidator buildCardAuthValidator() {
    return new CardAuthValidator(Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  private CardDataValidator buildCardDataValidator() {
    return new CardDataValidator(buildOffersLogger());
  }

  private CardFeatureValidator buildCardFeatureValidator() {
    return new CardFeatureValidator(buildFirstTimeCustomerFeature());
  }

  /**
   * Takes its Clock from the static module method rather than a provider, and its Gson and crash
   * logger from the AppComponent; a null from either component method throws before the validator
   * exists.
   */
  private CardTimeValidator buildCardTimeValidator() {
    return new CardTimeValidator(OfferProviderModule_ProvidesClock$offers_renvalioReleaseFactory.providesClock$offers_renvalioRelease(), Preconditions.checkNotNull(appComponent.gson(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Each call builds four new sub-validators, and through them a new OffersLogger and
   * FirstTimeCustomerFeature, passed in the order data, auth, time, feature.
   */
  private CardValidator buildCardValidator() {
    return new CardValidator(buildCardDataValidator(), buildCardAuthValidator(), buildCardTimeValidator(), buildCardFeatureValidator());
  }

  private ContentCardsUpdateHandler buildContentCardsUpdateHandler() {
    return new ContentCardsUpdateHandler(buildCardValidator());
  }

  private ContentCardsViewBindingHandler buildContentCardsViewBindingHandler() {
    return new ContentCardsViewBindingHandler(Preconditions.checkNotNull(appComponent.imageLoader(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.picasso(), "Cannot return null from a non-@Nullable component method"), buildCardAnalytics(), Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  private FirstTimeCustomerFeature buildFirstTimeCustomerFeature() {
    return new FirstTimeCustomerFeature(Preconditions.checkNotNull(appComponent.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  private OffersLogger buildOffersLogger() {
    return new OffersLogger(Preconditions.checkNotNull(appComponent.kirk(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Sets the fragment's fields one after another. Apart from the cached ViewModelFactory, every
   * value is new for this call, including the HomeDispatcher. buildCardAnalytics runs twice per
   * injection, once inside the binding handler and once for the analytics field, so those two come
   * from separate module calls. A null from any AppComponent method throws midway, leaving the
   * earlier fields already set.
   */
  private ContentCardListFragment injectContentCardListFragment(ContentCardListFragment instance) {
    ContentCardListFragment_MembersInjector.injectViewModelFactory(instance, viewModelFactoryProvider.get());
    ContentCardListFragment_MembersInjector.injectBindingHandler(instance, buildContentCardsViewBindingHandler());
    ContentCardListFragment_MembersInjector.injectUpdateHandler(instance, buildContentCardsUpdateHandler());
    ContentCardListFragment_MembersInjector.injectAnalytics(instance, buildCardAnalytics());
    ContentCardListFragment_MembersInjector.injectAuthStateProvider(instance, Preconditions.checkNotNull(appComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    ContentCardListFragment_MembersInjector.injectHomeDispatcher(instance, new HomeDispatcher());
    ContentCardListFragment_MembersInjector.injectCountryCode(instance, Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  @Override
  public void inject(ContentCardListFragment fragment) {
    injectContentCardListFragment(fragment);
  }

  private static final class Builder implements OffersComponent.Builder {
    private AppComponent appComponent;

    @Override
    public Builder appComponent(AppComponent appComponent) {
      // Rejects a null AppComponent at once with a NullPointerException instead of waiting for
      // build().
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public OffersComponent build() {
      // Throws IllegalStateException if appComponent(...) was never called. Each build creates its
      // own BrazeModule; no other module is instantiated here.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      return new DaggerOffersComponent(new BrazeModule(), appComponent);
    }
  }

  /**
   * Adapts AppComponent.application() to a Provider, and the two classes below do the same for
   * auth state and the event logger. Each get() asks the component again and throws if it returns
   * null, so nothing is cached.
   */
  private static class AppComponentApplicationProvider implements Provider<Application> {
    private final AppComponent component;

    AppComponentApplicationProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(component.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentAuthStateProvider implements Provider<AuthStateProvider> {
    private final AppComponent component;

    AppComponentAuthStateProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public AuthStateProvider get() {
      return Preconditions.checkNotNull(component.authStateProvider(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class AppComponentEventLoggerProvider implements Provider<EventLogger> {
    private final AppComponent component;

    AppComponentEventLoggerProvider(AppComponent component) {
      this.component = component;
    }

    @Override
    public EventLogger get() {
      return Preconditions.checkNotNull(component.eventLogger(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
