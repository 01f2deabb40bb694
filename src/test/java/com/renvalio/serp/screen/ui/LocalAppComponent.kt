package com.renvalio.serp.screen.ui

import android.app.Application
import com.renvalio.authorization.api.user.TokenUserDetailsProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.network.Environment
import com.renvalio.di.AppComponent
import com.renvalio.logging.CrashLogger
import com.renvalio.network.AuthStateProvider
import com.squareup.otto.Bus
import com.squareup.otto.ThreadEnforcer
import java.lang.reflect.Proxy

/**
 * The app's own graph on the LOCAL environment, whose services all go to the stand-in backend.
 * Its crash logger is set to one that logs nothing before anything asks for it: the real one
 * wants Crashlytics, which is not set up under Robolectric.
 */
fun localAppComponent(application: Application): AppComponent {
    val graph = AppComponent.initAppComponent(
        application,
        AuthStateProvider.NOOP,
        TokenUserDetailsProvider { null },
        CountryCode.UK,
        Environment.environmentOrDefault("LOCAL", Environment.LIVE),
        Bus(ThreadEnforcer.ANY),
        false,
        true
    )
    val crashLogger = Proxy.newProxyInstance(AppComponent::class.java.classLoader, arrayOf(CrashLogger::class.java)) { _, _, _ -> null }
    val provider = graph.javaClass.getDeclaredField("crashLoggerProvider").apply { isAccessible = true }.get(graph)
    provider.javaClass.getDeclaredField("instance").apply { isAccessible = true }.set(provider, crashLogger)
    return graph
}

