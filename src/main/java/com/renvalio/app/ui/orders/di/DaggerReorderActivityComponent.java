/*
 * Dagger component implementation that injects a ReorderActivity from a parent JEActivityComponent
 * and four modules gathered by its Builder. Callers go through builder(), which requires a
 * RestaurantDetailsModule and a parent component and creates default instances of the other
 * modules when they are absent. inject() first sets the inherited JEActivity fields from the
 * parent component, then sets ReorderActivity's own fields. Its GetRestaurantStatus is assembled
 * here from a restaurant source, a status API client and a persistence helper. Nothing built in
 * this class is cached, so each inject call creates fresh objects.
 */
package com.renvalio.app.ui.orders.di;

import com.renvalio.app.data.orders.interactor.GetRestaurantStatus;
import com.renvalio.app.data.restaurant.status.PersistRestaurantStatus;
import com.renvalio.app.di.JEActivityComponent;
import com.renvalio.app.ui.ReorderActivity;
import com.renvalio.app.ui.ReorderActivity_MembersInjector;
import com.renvalio.app.ui.base.JEActivity_MembersInjector;
import com.renvalio.app.ui.module.GetRestaurantModule;
import com.renvalio.app.ui.module.GetRestaurantModule_ProvidesGetRestaurantFactory;
import com.renvalio.app.ui.module.GetRestaurantStatusApiModule;
import com.renvalio.app.ui.module.GetRestaurantStatusApiModule_ProvidesGetRestaurantStatusClientFactory;
import com.renvalio.app.ui.module.PersistRestaurantStatusModule;
import com.renvalio.app.ui.module.PersistRestaurantStatusModule_ProvidesPersistRestaurantStatusFactory;
import com.renvalio.app.ui.module.RestaurantDetailsModule;
import com.renvalio.app.ui.module.RestaurantDetailsModule_ProvidesLifecycleHandlerActivityFactory;
import com.renvalio.basketapi.repository.BasketCache;
import com.renvalio.dispatcher.MenuDispatcher;

import dagger.internal.Preconditions;

public final class DaggerReorderActivityComponent implements ReorderActivityComponent {
  /**
   * Parent component supplying the application, network, storage and app-wide services. Every
   * value taken from it is null-checked where it is used.
   */
  private final JEActivityComponent activityComponent;

  private final GetRestaurantStatusApiModule getRestaurantStatusApiModule;

  private final GetRestaurantModule getRestaurantModule;

  private final PersistRestaurantStatusModule persistRestaurantStatusModule;

  /**
   * Always set, because build() refuses to run without it. It is the only source of the activity
   * lifecycle handler.
   */
  private final RestaurantDetailsModule restaurantDetailsModule;

  /**
   * Copies the builder's modules after build() has checked or defaulted them, so no field here is
   * null.
   */
  private DaggerReorderActivityComponent(Builder builder) {  
    this.activityComponent = builder.jEActivityComponent;
    this.getRestaurantStatusApiModule = builder.getRestaurantStatusApiModule;
    this.getRestaurantModule = builder.getRestaurantModule;
    this.persistRestaurantStatusModule = builder.persistRestaurantStatusModule;
    this.restaurantDetailsModule = builder.restaurantDetailsModule;
  }

  public static Builder builder() {  
    return new Builder();
  }

  /**
   * Creates a new BasketCache from the parent's application on every call. A null application
   * throws here rather than inside BasketCache.
   */
  private BasketCache createBasketCache() {  
    return new BasketCache(
        Preconditions.checkNotNull(
            activityComponent.application(), 
            "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Passes five parent-supplied collaborators (insert helper, DAO mapper, executor, handler and
   * feature flags) through the module's provider. Any null among them throws before the provider
   * runs.
   */
  private PersistRestaurantStatus createPersistRestaurantStatus() {
    return PersistRestaurantStatusModule_ProvidesPersistRestaurantStatusFactory.providesPersistRestaurantStatus(persistRestaurantStatusModule, Preconditions.checkNotNull(activityComponent.restaurantInsertHelper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.daoModelMapper(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.executor(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.handler(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.configFeatureFlagManager(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * The return type is fully qualified because the simple name GetRestaurantStatus is already
   * imported for the interactor in the orders package, a different type.
   */
  private com.renvalio.api.GetRestaurantStatus createRestaurantStatusClient() {
    return GetRestaurantStatusApiModule_ProvidesGetRestaurantStatusClientFactory.providesGetRestaurantStatusClient(getRestaurantStatusApiModule, Preconditions.checkNotNull(activityComponent.restAdapter(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.retrofitObservableStorage(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(activityComponent.networkConfiguration(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Combines the module's restaurant source, a new status API client, a new persistence helper and
   * the parent's auth state. Each call therefore builds a complete new chain.
   */
  private GetRestaurantStatus createGetRestaurantStatus() {
    return new GetRestaurantStatus(GetRestaurantModule_ProvidesGetRestaurantFactory.providesGetRestaurant(getRestaurantModule), createRestaurantStatusClient(), createPersistRestaurantStatus(), Preconditions.checkNotNull(activityComponent.authStateProvider(), "Cannot return null from a non-@Nullable component method"));
  }

  /**
   * Base-class fields are set before subclass fields. Each value is fetched from the parent at
   * injection time, so a null from any parent method throws and leaves the activity partly
   * injected.
   */
  private ReorderActivity injectReorderActivity(ReorderActivity instance) {  
    JEActivity_MembersInjector.injectMAppStatusDelegate(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.appStatusdelegateK(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMDynamicConfig(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.dynamicConfig(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMBus(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.bus(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMIntents(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.intentCreator(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMCompositeSubscription(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.compositeSubscription(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectCrashLogger(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.crashLogger(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectSafeGoogleApiClient(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.safeGoogleApiClient(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectLocationResolver(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.locationResolver(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMPreferences(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.renvaLioPreferences(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMGlobalPreferences(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.renvaLioGlobalPreferences(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAuthStateProvider(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.authStateProvider(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMAnalytics(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.analytics(), 
            "Cannot return null from a non-@Nullable component method"));
    JEActivity_MembersInjector.injectMEventLogger(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.eventLogger(), 
            "Cannot return null from a non-@Nullable component method"));
    // ReorderActivity's own injector sets its separate mIntents field through a second call to the
    // parent's intentCreator().
    ReorderActivity_MembersInjector.injectMIntents(
        instance, 
        Preconditions.checkNotNull(
            activityComponent.intentCreator(), 
            "Cannot return null from a non-@Nullable component method"));
    ReorderActivity_MembersInjector.injectMGetRestaurantStatus(instance, createGetRestaurantStatus());
    // Uses the static factory method with the module from the builder, so the handler wraps the
    // activity that module was constructed with, not necessarily this instance.
    ReorderActivity_MembersInjector.injectLifecycleHandler(instance, RestaurantDetailsModule_ProvidesLifecycleHandlerActivityFactory.providesLifecycleHandlerActivity(restaurantDetailsModule));
    ReorderActivity_MembersInjector.injectMBasketCache(instance, createBasketCache());
    // MenuDispatcher is created with its constructor directly, a new one per injection, with no
    // parent or module call.
    ReorderActivity_MembersInjector.injectMMenuDispatcher(instance, new MenuDispatcher());
    return instance;
  }

  @Override
  public void inject(ReorderActivity activity) {  
    injectReorderActivity(activity);
  }

  /**
   * Collects modules and the parent component. Setters reject null immediately, and build()
   * applies the required and default rules.
   */
  public static final class Builder {
    private RestaurantDetailsModule restaurantDetailsModule;
    private GetRestaurantModule getRestaurantModule;
    private GetRestaurantStatusApiModule getRestaurantStatusApiModule;
    private PersistRestaurantStatusModule persistRestaurantStatusModule;
    private JEActivityComponent jEActivityComponent;

    private Builder() {  
    }

    public ReorderActivityComponent build() {  
      // A missing RestaurantDetailsModule throws here, because the module needs an activity and
      // has no no-argument constructor to default to. For example,
      // builder().jEActivityComponent(c).build() fails at this line.
      Preconditions.checkBuilderRequirement(restaurantDetailsModule, RestaurantDetailsModule.class);
      // The three modules checked here and below fall back to no-argument instances. Supplying one
      // through its setter overrides the default.
      if (getRestaurantModule == null) {
        this.getRestaurantModule = new GetRestaurantModule();
      }
      if (getRestaurantStatusApiModule == null) {
        this.getRestaurantStatusApiModule = new GetRestaurantStatusApiModule();
      }
      if (persistRestaurantStatusModule == null) {
        this.persistRestaurantStatusModule = new PersistRestaurantStatusModule();
      }
      // The parent component has no default, so building without it throws.
      Preconditions.checkBuilderRequirement(jEActivityComponent, JEActivityComponent.class);
      return new DaggerReorderActivityComponent(this);
    }

    public Builder restaurantDetailsModule(RestaurantDetailsModule restaurantDetailsModule) {  
      // Passing null throws right away rather than falling back to a default at build time.
      this.restaurantDetailsModule = Preconditions.checkNotNull(restaurantDetailsModule);
      return this;
    }

    public Builder getRestaurantModule(GetRestaurantModule getRestaurantModule) {  
      this.getRestaurantModule = Preconditions.checkNotNull(getRestaurantModule);
      return this;
    }

    public Builder getRestaurantStatusApiModule(GetRestaurantStatusApiModule getRestaurantStatusApiModule) {  
      this.getRestaurantStatusApiModule = Preconditions.checkNotNull(getRestaurantStatusApiModule);
      return this;
    }

    public Builder persistRestaurantStatusModule(PersistRestaurantStatusModule persistRestaurantStatusModule) {  
      this.persistRestaurantStatusModule = Preconditions.checkNotNull(persistRestaurantStatusModule);
      return this;
    }

    public Builder jEActivityComponent(JEActivityComponent jEActivityComponent) {  
      this.jEActivityComponent = Preconditions.checkNotNull(jEActivityComponent);
      return this;
    }
  }
}
