package com.renvalio.authorization.api.ravelin

/**
 * The fraud-check device id sent with every token request; null when there is none.
 */
interface RavelinIdProvider {
    val deviceId: String?
}
