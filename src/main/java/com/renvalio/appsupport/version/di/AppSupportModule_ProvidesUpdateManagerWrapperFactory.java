/*
 * Produces the InAppUpdater for Dagger from the Application and a flag saying whether a UI test is
 * running. It delegates to the AppSupportModule singleton's providesUpdateManagerWrapper, which
 * receives both values.
 */
package com.renvalio.appsupport.version.di;

import android.app.Application;

import com.renvalio.appsupport.version.update.InAppUpdater;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSupportModule_ProvidesUpdateManagerWrapperFactory implements Factory<InAppUpdater> {
  private final Provider<Application> applicationProvider;

  private final Provider<Boolean> runningUiTestProvider;

  public AppSupportModule_ProvidesUpdateManagerWrapperFactory(
      Provider<Application> applicationProvider, Provider<Boolean> runningUiTestProvider) {
    this.applicationProvider = applicationProvider;
    this.runningUiTestProvider = runningUiTestProvider;
  }

  @Override
  public InAppUpdater get() {
    // runningUiTestProvider yields a boxed Boolean that is unboxed for the boolean parameter. A
    // null from that provider therefore throws a NullPointerException before the module is
    // reached.
    return providesUpdateManagerWrapper(applicationProvider.get(), runningUiTestProvider.get());
  }

  public static AppSupportModule_ProvidesUpdateManagerWrapperFactory create(
      Provider<Application> applicationProvider, Provider<Boolean> runningUiTestProvider) {
    return new AppSupportModule_ProvidesUpdateManagerWrapperFactory(applicationProvider, runningUiTestProvider);
  }

  public static InAppUpdater providesUpdateManagerWrapper(Application application,
      boolean runningUiTest) {
    // checkNotNull turns a null InAppUpdater from the module into a NullPointerException with the
    // quoted message.
    return Preconditions.checkNotNull(AppSupportModule.INSTANCE.providesUpdateManagerWrapper(application, runningUiTest), "Cannot return null from a non-@Nullable @Provides method");
  }
}
