/*
 * Dagger factory that asks the bot chat module for a bot api holder, built from the help centre
 * configuration and an http client. get() resolves both providers on every call and passes them,
 * with the module, to the static method, which rejects a null result.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.network.BotApiHolder;
import okhttp3.OkHttpClient;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BotChatModule_ProvidesBotApiHolderFactory implements Factory<BotApiHolder> {
  private final BotChatModule module;

  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private final Provider<OkHttpClient> okHttpClientProvider;

  public BotChatModule_ProvidesBotApiHolderFactory(BotChatModule module,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    this.module = module;
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.okHttpClientProvider = okHttpClientProvider;
  }

  @Override
  public BotApiHolder get() {
    // Nothing is cached here, so each call asks the module again; whether that yields a new holder
    // depends on the module.
    return providesBotApiHolder(module, helpCentreConfigurationProvider.get(), okHttpClientProvider.get());
  }

  public static BotChatModule_ProvidesBotApiHolderFactory create(BotChatModule module,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<OkHttpClient> okHttpClientProvider) {
    return new BotChatModule_ProvidesBotApiHolderFactory(module, helpCentreConfigurationProvider, okHttpClientProvider);
  }

  public static BotApiHolder providesBotApiHolder(BotChatModule instance,
      HelpCentreConfiguration helpCentreConfiguration,
      OkHttpClient okHttpClient) {
    // Preconditions.checkNotNull throws a NullPointerException with this message if the module
    // returns null.
    return Preconditions.checkNotNull(instance.providesBotApiHolder(helpCentreConfiguration, okHttpClient), "Cannot return null from a non-@Nullable @Provides method");
  }
}
