package com.renvalio.app

/**
 * The Application the manifest names. JEBaseApplication boots the IE build on the Dagger graph
 * (AppComponent, then ApplicationComponent), on the environment DebugPreferences names or LIVE.
 */
open class JEApplication : JEBaseApplication()
