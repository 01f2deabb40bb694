/*
 * Wraps a BuildDateVersionChecker in a BuildDateVersionCheckDelegate for Dagger. It does this by
 * calling the AppSupportModule singleton's providesBuildVersionCheckDelegate. get() resolves the
 * checker from its provider first.
 */
package com.renvalio.appsupport.version.di;

import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate;
import com.renvalio.appsupport.version.BuildDateVersionChecker;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppSupportModule_ProvidesBuildVersionCheckDelegateFactory implements Factory<BuildDateVersionCheckDelegate> {
  private final Provider<BuildDateVersionChecker> checkerProvider;

  public AppSupportModule_ProvidesBuildVersionCheckDelegateFactory(
      Provider<BuildDateVersionChecker> checkerProvider) {
    this.checkerProvider = checkerProvider;
  }

  @Override
  public BuildDateVersionCheckDelegate get() {
    return providesBuildVersionCheckDelegate(checkerProvider.get());
  }

  public static AppSupportModule_ProvidesBuildVersionCheckDelegateFactory create(
      Provider<BuildDateVersionChecker> checkerProvider) {
    return new AppSupportModule_ProvidesBuildVersionCheckDelegateFactory(checkerProvider);
  }

  public static BuildDateVersionCheckDelegate providesBuildVersionCheckDelegate(
      BuildDateVersionChecker checker) {
    // If the module returns null, checkNotNull throws a NullPointerException with the quoted
    // message instead of handing null to the caller.
    return Preconditions.checkNotNull(AppSupportModule.INSTANCE.providesBuildVersionCheckDelegate(checker), "Cannot return null from a non-@Nullable @Provides method");
  }
}
