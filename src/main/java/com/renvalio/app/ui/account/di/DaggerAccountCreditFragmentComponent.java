/*
 * Wires an AccountCreditFragment with its dependencies, taking every object from a parent
 * JEPresenterFragmentComponent and building the AccountCreditPresenter through AccountModule.
 * Callers get a Builder, pass the parent component (required) and optionally an AccountModule,
 * call build(), then call inject(fragment). Injection fills the inherited base-fragment fields
 * first (composite subscription, event logger, presenter manager) and then the credit fragment's
 * own fields. Each value taken from the parent goes through Dagger's Preconditions.checkNotNull,
 * so a null from the parent stops injection with a NullPointerException carrying the non-@Nullable
 * message.
 */
package com.renvalio.app.ui.account.di;

import com.renvalio.app.di.JEPresenterFragmentComponent;
import com.renvalio.app.mvp.PresenterFragment_MembersInjector;
import com.renvalio.app.ui.account.AccountCreditFragment;
import com.renvalio.app.ui.account.AccountCreditFragment_MembersInjector;
import com.renvalio.app.ui.account.AccountModule;
import com.renvalio.app.ui.account.AccountModule_ProvideAccountCreditPresenterFactory;
import com.renvalio.app.ui.account.presenters.AccountCreditPresenter;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAccountCreditFragmentComponent implements AccountCreditFragmentComponent {
  private final JEPresenterFragmentComponent presenterFragmentComponent;
  
  private final AccountModule accountModule;
  
  /**
   * Makes a new presenter on each call and caches nothing, so two inject calls give two
   * presenters; the factory takes the module plus bus, consumer, auth state provider and event
   * logger, in that order.
   */
  private AccountCreditPresenter getAccountCreditPresenter() {
    return AccountModule_ProvideAccountCreditPresenterFactory.provideAccountCreditPresenter(accountModule, Preconditions.checkNotNull(presenterFragmentComponent.bus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.consumer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(presenterFragmentComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
  }
  
  /**
   * Sets fields in place and returns the same instance. Inherited JEFragment and PresenterFragment
   * members come before AccountCreditFragment's own. If the parent returns null partway, the
   * fields set before that point stay set.
   */
  private AccountCreditFragment injectAccountCreditFragment(AccountCreditFragment instance) {
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(presenterFragmentComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEFragment_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(presenterFragmentComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    PresenterFragment_MembersInjector.injectMPresenterManager(instance, Preconditions.checkNotNull(presenterFragmentComponent.presenterManager(), "Cannot return null from a non-@Nullable component method"));
    AccountCreditFragment_MembersInjector.injectAccountCreditPresenter(instance, getAccountCreditPresenter());
    AccountCreditFragment_MembersInjector.injectKeyboard(instance, Preconditions.checkNotNull(presenterFragmentComponent.keyboardUtil(), "Cannot return null from a non-@Nullable component method"));
    AccountCreditFragment_MembersInjector.injectMoneyFormatter(instance, Preconditions.checkNotNull(presenterFragmentComponent.moneyFormatter(), "Cannot return null from a non-@Nullable component method"));
    AccountCreditFragment_MembersInjector.injectDynamicConfig(instance, Preconditions.checkNotNull(presenterFragmentComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }
  
  public static Builder builder() {
    return new Builder();
  }
  
  @Override
  public void inject(AccountCreditFragment fragment) {
    injectAccountCreditFragment(fragment);
  }
  
  /**
   * Private, so build() is the only way to create the component.
   */
  private DaggerAccountCreditFragmentComponent(AccountModule accountModule, JEPresenterFragmentComponent presenterFragmentComponent) {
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
    
    public AccountCreditFragmentComponent build() {
      // A default AccountModule is made when none was given, which makes the module setter
      // optional.
      if (accountModule == null) {
        this.accountModule = new AccountModule();
      }
      // Throws IllegalStateException if jEPresenterFragmentComponent(...) was never called, before
      // any component exists.
      Preconditions.checkBuilderRequirement(presenterFragmentComponent, JEPresenterFragmentComponent.class);
      return new DaggerAccountCreditFragmentComponent(accountModule, presenterFragmentComponent);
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
