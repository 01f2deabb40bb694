package com.renvalio.app

import android.app.Application
import appgraph.AppGraph
import appgraph.ButtonColors
import appgraph.ComponentProvider
import country.CountryCode
import environment.Environment
import launch.DebugChecks
import launch.LaunchConfig

open class JEApplication(
    private val initializer: ButtonColors = ButtonColors(),
    private val packageName: (Application) -> String = { application -> application.packageName },
    private val getDebugFlag: (Application) -> Boolean = { false }
) : Application(),
    ComponentProvider<AppGraph> {

    // This is a getter, so every read calls initializer.build() again instead of returning a
    // stored value.
    override val component: AppGraph
        get() = initializer.build()

    override fun onCreate() {
        super.onCreate()
        // Read once so DebugChecks and LaunchConfig see the same flag; by default it is always
        // false.
        val buildConfigDebug = getDebugFlag(this)
        val isDebug = DebugChecks.isDebug(packageName(this), buildConfigDebug)
        initializer.initialize(
            application = this,
            config = LaunchConfig(
                buildConfigDebug = buildConfigDebug,
                debugMode = isDebug,
                environment = Environment.valueOf("LIVE"),
                countryCode = CountryCode.fromCode("IE")
            ),
            isTesting = true,
            sentryEnabled = false
        )
    }
}
