/*
 * Fills the two injectable fields of an already created AddressBookFragment, its view model
 * factory and its address book dispatcher, from providers held since construction. injectMembers
 * resolves both providers and writes each value through the static inject methods. Those methods
 * assign the fragment's fields directly, so the fields must be visible from this package.
 */
package com.renvalio.addressbook.ui.addressbook.fragment;

import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector
  implements MembersInjector<AddressBookFragment>
{
  private final Provider<ViewModelFactory> viewModelFactoryProvider;
  private final Provider<Dispatcher.AddressBook> addressBookDispatcherProvider;
  
  public AddressBookFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Dispatcher.AddressBook> addressBookDispatcherProvider)
  {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.addressBookDispatcherProvider = addressBookDispatcherProvider;
  }
  
  public static MembersInjector<AddressBookFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<Dispatcher.AddressBook> addressBookDispatcherProvider)
  {
    return new AddressBookFragment_MembersInjector(viewModelFactoryProvider, addressBookDispatcherProvider);
  }
  
  /**
   * The annotation names the fully qualified field that this method writes, and it has to keep
   * matching that field.
   */
  @InjectedFieldSignature("com.renvalio.addressbook.ui.addressbook.fragment.AddressBookFragment.addressBookDispatcher")
  public static void injectAddressBookDispatcher(AddressBookFragment fragment, Dispatcher.AddressBook addressBookDispatcher)
  {
    fragment.addressBookDispatcher = addressBookDispatcher;
  }
  
  /**
   * Assigns the field directly, so calling it after injectMembers replaces the factory the
   * fragment already holds.
   */
  @InjectedFieldSignature("com.renvalio.addressbook.ui.addressbook.fragment.AddressBookFragment.viewModelFactory")
  public static void injectViewModelFactory(AddressBookFragment fragment, ViewModelFactory viewModelFactory)
  {
    fragment.viewModelFactory = viewModelFactory;
  }
  
  @Override
  public void injectMembers(AddressBookFragment fragment)
  {
    // Sets the view model factory before the dispatcher, and it queries both providers again on
    // every injection.
    injectViewModelFactory(fragment, this.viewModelFactoryProvider.get());
    injectAddressBookDispatcher(fragment, this.addressBookDispatcherProvider.get());
  }
}
