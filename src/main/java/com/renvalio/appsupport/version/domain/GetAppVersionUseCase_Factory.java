/*
 * Builds GetAppVersionUseCase objects from three providers: a build-date check delegate, an
 * application version repository and a Function0 that yields an Integer. The constructor only
 * stores the providers, and nothing is resolved until get() runs. get() asks each provider for a
 * value and passes all three to newInstance, which calls the use case constructor directly.
 */
package com.renvalio.appsupport.version.domain;

import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate;
import com.renvalio.appsupport.version.api.repository.ApplicationVersionRepository;

import dagger.internal.Factory;

import javax.inject.Provider;

import kotlin.jvm.functions.Function0;

public final class GetAppVersionUseCase_Factory implements Factory<GetAppVersionUseCase> {
  private final Provider<BuildDateVersionCheckDelegate> buildDateDelegateProvider;

  private final Provider<ApplicationVersionRepository> versionRepositoryProvider;

  /**
   * This provider yields the Function0 itself, not an Integer, so get() passes the function on
   * without invoking it.
   */
  private final Provider<Function0<Integer>> versionProvider;

  public GetAppVersionUseCase_Factory(
      Provider<BuildDateVersionCheckDelegate> buildDateDelegateProvider,
      Provider<ApplicationVersionRepository> versionRepositoryProvider,
      Provider<Function0<Integer>> versionProvider) {
    this.buildDateDelegateProvider = buildDateDelegateProvider;
    this.versionRepositoryProvider = versionRepositoryProvider;
    this.versionProvider = versionProvider;
  }

  @Override
  public GetAppVersionUseCase get() {
    // Java evaluates arguments left to right, so the providers are queried in declaration order.
    // If one provider throws, the providers after it are not called.
    return newInstance(buildDateDelegateProvider.get(), versionRepositoryProvider.get(), versionProvider.get());
  }

  public static GetAppVersionUseCase_Factory create(
      Provider<BuildDateVersionCheckDelegate> buildDateDelegateProvider,
      Provider<ApplicationVersionRepository> versionRepositoryProvider,
      Provider<Function0<Integer>> versionProvider) {
    return new GetAppVersionUseCase_Factory(buildDateDelegateProvider, versionRepositoryProvider, versionProvider);
  }

  public static GetAppVersionUseCase newInstance(
      BuildDateVersionCheckDelegate buildDateDelegate,
      ApplicationVersionRepository versionRepository, Function0<Integer> versionProvider) {
    return new GetAppVersionUseCase(buildDateDelegate, versionRepository, versionProvider);
  }
}
