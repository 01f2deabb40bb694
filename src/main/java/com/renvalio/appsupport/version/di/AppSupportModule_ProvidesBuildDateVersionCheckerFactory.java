/*
 * Produces a BuildDateVersionChecker for Dagger by delegating to the
 * providesBuildDateVersionChecker method on the AppSupportModule singleton. get() resolves the
 * feature provider first and then the preferences provider, and passes both values on. The static
 * method is also called directly by DaggerAppSupportComponent, which supplies the values itself.
 */
package com.renvalio.appsupport.version.di;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.appsupport.version.BuildDateVersionChecker;
import com.renvalio.experiment.fullstack.BuildDateVersionCheckFeature;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSupportModule_ProvidesBuildDateVersionCheckerFactory implements Factory<BuildDateVersionChecker> {
  private final Provider<BuildDateVersionCheckFeature> featureProvider;

  private final Provider<RenvaLioPreferences> preferencesProvider;

  public AppSupportModule_ProvidesBuildDateVersionCheckerFactory(
      Provider<BuildDateVersionCheckFeature> featureProvider,
      Provider<RenvaLioPreferences> preferencesProvider) {
    this.featureProvider = featureProvider;
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public BuildDateVersionChecker get() {
    return providesBuildDateVersionChecker(featureProvider.get(), preferencesProvider.get());
  }

  public static AppSupportModule_ProvidesBuildDateVersionCheckerFactory create(
      Provider<BuildDateVersionCheckFeature> featureProvider,
      Provider<RenvaLioPreferences> preferencesProvider) {
    return new AppSupportModule_ProvidesBuildDateVersionCheckerFactory(featureProvider, preferencesProvider);
  }

  public static BuildDateVersionChecker providesBuildDateVersionChecker(
      BuildDateVersionCheckFeature feature, RenvaLioPreferences preferences) {
    // Preconditions.checkNotNull throws a NullPointerException carrying the quoted message if the
    // module method returns null, so a null checker never reaches a caller.
    return Preconditions.checkNotNull(AppSupportModule.INSTANCE.providesBuildDateVersionChecker(feature, preferences), "Cannot return null from a non-@Nullable @Provides method");
  }
}
