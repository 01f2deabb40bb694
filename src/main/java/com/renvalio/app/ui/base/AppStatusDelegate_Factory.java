/*
 * Supplies AppStatusDelegate objects for Dagger injection. get() takes an IntentCreator and a
 * GetAppVersionUseCase from its two providers and passes them, in that order, to the constructor
 * through newInstance. As a result every get() builds a new delegate and queries both providers
 * again.
 */
package com.renvalio.app.ui.base;

import com.renvalio.app.IntentCreator;
import com.renvalio.appsupport.version.domain.GetAppVersionUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AppStatusDelegate_Factory implements Factory<AppStatusDelegate> {
  private final Provider<IntentCreator> intentCreatorProvider;

  private final Provider<GetAppVersionUseCase> appVersionUseCaseProvider;

  public AppStatusDelegate_Factory(Provider<IntentCreator> intentCreatorProvider,
      Provider<GetAppVersionUseCase> appVersionUseCaseProvider) {
    this.intentCreatorProvider = intentCreatorProvider;
    this.appVersionUseCaseProvider = appVersionUseCaseProvider;
  }

  @Override
  public AppStatusDelegate get() {
    return newInstance(intentCreatorProvider.get(), appVersionUseCaseProvider.get());
  }

  /**
   * Only stores the providers; nothing is requested from them until get() runs.
   */
  public static AppStatusDelegate_Factory create(
      Provider<IntentCreator> intentCreatorProvider,
      Provider<GetAppVersionUseCase> appVersionUseCaseProvider) {
    return new AppStatusDelegate_Factory(intentCreatorProvider, appVersionUseCaseProvider);
  }

  /**
   * Proxies {@link AppStatusDelegate#AppStatusDelegate(IntentCreator,GetAppVersionUseCase)}
   */
  public static AppStatusDelegate newInstance(IntentCreator intentCreator,
      GetAppVersionUseCase getAppVersionUseCase) {
    return new AppStatusDelegate(intentCreator, getAppVersionUseCase);
  }
}
