/*
 * Provides an AddressBookConfig by passing the current Activity and an IntentMapper to
 * AddressBookModule.INSTANCE.providesAddressBookConfig. get() resolves both providers on every
 * call and keeps no result, so each request calls the module again. Callers that already hold both
 * inputs can use the static providesAddressBookConfig directly.
 */
package com.renvalio.addressbook.ui.addressbook.di;

import android.app.Activity;

import com.renvalio.addressbook.ui.addressbook.activity.AddressBookConfig;
import com.renvalio.addressbook.ui.common.IntentMapper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AddressBookModule_ProvidesAddressBookConfigFactory implements Factory<AddressBookConfig> {
  private final Provider<Activity> activityProvider;

  private final Provider<IntentMapper> intentMapperProvider;

  public AddressBookModule_ProvidesAddressBookConfigFactory(Provider<Activity> activityProvider,
      Provider<IntentMapper> intentMapperProvider) {
    this.activityProvider = activityProvider;
    this.intentMapperProvider = intentMapperProvider;
  }

  @Override
  public AddressBookConfig get() {
    return providesAddressBookConfig(activityProvider.get(), intentMapperProvider.get());
  }

  public static AddressBookModule_ProvidesAddressBookConfigFactory create(
      Provider<Activity> activityProvider, Provider<IntentMapper> intentMapperProvider) {
    return new AddressBookModule_ProvidesAddressBookConfigFactory(activityProvider, intentMapperProvider);
  }

  public static AddressBookConfig providesAddressBookConfig(Activity activity,
      IntentMapper intentMapper) {
    // If the module returns null, checkNotNull throws with this message instead of returning it.
    // Consumers of AddressBookConfig therefore never receive null through this path.
    return Preconditions.checkNotNull(AddressBookModule.INSTANCE.providesAddressBookConfig(activity, intentMapper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
