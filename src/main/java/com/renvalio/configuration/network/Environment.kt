package com.renvalio.configuration.network

import java.util.Locale

/**
 * The backend the app talks to. The debug screen stores the chosen name in DebugPreferences.
 */
enum class Environment {
    LIVE,
    STAGING,
    LOCAL;

    /**
     * The name the logging service files entries under, e.g. "live".
     */
    fun getValue(): String = name.lowercase(Locale.US)

    companion object {
        /**
         * The environment named [name], or [default] when the name is null or names none.
         */
        @JvmStatic
        fun environmentOrDefault(name: String?, default: Environment): Environment =
            values().firstOrNull { it.name == name } ?: default
    }
}
