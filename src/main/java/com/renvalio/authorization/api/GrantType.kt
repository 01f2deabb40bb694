/*
 * Pairs each login grant kind with its fixed string value.
 */
package com.renvalio.authorization.api

enum class GrantType(val value: String) {
    Facebook("fbToken"),
    Google("Google"),
    Guest("otac")
}
