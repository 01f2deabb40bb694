/*
 * Supplies HomeViewModel.Factory objects, which is the Factory type nested inside HomeViewModel,
 * rather than view models. Twelve providers are stored. Each get() resolves all twelve and passes
 * them to newInstance, which calls the HomeViewModel.Factory constructor and so returns a new
 * object every time. The product is itself a factory, and HomeFragment receives one through its
 * injector.
 */
package com.renvalio.home;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.authorization.api.repository.AccountRepository;
import com.renvalio.authorization.ui.tracking.AuthEventLogger;
import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.location.LocationFinder;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.location.util.SuggestionSourceChecker;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.ordersapi.repository.OrdersRepository;
import com.renvalio.smartlock.SimpleSmartLock;

import dagger.internal.Factory;

import javax.inject.Provider;

import org.threeten.bp.Clock;

/**
 * Implements Dagger's Factory for the nested HomeViewModel.Factory type. That nesting is why the
 * class name carries Factory twice.
 */
public final class HomeViewModel_Factory_Factory implements Factory<HomeViewModel.Factory> {
  private final Provider<LocationResolver> locationResolver;

  private final Provider<CoroutineContexts> coroutineContexts;

  private final Provider<LocationFinder> locationFinder;

  private final Provider<SuggestionSourceChecker> suggestionSourceChecker;

  /**
   * GetUserLastSearchLocationUseCase has no import, so it is resolved within the com.renvalio.home
   * package.
   */
  private final Provider<GetUserLastSearchLocationUseCase>
  getUserLastSearchLocationUseCase;

  private final Provider<AuthStateProvider> authStateProvider;

  private final Provider<OrdersRepository> ordersRepository;

  private final Provider<RenvaLioPreferences> preferences;

  /**
   * Takes a threetenbp Clock instead of reading system time directly, so a caller can supply any
   * Clock, such as a fixed one.
   */
  private final Provider<Clock> clock;

  private final Provider<AccountRepository> accountRepository;

  private final Provider<AuthEventLogger> authEventLogger;

  private final Provider<SimpleSmartLock> simpleSmartLock;

  /**
   * The constructor stores all twelve providers without checking them. A null provider fails only
   * when get() first dereferences it.
   */
  public HomeViewModel_Factory_Factory(Provider<LocationResolver> locationResolver,
      Provider<CoroutineContexts> coroutineContexts, Provider<LocationFinder> locationFinder,
      Provider<SuggestionSourceChecker> suggestionSourceChecker,
      Provider<GetUserLastSearchLocationUseCase> getUserLastSearchLocationUseCase,
      Provider<AuthStateProvider> authStateProvider,
      Provider<OrdersRepository> ordersRepository, Provider<RenvaLioPreferences> preferences,
      Provider<Clock> clock, Provider<AccountRepository> accountRepository,
      Provider<AuthEventLogger> authEventLogger, Provider<SimpleSmartLock> simpleSmartLock) {
    this.locationResolver = locationResolver;
    this.coroutineContexts = coroutineContexts;
    this.locationFinder = locationFinder;
    this.suggestionSourceChecker = suggestionSourceChecker;
    this.getUserLastSearchLocationUseCase = getUserLastSearchLocationUseCase;
    this.authStateProvider = authStateProvider;
    this.ordersRepository = ordersRepository;
    this.preferences = preferences;
    this.clock = clock;
    this.accountRepository = accountRepository;
    this.authEventLogger = authEventLogger;
    this.simpleSmartLock = simpleSmartLock;
  }

  @Override
  public HomeViewModel.Factory get() {
    // Providers are queried left to right, once each. If one throws, the later ones are skipped
    // and no HomeViewModel.Factory is created.
    return newInstance(locationResolver.get(), coroutineContexts.get(), locationFinder.get(), suggestionSourceChecker.get(), getUserLastSearchLocationUseCase.get(), authStateProvider.get(), ordersRepository.get(), preferences.get(), clock.get(), accountRepository.get(), authEventLogger.get(), simpleSmartLock.get());
  }

  /**
   * Static equivalent of the constructor, taking the same twelve providers in the same order.
   */
  public static HomeViewModel_Factory_Factory create(Provider<LocationResolver> locationResolver,
      Provider<CoroutineContexts> coroutineContexts, Provider<LocationFinder> locationFinder,
      Provider<SuggestionSourceChecker> suggestionSourceChecker,
      Provider<GetUserLastSearchLocationUseCase> getUserLastSearchLocationUseCase,
      Provider<AuthStateProvider> authStateProvider,
      Provider<OrdersRepository> ordersRepository, Provider<RenvaLioPreferences> preferences,
      Provider<Clock> clock, Provider<AccountRepository> accountRepository,
      Provider<AuthEventLogger> authEventLogger, Provider<SimpleSmartLock> simpleSmartLock) {
    return new HomeViewModel_Factory_Factory(locationResolver, coroutineContexts, locationFinder, suggestionSourceChecker, getUserLastSearchLocationUseCase, authStateProvider, ordersRepository, preferences, clock, accountRepository, authEventLogger, simpleSmartLock);
  }

  /**
   * Accepts resolved objects, so a HomeViewModel.Factory can be built without providers. Its
   * parameter order must match both get() and the HomeViewModel.Factory constructor.
   */
  public static HomeViewModel.Factory newInstance(LocationResolver locationResolver,
      CoroutineContexts coroutineContexts, LocationFinder locationFinder,
      SuggestionSourceChecker suggestionSourceChecker,
      GetUserLastSearchLocationUseCase getUserLastSearchLocationUseCase,
      AuthStateProvider authStateProvider, OrdersRepository ordersRepository,
      RenvaLioPreferences preferences, Clock clock, AccountRepository accountRepository,
      AuthEventLogger authEventLogger, SimpleSmartLock simpleSmartLock) {
    return new HomeViewModel.Factory(locationResolver, coroutineContexts, locationFinder, suggestionSourceChecker, getUserLastSearchLocationUseCase, authStateProvider, ordersRepository, preferences, clock, accountRepository, authEventLogger, simpleSmartLock);
  }
}
