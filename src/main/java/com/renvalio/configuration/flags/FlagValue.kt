package com.renvalio.configuration.flags

/**
 * A flag's state for one country. DISABLED means the country has no entry of its own.
 */
enum class FlagValue {
    TRUE,
    FALSE,
    DISABLED
}
