/*
 * Supplies AddressBookDispatcher instances for Dagger. The factory keeps a Provider of
 * GlobalAddressBookFeature, and get resolves it before calling newInstance, which simply invokes
 * the constructor.
 */
package com.renvalio.dispatcher;

import com.renvalio.experiment.fullstack.GlobalAddressBookFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookDispatcher_Factory implements Factory<AddressBookDispatcher> {
  private final Provider<GlobalAddressBookFeature> addressBookFeatureProvider;

  public AddressBookDispatcher_Factory(
      Provider<GlobalAddressBookFeature> addressBookFeatureProvider) {
    this.addressBookFeatureProvider = addressBookFeatureProvider;
  }

  @Override
  public AddressBookDispatcher get() {
    // A new dispatcher is built on every get call; whether the feature object is shared depends
    // only on the provider passed to create.
    return newInstance(addressBookFeatureProvider.get());
  }

  public static AddressBookDispatcher_Factory create(
      Provider<GlobalAddressBookFeature> addressBookFeatureProvider) {
    return new AddressBookDispatcher_Factory(addressBookFeatureProvider);
  }

  public static AddressBookDispatcher newInstance(GlobalAddressBookFeature addressBookFeature) {
    return new AddressBookDispatcher(addressBookFeature);
  }
}
