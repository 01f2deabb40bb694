/*
 * Fills an AddressBookActivity's injected fields from a parent JEActivityComponent. The Builder
 * must receive that parent before build(), which rejects a missing one. The component keeps the
 * parent and, on every inject call, asks it for each dependency afresh. It hands the values to the
 * member injectors, base JEActivity fields first and the activity's own field last. Every value
 * passes a Dagger null check, so a parent that returns null stops injection with a
 * NullPointerException.
 */
package com.renvalio.app.ui.address.di;

import com.renvalio.app.di.JEActivityComponent;
import com.renvalio.app.ui.address.AddressBookActivity;
import com.renvalio.app.ui.address.AddressBookActivity_MembersInjector;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;

import dagger.internal.Preconditions;

public final class DaggerAddressBookActivityComponent implements AddressBookActivityComponent {
  /**
   * Only source of injected values; nothing is cached here, so each inject call queries the parent
   * again.
   */
  private final JEActivityComponent activityComponent;

  private DaggerAddressBookActivityComponent(JEActivityComponent activityComponentParam) {
    this.activityComponent = activityComponentParam;
  }

  /**
   * Each call returns a fresh, empty Builder; builders share no state.
   */
  public static Builder builder() {
    return new Builder();
  }

  @Override
  public void inject(AddressBookActivity target) {
    // The instance returned by injectActivity is not needed here, since the target is filled in
    // place.
    injectActivity(target);
  }

  private AddressBookActivity injectActivity(AddressBookActivity instance) {
    // If the parent returns null, checkNotNull throws with this message and the remaining fields
    // stay unset, while those already injected keep their values.
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, Preconditions.checkNotNull(activityComponent.appStatusdelegateK(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(activityComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(activityComponent.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(activityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(activityComponent.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(activityComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, Preconditions.checkNotNull(activityComponent.safeGoogleApiClient(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectLocationResolver(instance, Preconditions.checkNotNull(activityComponent.locationResolver(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(activityComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(activityComponent.renvaLioGlobalPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(activityComponent.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(activityComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    // Asks the parent for intentCreator() a second time instead of reusing the value given to
    // injectMIntents, so both fields hold the same object only if the parent returns the same one
    // on each call.
    AddressBookActivity_MembersInjector.injectIntentCreator(instance, Preconditions.checkNotNull(activityComponent.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  public static final class Builder {
    private JEActivityComponent activityComponent;

    private Builder() {
    }

    public Builder jEActivityComponent(JEActivityComponent activityComponent) {
      // A null argument is rejected here, at the call, rather than later in build().
      this.activityComponent = Preconditions.checkNotNull(activityComponent);
      return this;
    }

    public AddressBookActivityComponent build() {
      // Throws IllegalStateException when jEActivityComponent(...) was never called, so a
      // component cannot exist without its parent.
      Preconditions.checkBuilderRequirement(activityComponent, JEActivityComponent.class);
      return new DaggerAddressBookActivityComponent(activityComponent);
    }
  }
}
