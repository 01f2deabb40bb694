/*
 * Builds AddressBookFragmentViewModel instances for Dagger by taking one value from each of four
 * providers and passing them to the view model constructor. The providers are fixed when the
 * factory is constructed, and create is only a static shorthand for that constructor. newInstance
 * builds directly from values that are already resolved, and get links the two by resolving every
 * provider and then calling newInstance. Because get queries the providers on each call, whether
 * view models share dependencies depends on how those bindings are scoped.
 */
package com.renvalio.addressbook.ui.addressbook.fragment;

import com.renvalio.addressbook.ui.addressbook.activity.AddressBookConfig;
import com.renvalio.addressbook.ui.addressbook.tracking.AddressBookTracker;
import com.renvalio.addressbook.ui.common.ValidatedAddressMapper;
import com.renvalio.consumer.api.repository.ConsumerRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddressBookFragmentViewModel_Factory
  implements Factory<AddressBookFragmentViewModel>
{
  /**
   * Each provider is held unresolved and queried only inside get, so constructing the factory
   * builds no dependency.
   */
  private final Provider<ConsumerRepository> consumerRepositoryProvider;
  private final Provider<AddressBookTracker> addressBookTrackerProvider;
  private final Provider<AddressBookConfig> addressBookConfigProvider;
  private final Provider<ValidatedAddressMapper> validatedAddressMapperProvider;
  
  public AddressBookFragmentViewModel_Factory(Provider<ConsumerRepository> consumerRepositoryProvider, Provider<AddressBookTracker> addressBookTrackerProvider, Provider<AddressBookConfig> addressBookConfigProvider, Provider<ValidatedAddressMapper> validatedAddressMapperProvider)
  {
    this.consumerRepositoryProvider = consumerRepositoryProvider;
    this.addressBookTrackerProvider = addressBookTrackerProvider;
    this.addressBookConfigProvider = addressBookConfigProvider;
    this.validatedAddressMapperProvider = validatedAddressMapperProvider;
  }
  
  public static AddressBookFragmentViewModel_Factory create(Provider<ConsumerRepository> consumerRepositoryProvider, Provider<AddressBookTracker> addressBookTrackerProvider, Provider<AddressBookConfig> addressBookConfigProvider, Provider<ValidatedAddressMapper> validatedAddressMapperProvider)
  {
    return new AddressBookFragmentViewModel_Factory(consumerRepositoryProvider, addressBookTrackerProvider, addressBookConfigProvider, validatedAddressMapperProvider);
  }
  
  /**
   * get uses this, and it can also be called directly when dependencies are already at hand; the
   * argument order must match the view model constructor.
   */
  public static AddressBookFragmentViewModel newInstance(ConsumerRepository consumerRepository, AddressBookTracker addressBookTracker, AddressBookConfig addressBookConfig, ValidatedAddressMapper validatedAddressMapper)
  {
    return new AddressBookFragmentViewModel(consumerRepository, addressBookTracker, addressBookConfig, validatedAddressMapper);
  }
  
  @Override
  public AddressBookFragmentViewModel get()
  {
    // Resolves the providers left to right in constructor order, so any side effects of their get
    // calls happen in that sequence.
    return newInstance(this.consumerRepositoryProvider.get(), this.addressBookTrackerProvider.get(), this.addressBookConfigProvider.get(), this.validatedAddressMapperProvider.get());
  }
}
