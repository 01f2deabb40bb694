/*
 * Placeholder params that return fixed strings and a new empty field map on each call.
 */
package com.renvalio.authorization.api.kong.service.model.request

class FakeRequestParams : ClientRequestParams {
    override fun getAuthorisation() = "NOOP"
    override fun getFieldMapParams() = HashMap<String, String>()
    override fun getPathRoot() = "NOOP"
}
