/*
 * Dagger factory for the bot chat presenter. It holds the module and four providers: help centre
 * configuration, resources, chat repository and crash logger. get() resolves each of them and
 * hands them, with the module, to the static method. That method calls the module's provides
 * method and throws if it returns null. The constructor and create() only store the providers, so
 * nothing is resolved before get().
 */
package com.renvalio.helpcentre.di;

import android.content.res.Resources;
import com.renvalio.helpcentre.data.chatbot.BotChatRepository;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.ui.bot.presenter.BotChatPresenter;
import com.renvalio.logging.CrashLogger;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class BotChatModule_ProvidesBotChatPresenterFactory implements Factory<BotChatPresenter> {
  private final BotChatModule module;

  private final Provider<HelpCentreConfiguration> helpCentreConfigurationProvider;

  private final Provider<Resources> resourcesProvider;

  private final Provider<BotChatRepository> botChatRepositoryProvider;

  private final Provider<CrashLogger> crashLoggerProvider;

  public BotChatModule_ProvidesBotChatPresenterFactory(BotChatModule module,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<BotChatRepository> botChatRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    this.module = module;
    this.helpCentreConfigurationProvider = helpCentreConfigurationProvider;
    this.resourcesProvider = resourcesProvider;
    this.botChatRepositoryProvider = botChatRepositoryProvider;
    this.crashLoggerProvider = crashLoggerProvider;
  }

  @Override
  public BotChatPresenter get() {
    // Providers are resolved in the order the module method takes them, and each call asks all
    // four again.
    return providesBotChatPresenter(module, helpCentreConfigurationProvider.get(), resourcesProvider.get(), botChatRepositoryProvider.get(), crashLoggerProvider.get());
  }

  public static BotChatModule_ProvidesBotChatPresenterFactory create(BotChatModule module,
      Provider<HelpCentreConfiguration> helpCentreConfigurationProvider,
      Provider<Resources> resourcesProvider,
      Provider<BotChatRepository> botChatRepositoryProvider,
      Provider<CrashLogger> crashLoggerProvider) {
    return new BotChatModule_ProvidesBotChatPresenterFactory(module, helpCentreConfigurationProvider, resourcesProvider, botChatRepositoryProvider, crashLoggerProvider);
  }

  public static BotChatPresenter providesBotChatPresenter(BotChatModule instance,
      HelpCentreConfiguration helpCentreConfiguration,
      Resources resources,
      BotChatRepository botChatRepository,
      CrashLogger crashLogger) {
    // This static form builds a presenter from ready values without any providers and keeps the
    // same null check.
    return Preconditions.checkNotNull(instance.providesBotChatPresenter(helpCentreConfiguration, resources, botChatRepository, crashLogger), "Cannot return null from a non-@Nullable @Provides method");
  }
}
