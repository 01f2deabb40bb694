/*
 * Supplies BotChatRemoteSource to the Dagger graph from a BotChatModule object held by the
 * factory. Each get resolves a BotApiHolder, then the static providesBotChatRemoteSource calls the
 * module with it and rejects a null result.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.data.chatbot.source.remote.BotChatRemoteSource;
import com.renvalio.helpcentre.network.BotApiHolder;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BotChatModule_ProvidesBotChatRemoteSourceFactory implements Factory<BotChatRemoteSource> {
  /**
   * Kept as an object because the provides method is an instance method; the same module serves
   * every get call.
   */
  private final BotChatModule module;

  private final Provider<BotApiHolder> botApiHolderProvider;

  public BotChatModule_ProvidesBotChatRemoteSourceFactory(BotChatModule module,
      Provider<BotApiHolder> botApiHolderProvider) {
    this.module = module;
    this.botApiHolderProvider = botApiHolderProvider;
  }

  @Override
  public BotChatRemoteSource get() {
    return providesBotChatRemoteSource(module, botApiHolderProvider.get());
  }

  public static BotChatModule_ProvidesBotChatRemoteSourceFactory create(BotChatModule module,
      Provider<BotApiHolder> botApiHolderProvider) {
    return new BotChatModule_ProvidesBotChatRemoteSourceFactory(module, botApiHolderProvider);
  }

  public static BotChatRemoteSource providesBotChatRemoteSource(BotChatModule instance,
      BotApiHolder botApiHolder) {
    // A null from the module throws NullPointerException with this message instead of passing into
    // the graph.
    return Preconditions.checkNotNull(instance.providesBotChatRemoteSource(botApiHolder), "Cannot return null from a non-@Nullable @Provides method");
  }
}
