/*
 * Wires the account clients for dependency injection and chooses by country which implementation
 * answers for AccountServiceClient. Each client provider builds its Retrofit service interfaces,
 * wraps the injected AuthorizationServiceClient in a new OnCreateAccountHandler, and passes these
 * to the client constructor. Services that must reach kongApiUrl come from a copy of the injected
 * Retrofit rebuilt with that base URL. The other services use the injected Retrofit as it is. The
 * country switch in provideAccountServiceClient relies on the UK and international clients both
 * being provided by this module.
 */
package com.renvalio.authorization.api.di

import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.accounts.AccountServiceClient
import com.renvalio.authorization.api.accounts.HasBreachedCredentialErrorUseCase
import com.renvalio.authorization.api.accounts.IntlAccountServiceClient
import com.renvalio.authorization.api.accounts.OnCreateAccountHandler
import com.renvalio.authorization.api.accounts.UkAccountServiceClient
import com.renvalio.authorization.api.accounts.service.global.GlobalAccountClient
import com.renvalio.authorization.api.accounts.service.global.GlobalAccountService
import com.renvalio.authorization.api.accounts.service.global.model.CreateAccountRequestMapper
import com.renvalio.authorization.api.accounts.service.intl.IntlAccountService
import com.renvalio.authorization.api.accounts.service.uk.UkAccountKongService
import com.renvalio.authorization.api.accounts.service.uk.UkAccountService
import com.renvalio.authorization.api.authorize.AuthorizationServiceClient
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.logging.CrashLogger
import dagger.Module
import dagger.Provides
import retrofit2.Retrofit

@Module
internal object AccountApiModule {

    /**
     * Exposes GlobalAccountService on its own for other injection sites.
     * provideGlobalAccountServiceClient below does not take this binding and creates its own
     * instance.
     */
    @Provides
    @JvmName("provide\$authorization_api_release")
    internal fun provide(networkConfiguration: NetworkConfiguration, retrofit: Retrofit): GlobalAccountService {
        // Retrofit's newBuilder copies the injected instance's settings, so the copy differs only
        // in base URL and the shared Retrofit is left unchanged.
        val kongRetrofit = retrofit.newBuilder().baseUrl(networkConfiguration.kongApiUrl).build()
        return kongRetrofit.create(GlobalAccountService::class.java)
    }

    /**
     * Only CountryCode.UK selects the UK client; any other country code falls to the international
     * client. Dagger resolves both parameters before this method runs, so both clients are
     * constructed even though only one is returned.
     */
    @Provides
    @JvmName("provideAccountServiceClient\$authorization_api_release")
    internal fun provideAccountServiceClient(countryCode: CountryCode,
                                             intlService: IntlAccountServiceClient,
                                             ukService: UkAccountServiceClient): AccountServiceClient {
        return when (countryCode) {
            CountryCode.UK -> ukService
            else -> intlService
        }
    }

    @Provides
    @JvmName("provideGlobalAccountServiceClient\$authorization_api_release")
    internal fun provideGlobalAccountServiceClient(
        retrofit: Retrofit,
        countryCode: CountryCode,
        authorizationServiceClient: AuthorizationServiceClient,
        networkConfiguration: NetworkConfiguration,
        coroutineContexts: CoroutineContexts
    ): GlobalAccountClient {

        // Uses the same kongApiUrl rebuild as provide, which yields a separate
        // GlobalAccountService instance for this client.
        val service = retrofit.newBuilder().baseUrl(networkConfiguration.kongApiUrl).build().create(GlobalAccountService::class.java)
        // Each provider constructs its own handler, so the global, international and UK clients
        // never share a handler instance.
        val handler = OnCreateAccountHandler(authorizationServiceClient)
        val mapper = CreateAccountRequestMapper()

        return GlobalAccountClient(
            service,
            countryCode,
            handler,
            mapper,
            coroutineContexts
        )
    }

    @Provides
    @JvmName("provideIntlAccountServiceClient\$authorization_api_release")
    internal fun provideIntlAccountServiceClient(
        countryCode: CountryCode,
        retrofit: Retrofit,
        dynamicConfig: DynamicConfig,
        authorizationServiceClient: AuthorizationServiceClient,
        networkConfiguration: NetworkConfiguration,
        coroutineContexts: CoroutineContexts
    ): IntlAccountServiceClient {

        // Keeps the injected Retrofit's own base URL, unlike the services created against
        // kongApiUrl.
        val service = retrofit.create(IntlAccountService::class.java)

        val handler = OnCreateAccountHandler(authorizationServiceClient)

        return IntlAccountServiceClient(
            service,
            countryCode,
            networkConfiguration,
            dynamicConfig,
            handler,
            coroutineContexts
        )
    }

    @Provides
    @JvmName("provideUkAccountServiceClient\$authorization_api_release")
    internal fun provideUkAccountServiceClient(retrofit: Retrofit,
                                               dynamicConfig: DynamicConfig,
                                               authorizationServiceClient: AuthorizationServiceClient,
                                               networkConfiguration: NetworkConfiguration,
                                               renvaLioPreferences: RenvaLioPreferences,
                                               coroutineContexts: CoroutineContexts,
                                               crashLogger: CrashLogger): UkAccountServiceClient {

        // The UK client uses two services: this one on the injected Retrofit's base URL and
        // kongService on kongApiUrl.
        val service = retrofit.create(UkAccountService::class.java)
        val kongRetrofit = retrofit.newBuilder().baseUrl(networkConfiguration.kongApiUrl).build()
        val kongService = kongRetrofit.create(UkAccountKongService::class.java)
        val handler = OnCreateAccountHandler(authorizationServiceClient)
        // Built from the injected CrashLogger and handed to the UK client, the only client here
        // that receives it.
        val hasBreachedCredentialErrorUseCase = HasBreachedCredentialErrorUseCase(crashLogger)

        return UkAccountServiceClient(
            service,
            kongService,
            renvaLioPreferences,
            dynamicConfig,
            handler,
            coroutineContexts,
            networkConfiguration,
            hasBreachedCredentialErrorUseCase
        )
    }
}
