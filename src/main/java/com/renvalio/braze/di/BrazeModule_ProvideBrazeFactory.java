/*
 * Supplies the Braze object by collecting its parts and delegating to a supplied BrazeModule. The
 * parts are the Application, an Appboy provider, a CrashLogger, the in-app message listener, the
 * in-app message view factory, the environment provider and the navigator. The constructor and
 * create() just store the module and seven providers. get() resolves six of them immediately but
 * forwards the Appboy provider unresolved, so the module controls when Appboy is obtained. The
 * static provideBraze performs the module call and null-checks the result.
 */
package com.renvalio.braze.di;

import android.app.Application;

import com.appboy.Appboy;
import com.renvalio.braze.Braze;
import com.renvalio.braze.BrazeAppboyNavigator;
import com.renvalio.braze.BrazeEnvironmentProvider;
import com.renvalio.braze.BrazeInAppMessageManagerListener;
import com.renvalio.braze.BrazeInAppMessageViewFactory;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

/**
 * Among these Braze factories, the listener, view factory, environment provider and navigator
 * inputs can each be served by the factories in this document for those types, so one get() here
 * may cascade into several object constructions.
 */
public final class BrazeModule_ProvideBrazeFactory implements Factory<Braze> {
  private final BrazeModule module;

  private final Provider<Application> applicationProvider;

  private final Provider<Appboy> appboyProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  private final Provider<BrazeInAppMessageManagerListener> listenerProvider;

  private final Provider<BrazeInAppMessageViewFactory> viewFactoryProvider;

  private final Provider<BrazeEnvironmentProvider> environmentProviderProvider;

  private final Provider<BrazeAppboyNavigator> navigatorProvider;

  public BrazeModule_ProvideBrazeFactory(BrazeModule module,
      Provider<Application> applicationProvider, Provider<Appboy> appboyProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<BrazeInAppMessageManagerListener> listenerProvider,
      Provider<BrazeInAppMessageViewFactory> viewFactoryProvider,
      Provider<BrazeEnvironmentProvider> environmentProviderProvider,
      Provider<BrazeAppboyNavigator> navigatorProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
    this.appboyProvider = appboyProvider;
    this.crashLoggerProvider = crashLoggerProvider;
    this.listenerProvider = listenerProvider;
    this.viewFactoryProvider = viewFactoryProvider;
    this.environmentProviderProvider = environmentProviderProvider;
    this.navigatorProvider = navigatorProvider;
  }

  @Override
  public Braze get() {
    // Six providers are resolved in argument order on each call, and appboyProvider is passed
    // without calling get(). Changing that would force Appboy to be built before the module asks
    // for it.
    return provideBraze(module, applicationProvider.get(), appboyProvider, crashLoggerProvider.get(), listenerProvider.get(), viewFactoryProvider.get(), environmentProviderProvider.get(), navigatorProvider.get());
  }

  public static BrazeModule_ProvideBrazeFactory create(BrazeModule module,
      Provider<Application> applicationProvider, Provider<Appboy> appboyProvider,
      Provider<CrashLogger> crashLoggerProvider,
      Provider<BrazeInAppMessageManagerListener> listenerProvider,
      Provider<BrazeInAppMessageViewFactory> viewFactoryProvider,
      Provider<BrazeEnvironmentProvider> environmentProviderProvider,
      Provider<BrazeAppboyNavigator> navigatorProvider) {
    return new BrazeModule_ProvideBrazeFactory(module, applicationProvider, appboyProvider, crashLoggerProvider, listenerProvider, viewFactoryProvider, environmentProviderProvider, navigatorProvider);
  }

  /**
   * Static form usable with already resolved parts and any BrazeModule instance. Only Appboy stays
   * a Provider in this signature, matching the module method's own parameter list.
   */
  public static Braze provideBraze(BrazeModule instance, Application application,
      Provider<Appboy> appboyProvider, CrashLogger crashLogger,
      BrazeInAppMessageManagerListener listener, BrazeInAppMessageViewFactory viewFactory,
      BrazeEnvironmentProvider environmentProvider, BrazeAppboyNavigator navigator) {
    // Rejects a null Braze from the module with a NullPointerException and this message, so
    // injected Braze references are never null.
    return Preconditions.checkNotNull(instance.provideBraze(application, appboyProvider, crashLogger, listener, viewFactory, environmentProvider, navigator), "Cannot return null from a non-@Nullable @Provides method");
  }
}
