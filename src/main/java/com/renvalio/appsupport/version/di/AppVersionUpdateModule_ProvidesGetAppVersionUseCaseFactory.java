/*
 * Supplies GetAppVersionUseCase for Dagger by combining the build-date version check delegate with
 * the application version repository. It delegates to the AppVersionUpdateModule singleton's
 * providesGetAppVersionUseCase. This links the output of
 * AppSupportModule_ProvidesBuildVersionCheckDelegateFactory with that of
 * ApplicationVersionRepository_Factory.
 */
package com.renvalio.appsupport.version.di;

import com.renvalio.appsupport.version.BuildDateVersionCheckDelegate;
import com.renvalio.appsupport.version.api.repository.ApplicationVersionRepository;
import com.renvalio.appsupport.version.domain.GetAppVersionUseCase;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AppVersionUpdateModule_ProvidesGetAppVersionUseCaseFactory implements Factory<GetAppVersionUseCase> {
  private final Provider<BuildDateVersionCheckDelegate> delegateProvider;

  private final Provider<ApplicationVersionRepository> repositoryProvider;

  public AppVersionUpdateModule_ProvidesGetAppVersionUseCaseFactory(
      Provider<BuildDateVersionCheckDelegate> delegateProvider,
      Provider<ApplicationVersionRepository> repositoryProvider) {
    this.delegateProvider = delegateProvider;
    this.repositoryProvider = repositoryProvider;
  }

  @Override
  public GetAppVersionUseCase get() {
    // Resolves the delegate provider before the repository provider. Building the repository in
    // turn resolves its six dependencies.
    return providesGetAppVersionUseCase(delegateProvider.get(), repositoryProvider.get());
  }

  public static AppVersionUpdateModule_ProvidesGetAppVersionUseCaseFactory create(
      Provider<BuildDateVersionCheckDelegate> delegateProvider,
      Provider<ApplicationVersionRepository> repositoryProvider) {
    return new AppVersionUpdateModule_ProvidesGetAppVersionUseCaseFactory(delegateProvider, repositoryProvider);
  }

  public static GetAppVersionUseCase providesGetAppVersionUseCase(
      BuildDateVersionCheckDelegate delegate, ApplicationVersionRepository repository) {
    // A null use case from the module triggers a NullPointerException with the quoted message, so
    // callers can treat the result as non-null.
    return Preconditions.checkNotNull(AppVersionUpdateModule.INSTANCE.providesGetAppVersionUseCase(delegate, repository), "Cannot return null from a non-@Nullable @Provides method");
  }
}
