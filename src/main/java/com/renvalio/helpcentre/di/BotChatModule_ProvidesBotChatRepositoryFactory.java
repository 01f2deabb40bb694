/*
 * Dagger factory that builds a BotChatRepository from a remote source and a memory source taken
 * from their providers, passing both to the module's providesBotChatRepository. Each get() call
 * resolves both providers again and asks the module for a new result.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.data.chatbot.BotChatRepository;
import com.renvalio.helpcentre.data.chatbot.source.memory.BotChatMemorySource;
import com.renvalio.helpcentre.data.chatbot.source.remote.BotChatRemoteSource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BotChatModule_ProvidesBotChatRepositoryFactory implements Factory<BotChatRepository> {
  private final BotChatModule module;

  private final Provider<BotChatRemoteSource> botChatRemoteSourceProvider;

  private final Provider<BotChatMemorySource> botChatMemorySourceProvider;

  public BotChatModule_ProvidesBotChatRepositoryFactory(BotChatModule module,
      Provider<BotChatRemoteSource> botChatRemoteSourceProvider,
      Provider<BotChatMemorySource> botChatMemorySourceProvider) {
    this.module = module;
    this.botChatRemoteSourceProvider = botChatRemoteSourceProvider;
    this.botChatMemorySourceProvider = botChatMemorySourceProvider;
  }

  @Override
  public BotChatRepository get() {
    // The remote source comes first and the memory source second, matching the order of the module
    // method's parameters.
    return providesBotChatRepository(module, botChatRemoteSourceProvider.get(), botChatMemorySourceProvider.get());
  }

  public static BotChatModule_ProvidesBotChatRepositoryFactory create(BotChatModule module,
      Provider<BotChatRemoteSource> botChatRemoteSourceProvider,
      Provider<BotChatMemorySource> botChatMemorySourceProvider) {
    return new BotChatModule_ProvidesBotChatRepositoryFactory(module, botChatRemoteSourceProvider, botChatMemorySourceProvider);
  }

  public static BotChatRepository providesBotChatRepository(BotChatModule instance,
      BotChatRemoteSource botChatRemoteSource,
      BotChatMemorySource botChatMemorySource) {
    // If the module method returns null, checkNotNull throws with this message, so get() never
    // hands out null.
    return Preconditions.checkNotNull(instance.providesBotChatRepository(botChatRemoteSource, botChatMemorySource), "Cannot return null from a non-@Nullable @Provides method");
  }
}
