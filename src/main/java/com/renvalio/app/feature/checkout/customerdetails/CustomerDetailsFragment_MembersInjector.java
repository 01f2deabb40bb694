/*
 * Fills the injectable fields of a CustomerDetailsFragment from five providers. The providers are
 * captured once, by the constructor or by create, and injectMembers asks each of them for a value
 * on every call. Each injection therefore receives whatever instance a provider hands out at that
 * moment. Fields declared in base classes are written through the JEFragment and PresenterFragment
 * injectors. The two fields on the fragment itself are written through the static helpers below,
 * which other code can also call directly.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.mvp.PresenterFragment_MembersInjector;
import com.renvalio.app.mvp.PresenterManager;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;
import com.renvalio.utilities.api.subscription.CompositeSubscription;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class CustomerDetailsFragment_MembersInjector implements MembersInjector<CustomerDetailsFragment> {
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  private final Provider<PresenterManager> presenterManagerProvider;

  private final Provider<CustomerDetailsPresenter> presenterProvider;

  private final Provider<IntentCreator> intentCreatorProvider;

  public CustomerDetailsFragment_MembersInjector(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<CustomerDetailsPresenter> presenterProvider,
      Provider<IntentCreator> intentCreatorProvider) {
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.presenterManagerProvider = presenterManagerProvider;
    this.presenterProvider = presenterProvider;
    this.intentCreatorProvider = intentCreatorProvider;
  }

  /**
   * Static factory equivalent to the constructor, with the providers in the same order; it returns
   * the injector typed as the MembersInjector interface.
   */
  public static MembersInjector<CustomerDetailsFragment> create(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<CustomerDetailsPresenter> presenterProvider,
      Provider<IntentCreator> intentCreatorProvider) {
    return new CustomerDetailsFragment_MembersInjector(compositeSubscriptionProvider, eventLoggerProvider, presenterManagerProvider, presenterProvider, intentCreatorProvider);
  }

  @Override
  public void injectMembers(CustomerDetailsFragment instance) {
    // Base-class fields are set first, from JEFragment up to PresenterFragment, and only then the
    // fragment's own presenter and intent creator.
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, compositeSubscriptionProvider.get());
    JEFragment_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    PresenterFragment_MembersInjector.injectMPresenterManager(instance, presenterManagerProvider.get());
    injectPresenter(instance, presenterProvider.get());
    injectIntentCreator(instance, intentCreatorProvider.get());
  }

  /**
   * Writes the field directly, so presenter cannot be private in CustomerDetailsFragment; the
   * annotation records which field this helper targets.
   */
  @InjectedFieldSignature("com.renvalio.app.feature.checkout.customerdetails.CustomerDetailsFragment.presenter")
  public static void injectPresenter(CustomerDetailsFragment instance,
      CustomerDetailsPresenter presenter) {
    instance.presenter = presenter;
  }

  /**
   * Same direct write as injectPresenter, so intentCreator must also be visible within this
   * package.
   */
  @InjectedFieldSignature("com.renvalio.app.feature.checkout.customerdetails.CustomerDetailsFragment.intentCreator")
  public static void injectIntentCreator(CustomerDetailsFragment instance,
      IntentCreator intentCreator) {
    instance.intentCreator = intentCreator;
  }
}
