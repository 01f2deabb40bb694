/*
 * Lets a component get address list adapters from an AddressBookModule. Both get and the static
 * provide method call the module's addressBookListAdapter and reject a null result.
 */
package com.renvalio.app.ui.address.di;

import com.renvalio.app.ui.address.AddressBookListAdapter;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Returns a new adapter on every get(), because the module creates one per call.
 */
public final class AddressBookModule_ProvideAddressBookListAdapterFactory implements Factory<AddressBookListAdapter> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideAddressBookListAdapterFactory(AddressBookModule module) {
    this.module = module;
  }

  @Override
  public AddressBookListAdapter get() {
    return provideAddressBookListAdapter(module);
  }

  public static AddressBookModule_ProvideAddressBookListAdapterFactory create(
      AddressBookModule module) {
    return new AddressBookModule_ProvideAddressBookListAdapterFactory(module);
  }

  public static AddressBookListAdapter provideAddressBookListAdapter(AddressBookModule module) {
    // Throws NullPointerException with this message if the module returns null, so callers never
    // receive a null adapter.
    return Preconditions.checkNotNull(module.addressBookListAdapter(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
