/*
 * Fills an AddressBookFragment's injected fields from seven providers held since construction.
 * injectMembers works from the top of the class chain down. It sets JEFragment's subscription
 * holder and event logger first, then PresenterFragment's presenter manager, then the fragment's
 * own presenter, list adapter, layout manager and intent creator through this class's static
 * setters. Each provider is asked once per injection, and each setter can also be called alone to
 * fill a single field.
 */
package com.renvalio.app.ui.address;

import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.IntentCreator;
import com.renvalio.app.mvp.PresenterFragment_MembersInjector;
import com.renvalio.app.mvp.PresenterManager;
import com.renvalio.app.ui.base.JEFragment_MembersInjector;
import com.renvalio.utilities.api.subscription.CompositeSubscription;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class AddressBookFragment_MembersInjector implements MembersInjector<AddressBookFragment> {
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<EventLogger> eventLoggerProvider;

  /**
   * Feeds a field declared on PresenterFragment, not on the fragment itself.
   */
  private final Provider<PresenterManager> presenterManagerProvider;

  private final Provider<AddressBookPresenter> presenterProvider;

  private final Provider<AddressBookListAdapter> listAdapterProvider;

  private final Provider<RecyclerView.LayoutManager> layoutManagerProvider;

  private final Provider<IntentCreator> intentCreatorProvider;

  /**
   * Stores the providers only; none is resolved until injectMembers runs.
   */
  public AddressBookFragment_MembersInjector(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<AddressBookPresenter> presenterProvider,
      Provider<AddressBookListAdapter> listAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<IntentCreator> intentCreatorProvider) {
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.eventLoggerProvider = eventLoggerProvider;
    this.presenterManagerProvider = presenterManagerProvider;
    this.presenterProvider = presenterProvider;
    this.listAdapterProvider = listAdapterProvider;
    this.layoutManagerProvider = layoutManagerProvider;
    this.intentCreatorProvider = intentCreatorProvider;
  }

  /**
   * Arguments must follow the constructor's order, because each position maps to a specific field.
   */
  public static MembersInjector<AddressBookFragment> create(
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<EventLogger> eventLoggerProvider,
      Provider<PresenterManager> presenterManagerProvider,
      Provider<AddressBookPresenter> presenterProvider,
      Provider<AddressBookListAdapter> listAdapterProvider,
      Provider<RecyclerView.LayoutManager> layoutManagerProvider,
      Provider<IntentCreator> intentCreatorProvider) {
    return new AddressBookFragment_MembersInjector(
        compositeSubscriptionProvider,
        eventLoggerProvider,
        presenterManagerProvider,
        presenterProvider,
        listAdapterProvider,
        layoutManagerProvider,
        intentCreatorProvider);
  }

  @Override
  public void injectMembers(AddressBookFragment instance) {
    // Each provider gets one get() per call. AddressBookFragment.injectDependencies injects on
    // every call, so an unscoped binding can give the fragment new objects each time.
    JEFragment_MembersInjector.injectMCompositeSubscription(instance, compositeSubscriptionProvider.get());
    JEFragment_MembersInjector.injectMEventLogger(instance, eventLoggerProvider.get());
    PresenterFragment_MembersInjector.injectMPresenterManager(instance, presenterManagerProvider.get());
    // The presenter is set here but only receives its view later, when the fragment's
    // initPresenters calls setView.
    injectPresenter(instance, presenterProvider.get());
    injectListAdapter(instance, listAdapterProvider.get());
    injectLayoutManager(instance, layoutManagerProvider.get());
    injectIntentCreator(instance, intentCreatorProvider.get());
  }

  /**
   * Assigns the fragment's field directly; the annotation names the field this setter fills.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.address.AddressBookFragment.presenter")
  public static void injectPresenter(AddressBookFragment instance,
      AddressBookPresenter presenter) {
    instance.presenter = presenter;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.address.AddressBookFragment.listAdapter")
  public static void injectListAdapter(AddressBookFragment instance,
      AddressBookListAdapter listAdapter) {
    instance.listAdapter = listAdapter;
  }

  /**
   * The layout manager is injected as the RecyclerView base type, so any manager the module binds
   * fits this field.
   */
  @InjectedFieldSignature("com.renvalio.app.ui.address.AddressBookFragment.layoutManager")
  public static void injectLayoutManager(AddressBookFragment instance,
      RecyclerView.LayoutManager layoutManager) {
    instance.layoutManager = layoutManager;
  }

  @InjectedFieldSignature("com.renvalio.app.ui.address.AddressBookFragment.intentCreator")
  public static void injectIntentCreator(AddressBookFragment instance,
      IntentCreator intentCreator) {
    instance.intentCreator = intentCreator;
  }
}
