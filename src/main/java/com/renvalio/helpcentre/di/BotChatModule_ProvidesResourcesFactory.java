/*
 * Dagger factory that turns the Application from its provider into Resources through the module's
 * providesResources method. Each get() resolves the Application again and calls the module again.
 */
package com.renvalio.helpcentre.di;

import android.app.Application;
import android.content.res.Resources;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BotChatModule_ProvidesResourcesFactory implements Factory<Resources> {
  private final BotChatModule module;

  private final Provider<Application> applicationProvider;

  public BotChatModule_ProvidesResourcesFactory(BotChatModule module,
      Provider<Application> applicationProvider) {
    this.module = module;
    this.applicationProvider = applicationProvider;
  }

  @Override
  public Resources get() {
    return providesResources(module, applicationProvider.get());
  }

  public static BotChatModule_ProvidesResourcesFactory create(BotChatModule module,
      Provider<Application> applicationProvider) {
    return new BotChatModule_ProvidesResourcesFactory(module, applicationProvider);
  }

  public static Resources providesResources(BotChatModule instance,
      Application application) {
    // A null result from the module makes checkNotNull throw rather than return it.
    return Preconditions.checkNotNull(instance.providesResources(application), "Cannot return null from a non-@Nullable @Provides method");
  }
}
