/*
 * Builds the shared objects behind sign-in: the Retrofit-backed authorization client, the global
 * auth state provider that uses it, analytics trackers and loggers, the email autocomplete chain,
 * and the logout cleaner. Data flows in chains: AccountManager to AccountManagerWrapper to
 * SuggestedEmailsHelper to AutoCompleteEmailHandler, and Retrofit to AuthorizationService and a
 * response converter to AuthorizationServiceClient to GlobalAuthStateProvider. None of the methods
 * is scoped, so each injection point gets a new instance. Bindings from AccountApiModule join this
 * graph through the include.
 */
package com.renvalio.authorization.ui.di

import android.accounts.AccountManager
import android.app.Application

import com.renvalio.analytics.EventLogger
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.GlobalAuthStateProvider
import com.renvalio.authorization.api.ProdAuthOverrides
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient
import com.renvalio.authorization.api.authorize.service.AuthorizationService
import com.renvalio.authorization.api.authorize.service.model.AuthorizationResponse
import com.renvalio.authorization.api.di.AccountApiModule
import com.renvalio.authorization.api.events.AuthEventDispatcher
import com.renvalio.authorization.api.logout.LogoutCleaner
import com.renvalio.authorization.api.ravelin.RavelinIdProvider
import com.renvalio.authorization.api.repository.AccountRepository
import com.renvalio.authorization.api.store.AccountStore
import com.renvalio.authorization.api.tracking.AuthApiTracker
import com.renvalio.authorization.api.user.GlobalTokenUserDetailsProvider
import com.renvalio.authorization.api.user.ParseTokenUseCase
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.authorization.ui.AuthFeatures
import com.renvalio.authorization.ui.autocomplete.AccountManagerWrapper
import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler
import com.renvalio.authorization.ui.autocomplete.SuggestedEmailsHelper
import com.renvalio.authorization.ui.common.SmartLockHandler
import com.renvalio.authorization.ui.tracking.AuthEventLogger
import com.renvalio.authorization.ui.tracking.IdentifyEventLogger
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.ApplicationScope
import com.renvalio.configuration.coroutines.DefaultCoroutineContexts
import com.renvalio.consumer.api.repository.ConsumerRepository
import com.renvalio.logging.CrashLogger
import com.renvalio.smartlock.AutoFillAvailabilityResolver
import com.renvalio.utilities.ConnectivityChecker
import com.renvalio.utilities.time.TimeProvider
import com.squareup.otto.Bus

import dagger.Module
import dagger.Provides

import retrofit2.Retrofit

@Module(includes = [AccountApiModule::class])
object CommonAuthModule {

    /**
     * TimeProvider and ProdAuthOverrides are created or referenced here directly rather than
     * injected, so replacing them, for example in tests, means editing this method. Since the
     * binding is unscoped, every consumer receives its own GlobalAuthStateProvider.
     */
    @Provides
    fun providesGlobalAuthStateProvider(
        accountStore: AccountStore,
        accountRepository: AccountRepository,
        connectivityChecker: ConnectivityChecker,
        authorizationServiceClient: AuthorizationServiceClient,
        crashLogger: CrashLogger,
        authApiTracker: AuthApiTracker
    ): GlobalAuthStateProvider {
        return GlobalAuthStateProvider(
            accountStore,
            accountRepository,
            connectivityChecker,
            authorizationServiceClient,
            TimeProvider(),
            crashLogger,
            authApiTracker,
            ProdAuthOverrides
        )
    }

    /**
     * The JvmName matches the JVM name that Kotlin's internal-name mangling would give this member
     * for the module. Renaming the function does not change that string.
     */
    @Provides
    @JvmName("provideAccountManagerWrapper\$authorization_ui_renvalioRelease")
    internal fun provideAccountManagerWrapper(accountManager: AccountManager): AccountManagerWrapper =
        AccountManagerWrapper(accountManager)

    @Provides
    @JvmName("provideAuthFeatures\$authorization_ui_renvalioRelease")
    internal fun provideAuthFeatures(countryCode: CountryCode): AuthFeatures =
        AuthFeatures(countryCode)

    @Provides
    @JvmName("provideAutoCompleteEmailHandler\$authorization_ui_renvalioRelease")
    internal fun provideAutoCompleteEmailHandler(
        autoFillAvailabilityResolver: AutoFillAvailabilityResolver,
        suggestedEmailsHelper: SuggestedEmailsHelper
    ): AutoCompleteEmailHandler =
        AutoCompleteEmailHandler(autoFillAvailabilityResolver, suggestedEmailsHelper)

    /**
     * Dagger binds the inferred return type, SuggestedEmailsHelper, so changing the expression on
     * the right also changes what this method provides.
     */
    @Provides
    @JvmName("provideSuggestedEmailsHelper\$authorization_ui_renvalioRelease")
    internal fun provideSuggestedEmailsHelper(accountManagerWrapper: AccountManagerWrapper) =
        SuggestedEmailsHelper(accountManagerWrapper)

    @Provides
    fun providesAuthApiTracker(eventLogger: EventLogger) =
        AuthApiTracker(eventLogger)

    /**
     * The fixed DefaultCoroutineContexts object is passed instead of an injected one, so the
     * dispatcher's threading cannot be swapped through the graph.
     */
    @Provides
    fun providesAuthEventDispatcher(bus: Bus) =
        AuthEventDispatcher(bus, DefaultCoroutineContexts)

    @Provides
    fun providesAuthEventLogger(eventLogger: EventLogger, identifyEventLogger: IdentifyEventLogger) =
        AuthEventLogger(eventLogger, identifyEventLogger, DefaultCoroutineContexts)

    @Provides
    fun providesAuthorizationClient(
        countryCode: CountryCode,
        retrofit: Retrofit,
        dynamicConfig: DynamicConfig,
        preferences: RenvaLioPreferences,
        ravelinIdProvider: RavelinIdProvider
    ): AuthorizationServiceClient {
        // Retrofit creates a dynamic proxy for the AuthorizationService interface from the
        // Retrofit instance's base URL and settings.
        val service = retrofit.create(AuthorizationService::class.java)
        // Asks Retrofit for the converter that turns a raw response body into
        // AuthorizationResponse, and passes no annotations. The client can then parse bodies
        // outside Retrofit's normal call handling. Retrofit throws IllegalArgumentException here
        // if no registered converter factory supports the type.
        val converter = retrofit.responseBodyConverter<AuthorizationResponse>(AuthorizationResponse::class.java, arrayOf())
        return AuthorizationServiceClient(
            countryCode,
            service,
            converter,
            dynamicConfig,
            preferences,
            ravelinIdProvider,
            DefaultCoroutineContexts
        )
    }

    @Provides
    fun providesGlobalTokenUserDetailsProvider(
        accountStore: AccountStore
    ): GlobalTokenUserDetailsProvider {
        return GlobalTokenUserDetailsProvider(accountStore)
    }

    /**
     * The logger depends on a TokenUserDetailsProvider binding that must exist somewhere in the
     * graph; this module only provides the concrete GlobalTokenUserDetailsProvider.
     * ApplicationScope is passed directly as well.
     */
    @Provides
    fun providesIdentityEventLogger(
        eventLogger: EventLogger,
        accountRepository: AccountRepository,
        accountStore: AccountStore,
        consumerRepository: ConsumerRepository,
        tokenUserDetailsProvider: TokenUserDetailsProvider,
        parseTokenUseCase: ParseTokenUseCase
    ) = IdentifyEventLogger(
        DefaultCoroutineContexts,
        eventLogger,
        accountRepository,
        accountStore,
        consumerRepository,
        tokenUserDetailsProvider,
        parseTokenUseCase,
        ApplicationScope
    )

    @Provides
    fun providesLogoutCleaner(application: Application, crashLogger: CrashLogger): LogoutCleaner {
        // The cleaner is given the application context, so it never keeps a reference to an
        // activity.
        return LogoutCleaner(application.applicationContext, crashLogger)
    }

    /**
     * Takes no dependencies, and each injection site gets its own handler.
     */
    @Provides
    fun providesSmartLockHandler() =
        SmartLockHandler()
}
