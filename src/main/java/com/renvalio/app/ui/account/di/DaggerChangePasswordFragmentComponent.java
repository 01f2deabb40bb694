/*
 * Wires a ChangePasswordFragment with its dependencies, taking every object from a parent
 * JEPresenterFragmentComponent and building the ChangePasswordPresenter through AccountModule.
 * Callers get a Builder, pass the parent component (required) and optionally an AccountModule,
 * call build(), then call inject(fragment). Injection sets the inherited base-fragment fields
 * first, then the keyboard helper, and the presenter last. Values from the parent are checked with
 * Dagger's Preconditions.checkNotNull, so a null there stops injection with a
 * NullPointerException.
 */
package com.renvalio.app.ui.account.di;

import com.renvalio.app.di.JEPresenterFragmentComponent;
import com.renvalio.app.mvp.PresenterFragment_MembersInjector;
import com.renvalio.app.ui.account.AccountModule;
import com.renvalio.app.ui.account.AccountModule_ProvideChangePasswordPresenterFactory;
import com.renvalio.app.ui.account.ChangePasswordFragment;
import com.renvalio.app.ui.account.ChangePasswordFragment_MembersInjector;
import com.renvalio.app.ui.account.presenters.ChangePasswordPresenter;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerChangePasswordFragmentComponent implements ChangePasswordFragmentComponent {
  private final JEPresenterFragmentComponent presenterFragmentComponent;
  
  private final AccountModule accountModule;
  
  /**
   * Makes a new presenter per call; the factory takes the module plus bus, consumer, auth state
   * provider, validation, resources and event logger, in that order.
   */
  private ChangePasswordPresenter getChangePasswordPresenter() {
    return AccountModule_ProvideChangePasswordPresenterFactory.provideChangePasswordPresenter(accountModule, Preconditions.checkNotNull(presenterFragmentComponent.bus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.consumer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.validation(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.resources(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }
  
  /**
   * Sets fields in place and returns the same instance. Here the keyboard is injected before the
   * presenter, so the presenter is built only after every earlier lookup succeeded.
   */
  private ChangePasswordFragment injectChangePasswordFragment(ChangePasswordFragment instance) {
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(presenterFragmentComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEFragment_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(presenterFragmentComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    PresenterFragment_MembersInjector.injectMPresenterManager(instance, Preconditions.checkNotNull(presenterFragmentComponent.presenterManager(), "Cannot return null from a non-@Nullable component method"));
    ChangePasswordFragment_MembersInjector.injectMKeyboard(instance, Preconditions.checkNotNull(presenterFragmentComponent.keyboardUtil(), "Cannot return null from a non-@Nullable component method"));
    ChangePasswordFragment_MembersInjector.injectMChangePasswordPresenter(instance, getChangePasswordPresenter());
    return instance;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public void inject(ChangePasswordFragment fragment) {
    injectChangePasswordFragment(fragment);
  }
  
  /**
   * Private, so build() is the only way to create the component.
   */
  private DaggerChangePasswordFragmentComponent(AccountModule accountModule, JEPresenterFragmentComponent presenterFragmentComponent) {
    this.presenterFragmentComponent = presenterFragmentComponent;
    this.accountModule = accountModule;
  }
  
  /**
   * Collects the two inputs; the setters reject null at once, while a missing parent is only
   * caught in build().
   */
  public static final class Builder {
    private JEPresenterFragmentComponent presenterFragmentComponent;
    
    private AccountModule accountModule;
    
    public ChangePasswordFragmentComponent build() {
      // Supplies a default AccountModule when none was given, so that setter is optional.
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      // Throws IllegalStateException if the parent component was never set, before any component
      // exists.
      Preconditions.checkBuilderRequirement(presenterFragmentComponent, JEPresenterFragmentComponent.class);
      return new DaggerChangePasswordFragmentComponent(accountModule, presenterFragmentComponent);
    }
    
    public Builder accountModule(AccountModule accountModule) {
      this.accountModule = Preconditions.checkNotNull(accountModule);
      return this;
    }
    
    public Builder jEPresenterFragmentComponent(JEPresenterFragmentComponent jEPresenterFragmentComponent) {
      this.presenterFragmentComponent = Preconditions.checkNotNull(jEPresenterFragmentComponent);
      return this;
    }
    
    private Builder() {
      
    }
  }
}
