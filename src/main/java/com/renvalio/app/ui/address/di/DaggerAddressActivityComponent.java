/*
 * Dagger component implementation that injects the address activity. It holds the parent presenter
 * activity component and the address module, and builds the presenter graph by hand: the recent
 * search manager, suggestion source checker and two feature objects are created locally, while
 * every other dependency is fetched from the parent and null-checked. Nothing is cached, so each
 * inject call builds a fresh presenter and fresh feature objects. Instances are created only
 * through the builder, which requires both the module and the parent component.
 */
package com.renvalio.app.ui.address.di;

import com.renvalio.app.di.JEPresenterActivityComponent;
import com.renvalio.app.mvp.PresenterActivity_MembersInjector;
import com.renvalio.app.ui.address.AddressActivity;
import com.renvalio.app.ui.address.AddressActivity_MembersInjector;
import com.renvalio.app.ui.address.AddressPresenter;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.experiment.fullstack.DeliveryAddressPostcodeOptionalFeature;
import com.renvalio.experiment.fullstack.LocationSelectionFeature;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.util.ProductionSuggestionSourceChecker;

import dagger.internal.Preconditions;

public final class DaggerAddressActivityComponent implements AddressActivityComponent {
  /**
   * Parent component; every shared object comes from its accessor methods, each wrapped in a null
   * check because those methods are not marked nullable.
   */
  private final JEPresenterActivityComponent component;

  /**
   * Supplies the resource-derived settings and the two module-provided bindings used below.
   */
  private final AddressModule module;

  /**
   * Arguments are evaluated left to right, so parent lookups, the recent search manager (which
   * needs the activity) and the locally built checker and feature all run before the module
   * creates the presenter; any null from the parent throws NullPointerException before a presenter
   * exists.
   */
  private AddressPresenter addressPresenter() {
    return AddressModule_ProvideAddressPresenterFactory.provideAddressPresenter(module, Preconditions.checkNotNull(component.bus(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.consumer(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.authStateProvider(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.eventLogger(), "Cannot return null from a non-@Nullable component method"), recentSearchManager(), productionSuggestionSourceChecker(), Preconditions.checkNotNull(component.geolocator(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.prepopulateNewAddressFeature(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.compositeSubscription(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.geocodableDeliveryBasketFeature(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.geocodableAddressValidationFeature(), "Cannot return null from a non-@Nullable component method"), deliveryAddressPostcodeOptionalFeature(), Preconditions.checkNotNull(component.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Built with new on each call from the parent's experiment manager and flag manager rather than
   * taken from the parent.
   */
  private DeliveryAddressPostcodeOptionalFeature deliveryAddressPostcodeOptionalFeature() {
    return new DeliveryAddressPostcodeOptionalFeature(Preconditions.checkNotNull(component.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Used only as an input to the suggestion source checker; the presenter never receives it
   * directly.
   */
  private LocationSelectionFeature locationSelectionFeature() {
    return new LocationSelectionFeature(Preconditions.checkNotNull(component.experimentManager(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The production implementation is chosen here for the SuggestionSourceChecker parameter; it
   * reads the same dynamic config and country code that the presenter also receives.
   */
  private ProductionSuggestionSourceChecker productionSuggestionSourceChecker() {
    return new ProductionSuggestionSourceChecker(Preconditions.checkNotNull(component.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(component.countryCode(), "Cannot return null from a non-@Nullable component method"), locationSelectionFeature());
  }

  /**
   * Delegates to the module's static factory method, so the application cast and the null check
   * happen there; the parent must return a non-null activity.
   */
  private RecentSearchManager recentSearchManager() {
    return AddressModule_ProvideRecentSearchManagerFactory.provideRecentSearchManager(module, Preconditions.checkNotNull(component.activity(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Injection runs the JEActivity injector first, then the PresenterActivity injector, then the
   * AddressActivity injector. The presenter is built partway through, so a failure in its graph
   * leaves the earlier fields already set on the instance.
   */
  private AddressActivity injectAddressActivity(AddressActivity instance) {
    JEActivity_MembersInjector.injectMAppStatusDelegate(instance, Preconditions.checkNotNull(component.appStatusdelegateK(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMDynamicConfig(instance, Preconditions.checkNotNull(component.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(instance, Preconditions.checkNotNull(component.bus(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(instance, Preconditions.checkNotNull(component.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(instance, Preconditions.checkNotNull(component.compositeSubscription(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(component.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectSafeGoogleApiClient(instance, Preconditions.checkNotNull(component.safeGoogleApiClient(), "Cannot return null from a non-@Nullable component method"));
    // The location resolver field is filled from the parent's geoLocatorForLocation accessor, not
    // from the geolocator given to the presenter.
    JEActivity_MembersInjector.injectLocationResolver(instance, Preconditions.checkNotNull(component.geoLocatorForLocation(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMPreferences(instance, Preconditions.checkNotNull(component.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(instance, Preconditions.checkNotNull(component.globalRenvaLioPreferences(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(instance, Preconditions.checkNotNull(component.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(instance, Preconditions.checkNotNull(component.analytics(), "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(instance, Preconditions.checkNotNull(component.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    PresenterActivity_MembersInjector.injectMPresenterManager(instance, Preconditions.checkNotNull(component.presenterManager(), "Cannot return null from a non-@Nullable component method"));
    AddressActivity_MembersInjector.injectPresenter(instance, addressPresenter());
    // intentCreator() is called a second time for this field; whether both fields hold one
    // instance depends on the parent component.
    AddressActivity_MembersInjector.injectIntentCreator(instance, Preconditions.checkNotNull(component.intentCreator(), "Cannot return null from a non-@Nullable component method"));
    AddressActivity_MembersInjector.injectFeatureFlagManager(instance, Preconditions.checkNotNull(component.featureFlagManager(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  /**
   * Returns nothing; the activity passed in is modified in place.
   */
  @Override
  public void inject(AddressActivity activity) {
    injectAddressActivity(activity);
  }

  /**
   * Private so that only the builder, after checking both inputs, can create a component.
   */
  private DaggerAddressActivityComponent(AddressModule addressModuleParam,
      JEPresenterActivityComponent jEPresenterActivityComponentParam) {
    this.component = jEPresenterActivityComponentParam;
    this.module = addressModuleParam;
  }

  /**
   * Collects the two required inputs; setters can be called in any order, and a repeated call
   * overwrites the earlier value.
   */
  public static final class Builder {
    private AddressModule addressModule;

    private JEPresenterActivityComponent presenterActivityComponent;

    private Builder() {
    }

    /**
     * Throws IllegalStateException naming the missing class if either the module or the parent
     * component was never set.
     */
    public AddressActivityComponent build() {
      Preconditions.checkBuilderRequirement(addressModule, AddressModule.class);
      Preconditions.checkBuilderRequirement(presenterActivityComponent, JEPresenterActivityComponent.class);
      return new DaggerAddressActivityComponent(addressModule, presenterActivityComponent);
    }

    /**
     * Rejects null immediately with NullPointerException instead of waiting for build().
     */
    public Builder addressModule(AddressModule addressModule) {
      this.addressModule = Preconditions.checkNotNull(addressModule);
      return this;
    }

    public Builder jEPresenterActivityComponent(
        JEPresenterActivityComponent jEPresenterActivityComponent) {
      this.presenterActivityComponent = Preconditions.checkNotNull(jEPresenterActivityComponent);
      return this;
    }
  }
}
