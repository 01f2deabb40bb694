/*
 * Fills the injectable fields of a ReorderActivity from six Providers held since construction.
 * Callers build an injector through create or the constructor, then call injectMembers on each
 * activity instance. That method asks every Provider for a value and hands it to one static inject
 * method per field, which assigns it directly. The static methods can also be called alone to set
 * a single field. Values pass through unchecked, so a Provider that returns null leaves that field
 * null.
 */
package com.renvalio.reorder;

import com.renvalio.configuration.CountryCode;
import com.renvalio.configuration.network.Environment;
import com.renvalio.dispatcher.MenuDispatcher;
import com.renvalio.dispatcher.OrdersDispatcher;
import com.renvalio.reorder.uiaction.ReorderBinder;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReorderActivity_MembersInjector implements MembersInjector<ReorderActivity> {
  /**
   * Each Provider is read only inside injectMembers, once per call, so whether two activities
   * share a value depends on the Provider, not on this class.
   */
  private final Provider<ReorderBinder> reorderBinderProvider;

  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<OrdersDispatcher> ordersDispatcherProvider;

  private final Provider<CountryCode> countryCodeProvider;

  private final Provider<Environment> environmentProvider;

  private final Provider<MenuDispatcher> menuDispatcherProvider;

  public ReorderActivity_MembersInjector(Provider<ReorderBinder> reorderBinderProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OrdersDispatcher> ordersDispatcherProvider,
      Provider<CountryCode> countryCodeProvider, Provider<Environment> environmentProvider,
      Provider<MenuDispatcher> menuDispatcherProvider) {
    this.reorderBinderProvider = reorderBinderProvider;
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.ordersDispatcherProvider = ordersDispatcherProvider;
    this.countryCodeProvider = countryCodeProvider;
    this.environmentProvider = environmentProvider;
    this.menuDispatcherProvider = menuDispatcherProvider;
  }

  /**
   * Gives the same result as calling the constructor; the six Providers must be passed in the same
   * order as the fields they feed.
   */
  public static MembersInjector<ReorderActivity> create(
      Provider<ReorderBinder> reorderBinderProvider,
      Provider<ViewModelFactory> viewModelFactoryProvider,
      Provider<OrdersDispatcher> ordersDispatcherProvider,
      Provider<CountryCode> countryCodeProvider, Provider<Environment> environmentProvider,
      Provider<MenuDispatcher> menuDispatcherProvider) {
    return new ReorderActivity_MembersInjector(reorderBinderProvider, viewModelFactoryProvider,
        ordersDispatcherProvider, countryCodeProvider, environmentProvider, menuDispatcherProvider);
  }

  /**
   * The annotation names the ReorderActivity field each static method writes; the direct
   * assignment needs that field to be visible from this package, so making it private breaks these
   * methods.
   */
  @InjectedFieldSignature("com.renvalio.reorder.ReorderActivity.binder")
  public static void injectBinder(ReorderActivity instance, ReorderBinder binder) {
    instance.binder = binder;
  }

  @InjectedFieldSignature("com.renvalio.reorder.ReorderActivity.countryCode")
  public static void injectCountryCode(ReorderActivity instance, CountryCode countryCode) {
    instance.countryCode = countryCode;
  }

  @InjectedFieldSignature("com.renvalio.reorder.ReorderActivity.environment")
  public static void injectEnvironment(ReorderActivity instance, Environment environment) {
    instance.environment = environment;
  }

  @InjectedFieldSignature("com.renvalio.reorder.ReorderActivity.menuDispatcher")
  public static void injectMenuDispatcher(ReorderActivity instance, MenuDispatcher menuDispatcher) {
    instance.menuDispatcher = menuDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.reorder.ReorderActivity.ordersDispatcher")
  public static void injectOrdersDispatcher(ReorderActivity instance,
      OrdersDispatcher ordersDispatcher) {
    instance.ordersDispatcher = ordersDispatcher;
  }

  @InjectedFieldSignature("com.renvalio.reorder.ReorderActivity.viewModelFactory")
  public static void injectViewModelFactory(ReorderActivity instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  /**
   * Fields are set in a fixed order: binder, viewModelFactory, ordersDispatcher, countryCode,
   * environment, menuDispatcher. If a Provider throws, the fields before it are already assigned
   * and the rest stay as they were.
   */
  @Override
  public void injectMembers(ReorderActivity instance) {
    injectBinder(instance, reorderBinderProvider.get());
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectOrdersDispatcher(instance, ordersDispatcherProvider.get());
    injectCountryCode(instance, countryCodeProvider.get());
    injectEnvironment(instance, environmentProvider.get());
    injectMenuDispatcher(instance, menuDispatcherProvider.get());
  }
}
