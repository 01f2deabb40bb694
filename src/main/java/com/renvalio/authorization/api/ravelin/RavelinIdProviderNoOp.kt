package com.renvalio.authorization.api.ravelin

/**
 * Used while the RAVELIN flag is off: no device id is sent.
 */
class RavelinIdProviderNoOp : RavelinIdProvider {
    override val deviceId: String? = null
}
