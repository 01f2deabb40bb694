package com.renvalio.account.host

import android.app.Application
import com.google.firebase.FirebaseApp
import com.google.firebase.FirebaseOptions
import com.renvalio.analytics.EventLogger
import com.renvalio.authorization.api.store.AccountKeysProvider
import com.renvalio.authorization.api.store.FBGraphHelper
import com.renvalio.authorization.api.store.SocialAccountNameProvider
import com.renvalio.authorization.api.user.ParseTokenUseCase
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.backend.LocalBackend
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.experiment.ExperimentManager
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.di.modules.AccountStoreModule
import com.renvalio.di.modules.NetworkModule
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import com.squareup.otto.Bus
import java.lang.reflect.Proxy
import okhttp3.OkHttpClient
import retrofit2.Retrofit

/**
 * The app's own graph on the LOCAL environment (the backend stand-in), as the account screens get
 * it from AppComponent.instance. Crashlytics is not registered on the host, so crash logging, and
 * the analytics and experiments that log through it, answer with defaults; the HTTP client sends
 * the given token as the signed-in session.
 */
object HostAppComponent {

    fun install(application: Application, countryCode: CountryCode, token: String? = null): AppComponent {
        LocalBackend.ensureStarted()
        if (FirebaseApp.getApps(application).isEmpty()) {
            FirebaseApp.initializeApp(
                application,
                FirebaseOptions.Builder().setApplicationId("1:1:android:1").setProjectId("local").setApiKey("local").build()
            )
        }
        val authStateProvider = object : AuthStateProvider {
            override fun getAuthToken(): String? = token
            override fun peekAuthToken(): String? = token
            override fun isLoggedInSocial() = false
            override fun isUserLoggedIn() = token != null
        }
        val graph = AppComponent.initAppComponent(
            application, authStateProvider, TokenUserDetailsProvider { null },
            countryCode, Environment.LOCAL, Bus(), false, false
        )
        val crashLogger = defaults(CrashLogger::class.java)
        val experimentManager = defaults(ExperimentManager::class.java)
        val client = OkHttpClient.Builder().addInterceptor { chain ->
            val request = chain.request()
            chain.proceed(if (token == null) request else request.newBuilder().header("Authorization", "Bearer $token").build())
        }.build()
        val networkModule = NetworkModule()
        val retrofit = Retrofit.Builder()
            .baseUrl(graph.networkConfiguration().apiUrl)
            .client(client)
            .addConverterFactory(networkModule.providesAnnotatedConverterFactory(networkModule.providesGson()))
            .build()
        val accountStore by lazy {
            AccountStoreModule.providesAccountStore(
                graph.accountManager(),
                application.getString(com.renvalio.authorization.ui.R.string.account_type),
                AccountKeysProvider(application, countryCode),
                SocialAccountNameProvider(countryCode, FBGraphHelper()),
                ParseTokenUseCase(crashLogger),
                graph.renvaLioPreferences(),
                crashLogger
            )
        }
        AppComponent.instance = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(AppComponent::class.java)) { _, method, args ->
            when (method.name) {
                "crashLogger" -> crashLogger
                "experimentManager" -> experimentManager
                "eventLogger" -> defaults(EventLogger::class.java)
                "accountStore" -> accountStore
                "baseBaseOkHttpClient" -> client
                "retrofit" -> retrofit
                // A feature gate reads its experiment through the same defaults.
                else -> featureGate(method.returnType, experimentManager, graph.featureFlagManager(), countryCode)
                    ?: method.invoke(graph, *(args ?: arrayOf()))
            }
        } as AppComponent
        return AppComponent.instance
    }

    private fun featureGate(type: Class<*>, experiments: ExperimentManager, flags: FeatureFlagManager, countryCode: CountryCode): Any? {
        val known = mapOf(ExperimentManager::class.java to experiments, FeatureFlagManager::class.java to flags, CountryCode::class.java to countryCode)
        val constructor = type.constructors.firstOrNull {
            it.parameterTypes.firstOrNull() == ExperimentManager::class.java && it.parameterTypes.all(known::containsKey)
        } ?: return null
        return constructor.newInstance(*constructor.parameterTypes.map(known::getValue).toTypedArray())
    }

    private fun <T> defaults(type: Class<T>): T =
        type.cast(Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, method, _ ->
            if (method.returnType == java.lang.Boolean.TYPE) false else null
        })
}
