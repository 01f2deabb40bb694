/*
 * Creates UsabillaDirector objects by passing an application, a dynamic config and a Usabilla
 * feature to the shared FeedbackModule.INSTANCE. get pulls one value from each provider and
 * delegates to the static method, which calls the module and rejects a null result. The factory
 * keeps no instance, so each get builds a new director; DaggerFeedbackComponent wraps it in
 * DoubleCheck to keep one director per component.
 */
package com.renvalio.feedback.di;

import android.app.Application;

import com.renvalio.configuration.DynamicConfig;
import com.renvalio.experiment.fullstack.UsabillaFeature;
import com.renvalio.feedback.director.UsabillaDirector;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FeedbackModule_ProvidesUsabillaDirector$feedback_renvalioReleaseFactory implements Factory<UsabillaDirector> {
  private final Provider<Application> applicationProvider;

  private final Provider<DynamicConfig> dynamicConfigProvider;

  private final Provider<UsabillaFeature> usabillaFeatureProvider;

  public FeedbackModule_ProvidesUsabillaDirector$feedback_renvalioReleaseFactory(
      Provider<Application> applicationProvider, Provider<DynamicConfig> dynamicConfigProvider,
      Provider<UsabillaFeature> usabillaFeatureProvider) {
    this.applicationProvider = applicationProvider;
    this.dynamicConfigProvider = dynamicConfigProvider;
    this.usabillaFeatureProvider = usabillaFeatureProvider;
  }

  @Override
  public UsabillaDirector get() {
    // The providers are read in argument order on every call, so each call also triggers whatever
    // work those providers do.
    return providesUsabillaDirector$feedback_renvalioRelease(applicationProvider.get(), dynamicConfigProvider.get(), usabillaFeatureProvider.get());
  }

  public static FeedbackModule_ProvidesUsabillaDirector$feedback_renvalioReleaseFactory create(
      Provider<Application> applicationProvider, Provider<DynamicConfig> dynamicConfigProvider,
      Provider<UsabillaFeature> usabillaFeatureProvider) {
    return new FeedbackModule_ProvidesUsabillaDirector$feedback_renvalioReleaseFactory(applicationProvider, dynamicConfigProvider, usabillaFeatureProvider);
  }

  public static UsabillaDirector providesUsabillaDirector$feedback_renvalioRelease(
      Application application, DynamicConfig dynamicConfig, UsabillaFeature usabillaFeature) {
    // If the module's provides method returns null, this throws NullPointerException with the
    // given message, so callers never receive null.
    return Preconditions.checkNotNull(FeedbackModule.INSTANCE.providesUsabillaDirector$feedback_renvalioRelease(application, dynamicConfig, usabillaFeature), "Cannot return null from a non-@Nullable @Provides method");
  }
}
