/*
 * Fills an AddressBookFragment's injected fields from an AddressBookModule and a parent
 * JEPresenterFragmentComponent, both of which the Builder requires. On each inject call the parent
 * is asked for shared services, and the module supplies the presenter, list adapter and layout
 * manager. The member injectors set fields from the JEFragment base, then the PresenterFragment
 * layer, then the fragment itself. Parent values that come back null abort injection with a
 * NullPointerException.
 */
package com.renvalio.app.ui.address.di;

import com.renvalio.app.di.JEPresenterFragmentComponent;
import com.renvalio.app.mvp.PresenterFragment_MembersInjector;
import com.renvalio.app.ui.address.AddressBookFragment;
import com.renvalio.app.ui.address.AddressBookFragment_MembersInjector;
import com.renvalio.app.ui.address.AddressBookPresenter;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddressBookFragmentComponent implements AddressBookFragmentComponent {
  private final JEPresenterFragmentComponent jEPresenterFragmentComponent;

  /**
   * Supplies the screen-specific objects; it is passed as the first argument to each of its
   * provider calls.
   */
  private final AddressBookModule addressBookModule;

  private DaggerAddressBookFragmentComponent(AddressBookModule addressBookModuleParam,
      JEPresenterFragmentComponent jEPresenterFragmentComponentParam) {
    this.jEPresenterFragmentComponent = jEPresenterFragmentComponentParam;
    this.addressBookModule = addressBookModuleParam;
  }

  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AddressBookFragment target) {
    injectFragment(target);
  }

  private AddressBookPresenter createPresenter() {
    // Pulls the bus, consumer, auth state provider and event logger from the parent and passes
    // them with the module to its presenter provider. It runs once per inject call, so each
    // injection makes a new provider call rather than reusing an earlier presenter.
    return AddressBookModule_ProvideAddressBookPresenterFactory.provideAddressBookPresenter(addressBookModule, Preconditions.checkNotNull(jEPresenterFragmentComponent.bus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(jEPresenterFragmentComponent.consumer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(jEPresenterFragmentComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(jEPresenterFragmentComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The presenter manager is injected before the presenter. The event logger is requested from the
   * parent twice per injection, once for the fragment field and once inside createPresenter.
   */
  private AddressBookFragment injectFragment(AddressBookFragment instance) {
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(jEPresenterFragmentComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEFragment_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(jEPresenterFragmentComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    PresenterFragment_MembersInjector.injectMPresenterManager(instance, Preconditions.checkNotNull(jEPresenterFragmentComponent.presenterManager(), "Cannot return null from a non-@Nullable component method"));
    AddressBookFragment_MembersInjector.injectPresenter(instance, createPresenter());
    // The adapter and layout manager depend only on the module and take no parent services.
    AddressBookFragment_MembersInjector.injectListAdapter(instance, AddressBookModule_ProvideAddressBookListAdapterFactory.provideAddressBookListAdapter(addressBookModule));
    AddressBookFragment_MembersInjector.injectLayoutManager(instance, AddressBookModule_ProvideLayoutManagerFactory.provideLayoutManager(addressBookModule));
    AddressBookFragment_MembersInjector.injectIntentCreator(instance, Preconditions.checkNotNull(jEPresenterFragmentComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private AddressBookModule addressBookModule;

    private JEPresenterFragmentComponent jEPresenterFragmentComponent;

    private Builder() {
    }

    public Builder addressBookModule(AddressBookModule addressBookModule) {
      this.addressBookModule = Preconditions.checkNotNull(addressBookModule);
      return this;
    }

    public Builder jEPresenterFragmentComponent(
        JEPresenterFragmentComponent jEPresenterFragmentComponent) {
      this.jEPresenterFragmentComponent = Preconditions.checkNotNull(jEPresenterFragmentComponent);
      return this;
    }

    public AddressBookFragmentComponent build() {
      // Both parts are required, and the module is checked first, so when both are missing the
      // IllegalStateException names AddressBookModule.
      Preconditions.checkBuilderRequirement(addressBookModule, AddressBookModule.class);
      Preconditions.checkBuilderRequirement(jEPresenterFragmentComponent, JEPresenterFragmentComponent.class);
      return new DaggerAddressBookFragmentComponent(addressBookModule, jEPresenterFragmentComponent);
    }
  }
}
