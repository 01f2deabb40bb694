/*
 * Supplies the path root, authorization header and form fields for a token request.
 */
package com.renvalio.authorization.api.kong.service.model.request

interface ClientRequestParams {
    fun getAuthorisation(): String
    fun getPathRoot(): String
    fun getFieldMapParams(): HashMap<String, String>
}
