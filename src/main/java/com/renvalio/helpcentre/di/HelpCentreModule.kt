/*
 * Wires the help-centre feature's dependency graph for Dagger and pulls in the bindings of
 * OrdersApiModule. It provides the list binders that HelpCentreBinderRegistrar collects, the two
 * HTTP services, and the time helpers. Articles flow from two qualified ArticleSource bindings
 * into ArticleRepository, which HelpCentreNuggetResolver then consumes. Providers marked
 * FeatureScope give one shared instance per scoped component, while unscoped providers build a new
 * object on every injection. HelpCentreConfiguration decides which DeferredActionHandler is
 * returned and which time zone the injected Clock uses.
 */
package com.renvalio.helpcentre.di

import android.app.Application
import android.content.Context
import android.content.res.Resources
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.AccountDispatcher
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.chapi.DeferredActionHandler
import com.renvalio.helpcentre.chapi.FakeDeferredActionHandler
import com.renvalio.helpcentre.chapi.GlobalDeferredActionHandler
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.network.ArticleApiService
import com.renvalio.helpcentre.network.ConsumerHelpApiService
import com.renvalio.helpcentre.repository.article.ArticleRepository
import com.renvalio.helpcentre.repository.article.source.ArticleAmazonS3Source
import com.renvalio.helpcentre.repository.article.source.ArticleMemorySource
import com.renvalio.helpcentre.repository.article.source.ArticleSource
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreBinderRegistrar
import com.renvalio.helpcentre.ui.helpcentre.adapter.HelpCentreNuggetResolver
import com.renvalio.helpcentre.ui.helpcentre.binder.ArticleBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.ArticleSectionBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.ContactBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.ContactByChapiBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.FeaturedArticlesBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.HeaderBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpButtonsBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpLoginBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.PersonalisedHelpNoOrderBinder
import com.renvalio.helpcentre.ui.helpcentre.binder.WelcomeBlockBinder
import com.renvalio.helpcentre.ui.order.chapi.FlowTypeBinder
import com.renvalio.kirk.Kirk
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import com.renvalio.ordersapi.di.OrdersApiModule
import com.renvalio.utilities.time.TimeProvider
import com.renvalio.utilities.time.Timer
import com.renvalio.utilities.time.ZoneTimer
import dagger.Module
import dagger.Provides
import javax.inject.Named
import okhttp3.OkHttpClient
import org.threeten.bp.Clock
import org.threeten.bp.ZoneId

/**
 * Because this is a Kotlin object, Dagger calls the providers without creating a module instance.
 */
@Module(includes = [OrdersApiModule::class])
internal object HelpCentreModule {

    /**
     * Being scoped, one AccountDispatcher is shared across the feature scope. JvmName fixes the
     * JVM name of this internal provider, so renaming the Kotlin function alone does not change
     * the name Dagger-generated code calls.
     */
    @Provides
    @FeatureScope
    @JvmName("accountDispatcher\$helpcentre_renvalioRelease")
    internal fun accountDispatcher(authStateProvider: AuthStateProvider): AccountDispatcher {
        return AccountDispatcher(authStateProvider)
    }

    /**
     * Binders without a scope annotation are created anew for every injection site, so no binder
     * state is shared between registrars.
     */
    @Provides
    fun provideArticleBinder(): ArticleBinder {
        return ArticleBinder()
    }

    @Provides
    fun provideArticleSectionBinder(): ArticleSectionBinder {
        return ArticleSectionBinder()
    }

    /**
     * Scoped, so the deferred action handler and every other consumer in the scope use the same
     * service instance. Arguments are passed by position, so they must stay in the constructor's
     * parameter order.
     */
    @Provides
    @FeatureScope
    fun provideConsumerHelpApiService(
        countryCode: CountryCode,
        renvaLioPreferences: RenvaLioPreferences,
        networkConfiguration: NetworkConfiguration,
        kirk: Kirk,
        configuration: HelpCentreConfiguration,
        okHttpClient: OkHttpClient,
        crashLogger: CrashLogger,
        helpCentreAnalytics: HelpCentreAnalytics,
        coroutineContexts: CoroutineContexts
    ): ConsumerHelpApiService = ConsumerHelpApiService(
        countryCode,
        renvaLioPreferences,
        networkConfiguration,
        kirk,
        configuration,
        okHttpClient,
        crashLogger,
        helpCentreAnalytics,
        coroutineContexts
    )

    @Provides
    fun provideContactBinder(
        configuration: HelpCentreConfiguration,
        resources: Resources
    ): ContactBinder {
        return ContactBinder(configuration, resources)
    }

    @Provides
    fun provideContactByChapiBinder(
        configuration: HelpCentreConfiguration,
        resources: Resources
    ): ContactByChapiBinder {
        return ContactByChapiBinder(configuration, resources)
    }

    /**
     * Unscoped, so the flag is read again each time a handler is requested. Dagger resolves all
     * parameters before this body runs, so ConsumerHelpApiService is built even when the fake
     * handler is returned.
     */
    @Provides
    fun provideDeferredActionHandler(
        helpCentreConfiguration: HelpCentreConfiguration,
        logger: Kirk,
        consumerHelpApiService: ConsumerHelpApiService,
        helpCentreAnalytics: HelpCentreAnalytics
    ): DeferredActionHandler {
        // For example, when isPersonalisedHelpEnabled is false, FakeDeferredActionHandler is
        // returned and the service, logger and analytics are ignored.
        return if (helpCentreConfiguration.isPersonalisedHelpEnabled) {
            GlobalDeferredActionHandler(consumerHelpApiService, logger, helpCentreAnalytics)
        } else {
            FakeDeferredActionHandler()
        }
    }

    @Provides
    fun provideFeaturedArticlesBinder(): FeaturedArticlesBinder {
        return FeaturedArticlesBinder()
    }

    @Provides
    fun provideHeaderBinder(): HeaderBinder {
        return HeaderBinder()
    }

    @Provides
    fun provideHelpCentreBinderRegistrar(
        welcomeBlockBinder: WelcomeBlockBinder,
        featuredArticlesBinder: FeaturedArticlesBinder,
        articleSectionBinder: ArticleSectionBinder,
        articleBinder: ArticleBinder,
        contactBinder: ContactBinder,
        contactByChapiBinder: ContactByChapiBinder,
        headerBinder: HeaderBinder,
        personalisedHelpBinder: PersonalisedHelpBinder,
        personalisedHelpButtonsBinder: PersonalisedHelpButtonsBinder,
        personalisedHelpNoOrderBinder: PersonalisedHelpNoOrderBinder,
        personalisedHelpLoginBinder: PersonalisedHelpLoginBinder
    ): HelpCentreBinderRegistrar {

        // The eleven binders are passed by position, so this order must match the
        // HelpCentreBinderRegistrar constructor. Two binders of the same type in swapped slots
        // would still compile.
        return HelpCentreBinderRegistrar(
            welcomeBlockBinder,
            featuredArticlesBinder,
            articleSectionBinder,
            articleBinder,
            contactBinder,
            contactByChapiBinder,
            headerBinder,
            personalisedHelpBinder,
            personalisedHelpButtonsBinder,
            personalisedHelpNoOrderBinder,
            personalisedHelpLoginBinder
        )
    }

    @Provides
    fun providePersonalisedHelpBinder(): PersonalisedHelpBinder {
        return PersonalisedHelpBinder()
    }

    @Provides
    fun providePersonalisedHelpButtonsBinder(): PersonalisedHelpButtonsBinder {
        return PersonalisedHelpButtonsBinder()
    }

    @Provides
    fun providePersonalisedHelpLoginBinder(): PersonalisedHelpLoginBinder {
        return PersonalisedHelpLoginBinder()
    }

    @Provides
    fun providePersonalisedHelpNoOrderBinder(): PersonalisedHelpNoOrderBinder {
        return PersonalisedHelpNoOrderBinder()
    }

    /**
     * Dagger keys this binding by its return type, WelcomeBlockBinder, and ignores the method
     * name.
     */
    @Provides
    fun provideSearchHelpTopicBinder(configuration: HelpCentreConfiguration): WelcomeBlockBinder {
        return WelcomeBlockBinder(configuration)
    }

    @Provides
    fun provideTimeProvider(): TimeProvider = TimeProvider()

    @Provides
    fun providesArticleApiService(
        okHttpClient: OkHttpClient,
        helpCentreConfiguration: HelpCentreConfiguration
    ): ArticleApiService {
        return ArticleApiService(okHttpClient, helpCentreConfiguration)
    }

    /**
     * The Named qualifiers let two bindings share the ArticleSource type; without them Dagger
     * would report a duplicate binding. Scoping keeps one memory source, and whatever it holds,
     * for the life of the scope.
     */
    @Provides
    @FeatureScope
    @Named("MEMORY")
    fun providesArticleMemorySource(): ArticleSource = ArticleMemorySource()

    /**
     * Also scoped, so one network source and its ArticleApiService reference are reused for the
     * whole scope.
     */
    @Provides
    @FeatureScope
    @Named("NETWORK")
    fun providesArticleNetworkSource(
        articleApiService: ArticleApiService,
        helpCentreConfiguration: HelpCentreConfiguration
    ): ArticleSource {
        return ArticleAmazonS3Source(articleApiService, helpCentreConfiguration)
    }

    /**
     * Memory is the first argument and network the second. Swapping the qualifiers here would
     * silently swap the roles the repository gives them.
     */
    @Provides
    @FeatureScope
    fun providesArticleRepository(
        @Named("MEMORY") memorySource: ArticleSource,
        @Named("NETWORK") networkSource: ArticleSource
    ): ArticleRepository {
        return ArticleRepository(memorySource, networkSource)
    }

    /**
     * The time zone is read from configuration on every injection, because this provider is
     * unscoped.
     */
    @Provides
    @JvmName("providesClock\$helpcentre_renvalioRelease")
    internal fun providesClock(helpCentreConfiguration: HelpCentreConfiguration): Clock {
        // Clock.system returns the current instant tied to that zone. For example, "Europe/London"
        // gives London local times. ZoneId.of throws for an unknown or malformed id, which fails
        // the injection.
        return Clock.system(ZoneId.of(helpCentreConfiguration.customerServiceConfig.timezoneId))
    }

    /**
     * Binds Context to the application-level context, so an injected Context is never tied to an
     * Activity's lifecycle.
     */
    @Provides
    fun providesContext(application: Application): Context = application.applicationContext

    /**
     * The FlowTypeBinder receives the zone-aware Clock from providesClock, not the device's
     * default zone.
     */
    @Provides
    @JvmName("providesFlowTypeBinder\$helpcentre_renvalioRelease")
    internal fun providesFlowTypeBinder(
        helpCentreAnalytics: HelpCentreAnalytics,
        clock: Clock
    ): FlowTypeBinder {
        return FlowTypeBinder(helpCentreAnalytics, clock)
    }

    /**
     * The resolver gets the scoped ArticleRepository, so every resolver in the scope shares the
     * same repository and its memory source.
     */
    @Provides
    fun providesHelpCentreNuggetResolver(
        helpCentreConfiguration: HelpCentreConfiguration,
        resources: Resources,
        articleRepository: ArticleRepository
    ): HelpCentreNuggetResolver {
        return HelpCentreNuggetResolver(helpCentreConfiguration, resources, articleRepository)
    }

    /**
     * Binds the Timer interface to ZoneTimer, creating a fresh instance for each injection.
     */
    @Provides
    fun providesTimer(): Timer {
        return ZoneTimer()
    }
}
