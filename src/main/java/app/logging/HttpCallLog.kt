/*
 * Holds the details of one HTTP call for logging. As a data class, its equals, hashCode and copy
 * cover only the constructor properties, not the inherited attributes.
 */
package app.logging

internal data class HttpCallLog(
    val httpMethod: String,
    val httpStatusCode: Int,
    var httpResponse: String? = null,
    var httpRequestBody: String? = null,
    val url: String,
    val httpResponseTime: Long,
    var networkType: String? = null,
    val networkException: String? = null,
    var screenName: String? = null,
    var traceId: String? = null,
    var faultId: String? = null,
    private val grantType: String? = null,
) : AttributeMap()
