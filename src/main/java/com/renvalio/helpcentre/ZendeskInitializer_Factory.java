/*
 * Builds ZendeskInitializer objects from an application, a help-centre feature and coroutine
 * contexts. get pulls one value from each provider and passes them to newInstance, which calls the
 * constructor. Nothing is cached, so each get returns a new initializer; any reuse has to come
 * from whoever holds the factory. create and newInstance let a component build the factory, or the
 * object itself, without calling a constructor directly.
 */
package com.renvalio.helpcentre;

import android.app.Application;

import com.renvalio.configuration.coroutines.CoroutineContexts;
import com.renvalio.experiment.fullstack.HelpCentreFeature;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ZendeskInitializer_Factory implements Factory<ZendeskInitializer> {
  private final Provider<Application> applicationProvider;

  private final Provider<HelpCentreFeature> helpCentreFeatureProvider;

  private final Provider<CoroutineContexts> coroutineContextsProvider;

  public ZendeskInitializer_Factory(Provider<Application> applicationProvider,
      Provider<HelpCentreFeature> helpCentreFeatureProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    this.applicationProvider = applicationProvider;
    this.helpCentreFeatureProvider = helpCentreFeatureProvider;
    this.coroutineContextsProvider = coroutineContextsProvider;
  }

  @Override
  public ZendeskInitializer get() {
    // The providers are read in the constructor's argument order on every call.
    return newInstance(applicationProvider.get(), helpCentreFeatureProvider.get(), coroutineContextsProvider.get());
  }

  public static ZendeskInitializer_Factory create(Provider<Application> applicationProvider,
      Provider<HelpCentreFeature> helpCentreFeatureProvider,
      Provider<CoroutineContexts> coroutineContextsProvider) {
    return new ZendeskInitializer_Factory(applicationProvider, helpCentreFeatureProvider, coroutineContextsProvider);
  }

  public static ZendeskInitializer newInstance(Application application,
      HelpCentreFeature helpCentreFeature, CoroutineContexts coroutineContexts) {
    return new ZendeskInitializer(application, helpCentreFeature, coroutineContexts);
  }
}
