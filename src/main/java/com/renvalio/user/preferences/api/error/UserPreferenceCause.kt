package com.renvalio.user.preferences.api.error

/**
 * Why updating the user's preferences failed; the id goes into the logged exception's message.
 */
enum class UserPreferenceCause(val id: Int) {
    ERROR_UPDATING_PREFERENCES_INTL(60000),
    ERROR_UPDATING_PREFERENCES_UK(60001)
}
