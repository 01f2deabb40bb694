/*
 * Builds the dependency graph for the Usabilla feedback screen on top of an app-wide AppComponent.
 * A caller gets a Builder, supplies both an AppComponent and an Activity, and calls build; the
 * constructor then wires the providers once in initialize. Three small adapter providers forward
 * to AppComponent methods and reject null results. The director provider feeds those adapters into
 * the module factory and caches its result, so every injection through one component gets the same
 * director. inject then writes the crash logger, the director and the dynamic config onto the
 * activity.
 */
package com.renvalio.feedback.di;

import android.app.Activity;
import android.app.Application;

import com.renvalio.configuration.DynamicConfig;
import com.renvalio.di.AppComponent;
import com.renvalio.experiment.fullstack.UsabillaFeature;
import com.renvalio.feedback.UsabillaFeedbackActivity;
import com.renvalio.feedback.UsabillaFeedbackActivity_MembersInjector;
import com.renvalio.feedback.director.UsabillaDirector;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class DaggerFeedbackComponent implements FeedbackComponent {
  private final AppComponent appComponent;

  private Provider<Application> applicationProvider;

  private Provider<DynamicConfig> dynamicConfigProvider;

  private Provider<UsabillaFeature> usabillaFeatureProvider;

  private Provider<UsabillaDirector> usabillaDirectorProvider;

  /**
   * initialize must run here, before any inject call, because inject reads
   * usabillaDirectorProvider and that field is only set there.
   */
  private DaggerFeedbackComponent(AppComponent appComponentParam, Activity activityParam) {
    this.appComponent = appComponentParam;
    initialize(appComponentParam, activityParam);
  }

  public static FeedbackComponent.Builder builder() {
    return new Builder();
  }

  @SuppressWarnings("unchecked")
  private void initialize(final AppComponent appComponentParam, final Activity activityParam) {
    this.applicationProvider = new com_renvalio_di_AppComponent_application(appComponentParam);
    this.dynamicConfigProvider = new com_renvalio_di_AppComponent_dynamicConfig(appComponentParam);
    this.usabillaFeatureProvider = new com_renvalio_di_AppComponent_usabillaFeature(appComponentParam);
    // DoubleCheck keeps the first director built, so the application, config and feature are read
    // from AppComponent only on that first get. Later gets return the same director without
    // calling AppComponent again.
    this.usabillaDirectorProvider = DoubleCheck.provider(FeedbackModule_ProvidesUsabillaDirector$feedback_renvalioReleaseFactory.create(applicationProvider, dynamicConfigProvider, usabillaFeatureProvider));
  }

  @Override
  public void inject(UsabillaFeedbackActivity activity) {
    injectUsabillaFeedbackActivity(activity);
  }

  private UsabillaFeedbackActivity injectUsabillaFeedbackActivity(
      UsabillaFeedbackActivity instance) {
    // The crash logger and dynamic config come straight from AppComponent on every injection, not
    // through a cached provider. If either method returns null, a NullPointerException with this
    // message is thrown.
    UsabillaFeedbackActivity_MembersInjector.injectCrashLogger(instance, Preconditions.checkNotNull(appComponent.crashLogger(), "Cannot return null from a non-@Nullable component method"));
    UsabillaFeedbackActivity_MembersInjector.injectUsabillaDirector(instance, usabillaDirectorProvider.get());
    UsabillaFeedbackActivity_MembersInjector.injectDynamicConfig(instance, Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"));
    return instance;
  }

  private static final class Builder implements FeedbackComponent.Builder {
    private Activity activity;

    private AppComponent appComponent;

    @Override
    public Builder activity(Activity activity) {
      // Null is rejected here, in the setter, before build is reached.
      this.activity = Preconditions.checkNotNull(activity);
      return this;
    }

    @Override
    public Builder appComponent(AppComponent appComponent) {
      this.appComponent = Preconditions.checkNotNull(appComponent);
      return this;
    }

    @Override
    public FeedbackComponent build() {
      // If either setter was never called, build throws IllegalStateException naming the missing
      // type.
      Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
      Preconditions.checkBuilderRequirement(activity, Activity.class);
      return new DaggerFeedbackComponent(appComponent, activity);
    }
  }

  /**
   * Holds no value of its own, so each get asks AppComponent again. The two adapters below follow
   * the same pattern for dynamic config and the Usabilla feature.
   */
  private static class com_renvalio_di_AppComponent_application implements Provider<Application> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_application(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_dynamicConfig implements Provider<DynamicConfig> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_dynamicConfig(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public DynamicConfig get() {
      return Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method");
    }
  }

  private static class com_renvalio_di_AppComponent_usabillaFeature implements Provider<UsabillaFeature> {
    private final AppComponent appComponent;

    com_renvalio_di_AppComponent_usabillaFeature(AppComponent appComponent) {
      this.appComponent = appComponent;
    }

    @Override
    public UsabillaFeature get() {
      return Preconditions.checkNotNull(appComponent.usabillaFeature(), "Cannot return null from a non-@Nullable component method");
    }
  }
}
