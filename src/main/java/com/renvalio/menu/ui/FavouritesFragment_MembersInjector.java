/*
 * Sets the four injectable fields of a FavouritesFragment: a money formatter, a view-model
 * factory, a button binder and a tracker. The constructor and create() store the providers.
 * injectMembers reads each provider once per call and writes the value through a static inject
 * method that assigns the package-visible field directly. Fields are set in declaration order, so
 * a provider that throws leaves the later fields unset.
 */
package com.renvalio.menu.ui;

import com.renvalio.menu.analytics.FavouritesTracker;
import com.renvalio.menu.ui.viewbinder.FavouritesButtonBinder;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class FavouritesFragment_MembersInjector implements MembersInjector<FavouritesFragment> {
  private final Provider<MoneyFormatter> moneyFormatter;

  private final Provider<ViewModelFactory> viewModelFactory;

  /**
   * This provider feeds the field named buttonBinder, not favouritesButtonBinder. The field name
   * in the matching annotation below must match the fragment's field.
   */
  private final Provider<FavouritesButtonBinder> buttonBinder;

  private final Provider<FavouritesTracker> favouritesTracker;

  public FavouritesFragment_MembersInjector(Provider<MoneyFormatter> moneyFormatter,
      Provider<ViewModelFactory> viewModelFactory,
      Provider<FavouritesButtonBinder> buttonBinder,
      Provider<FavouritesTracker> favouritesTracker) {
    this.moneyFormatter = moneyFormatter;
    this.viewModelFactory = viewModelFactory;
    this.buttonBinder = buttonBinder;
    this.favouritesTracker = favouritesTracker;
  }

  @Override
  public void injectMembers(FavouritesFragment instance) {
    injectMoneyFormatter(instance, moneyFormatter.get());
    injectViewModelFactory(instance, viewModelFactory.get());
    injectButtonBinder(instance, buttonBinder.get());
    injectFavouritesTracker(instance, favouritesTracker.get());
  }

  public static MembersInjector<FavouritesFragment> create(
      Provider<MoneyFormatter> moneyFormatter, Provider<ViewModelFactory> viewModelFactory,
      Provider<FavouritesButtonBinder> buttonBinder,
      Provider<FavouritesTracker> favouritesTracker) {
    return new FavouritesFragment_MembersInjector(moneyFormatter, viewModelFactory, buttonBinder, favouritesTracker);
  }

  /**
   * There is no null check: whatever the caller passes, including null, is stored in the
   * fragment's moneyFormatter field.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.FavouritesFragment.moneyFormatter")
  public static void injectMoneyFormatter(FavouritesFragment instance,
      MoneyFormatter moneyFormatter) {
    instance.moneyFormatter = moneyFormatter;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.FavouritesFragment.viewModelFactory")
  public static void injectViewModelFactory(FavouritesFragment instance,
      ViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }

  @InjectedFieldSignature("com.renvalio.menu.ui.FavouritesFragment.buttonBinder")
  public static void injectButtonBinder(FavouritesFragment instance,
      FavouritesButtonBinder buttonBinder) {
    instance.buttonBinder = buttonBinder;
  }

  /**
   * Written last by injectMembers, so the tracker is set only if the three earlier providers
   * returned without throwing.
   */
  @InjectedFieldSignature("com.renvalio.menu.ui.FavouritesFragment.favouritesTracker")
  public static void injectFavouritesTracker(FavouritesFragment instance,
      FavouritesTracker favouritesTracker) {
    instance.favouritesTracker = favouritesTracker;
  }
}
