/*
 * Dagger factory that takes the memory source from the bot chat module on each get(). It has no
 * providers to resolve, since the module method takes no arguments.
 */
package com.renvalio.helpcentre.di;

import com.renvalio.helpcentre.data.chatbot.source.memory.BotChatMemorySource;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class BotChatModule_ProvidesBotChatMemorySourceFactory implements Factory<BotChatMemorySource> {
  private final BotChatModule module;

  public BotChatModule_ProvidesBotChatMemorySourceFactory(BotChatModule module) {
    this.module = module;
  }

  @Override
  public BotChatMemorySource get() {
    return providesBotChatMemorySource(module);
  }

  public static BotChatModule_ProvidesBotChatMemorySourceFactory create(BotChatModule module) {
    return new BotChatModule_ProvidesBotChatMemorySourceFactory(module);
  }

  public static BotChatMemorySource providesBotChatMemorySource(BotChatModule instance) {
    // A null from the module fails here with a NullPointerException rather than reaching the
    // caller.
    return Preconditions.checkNotNull(instance.providesBotChatMemorySource(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
