/*
 * Fills the two dependency fields of a MenuAgeVerificationFragment, a ViewModelFactory and an
 * EventLogger. The constructor, or create, which only forwards to it, keeps one provider per
 * field. Each injectMembers call asks both providers for a value and hands each value to a static
 * setter that assigns the fragment's field directly. A caller that already holds a value can use a
 * setter on its own, with no provider involved.
 */
package com.renvalio.menu.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class MenuAgeVerificationFragment_MembersInjector implements MembersInjector<MenuAgeVerificationFragment> {
  /**
   * The provider stays unresolved until injectMembers runs, and the same provider serves every
   * fragment this injector fills.
   */
  private final Provider<ViewModelFactory> viewModelFactoryProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  public MenuAgeVerificationFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<EventLogger> eventLoggerProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.eventLoggerProvider = eventLoggerProvider;
  }

  /**
   * Callers that hold only the MembersInjector interface type build the injector through this
   * method and never name the class.
   */
  public static MembersInjector<MenuAgeVerificationFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<EventLogger> eventLoggerProvider) {
    return new MenuAgeVerificationFragment_MembersInjector(viewModelFactoryProvider, eventLoggerProvider);
  }

  @Override
  public void injectMembers(MenuAgeVerificationFragment instance) {
    // The providers are asked again on every call, so two fragments get the same objects only when
    // the binding behind a provider hands out a shared instance.
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
    injectEventLogger(instance, eventLoggerProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuAgeVerificationFragment.viewModelFactory")
  public static void injectViewModelFactory(MenuAgeVerificationFragment instance, ViewModelFactory viewModelFactory) {
    // This is a plain field write, so the field must be visible from this package, and a null
    // argument is stored as it is.
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.MenuAgeVerificationFragment.eventLogger")
  public static void injectEventLogger(MenuAgeVerificationFragment instance, EventLogger eventLogger) {
    instance.eventLogger = eventLogger;
  }
}
