/*
 * Builds the bot chat stack for Dagger. An API holder is made from the shared OkHttp client and
 * the help-centre configuration. Remote and memory sources are built on that holder, and a
 * repository combines the two sources. The presenter then takes that repository along with
 * configuration, resources and a crash logger. No provider here is scoped, so Dagger calls each
 * one on every request. Whether sources are shared between requests is left to their get
 * factories.
 */
package com.renvalio.helpcentre.di

import android.app.Application
import android.content.res.Resources
import com.renvalio.helpcentre.data.chatbot.BotChatRepository
import com.renvalio.helpcentre.data.chatbot.source.memory.BotChatMemorySource
import com.renvalio.helpcentre.data.chatbot.source.remote.BotChatRemoteSource
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.network.BotApiHolder
import com.renvalio.helpcentre.ui.bot.presenter.BotChatPresenter
import com.renvalio.logging.CrashLogger
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient

@Module
class BotChatModule {
    @Provides
    fun providesBotApiHolder(
        helpCentreConfiguration: HelpCentreConfiguration,
        okHttpClient: OkHttpClient
    ): BotApiHolder {
        return BotApiHolder(okHttpClient, helpCentreConfiguration)
    }

    @Provides
    fun providesBotChatPresenter(
        helpCentreConfiguration: HelpCentreConfiguration,
        resources: Resources,
        botChatRepository: BotChatRepository,
        crashLogger: CrashLogger
    ): BotChatPresenter {
        return BotChatPresenter(
            helpCentreConfiguration,
            resources,
            botChatRepository,
            crashLogger
        )
    }

    @Provides
    fun providesBotChatRemoteSource(botApiHolder: BotApiHolder): BotChatRemoteSource =
        BotChatRemoteSource.get(botApiHolder, botApiHolder.default)

    @Provides
    fun providesBotChatMemorySource(): BotChatMemorySource = BotChatMemorySource.get()

    @Provides
    fun providesBotChatRepository(
        botChatRemoteSource: BotChatRemoteSource,
        botChatMemorySource: BotChatMemorySource
    ): BotChatRepository = BotChatRepository.get(botChatRemoteSource, botChatMemorySource)

    @Provides
    fun providesResources(application: Application): Resources = application.resources
}
