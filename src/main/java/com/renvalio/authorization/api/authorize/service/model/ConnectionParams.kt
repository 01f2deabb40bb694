/*
 * Builds the form fields and the Basic authorization header for a token request from one set of
 * credentials. The constructor does all the work: it writes into a shared string map through
 * delegated properties. It always sets scope and acr_values, then lets applyCredentials pick a
 * client ID/secret pair and the grant fields for the credential type. Callers read authorization
 * and recaptchaAnswer, which are separate from the body, and use toMap for the form body. Fields
 * that a credential type never writes are absent from the map rather than empty.
 */
package com.renvalio.authorization.api.authorize.service.model

import android.util.Base64
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.util.ACRValuesBuilder
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import org.json.JSONObject

internal class ConnectionParams(
    credentials: Credentials,
    private val dynamicConfig: DynamicConfig,
    countryCode: CountryCode,
    installationId: String,
    ravelinDeviceId: String?,
    private val params: MutableMap<String, String> = HashMap<String, String>(5)
) {

    /**
     * Every branch of applyCredentials replaces this empty default.
     */
    var authorization: String = ""

    /**
     * Only the two password-grant branches assign this, so it stays null for social, OTAC and
     * refresh credentials.
     */
    var recaptchaAnswer: String? = null

    /**
     * Each property name is used as its map key, so these names are the exact form field names
     * sent; renaming one changes the request body.
     */
    private var scope by params
    private var grant_type by params
    private var username by params
    private var password by params
    private var acr_values by params
    private var refresh_token by params
    private var assertion by params

    /**
     * dynamicConfig is a constructor property, so it is already available to both steps below.
     */
    init {
        scope = SCOPE
        acr_values = buildAcrValues(
            countryCode = countryCode,
            deviceType = dynamicConfig.deviceType,
            deviceModel = dynamicConfig.deviceModel,
            installationId = installationId,
            ravelinDeviceId = ravelinDeviceId
        )
        applyCredentials(credentials)
    }

    /**
     * checkNotNull throws IllegalStateException with the given message when either value is
     * missing. For example, "id" and "secret" become "Basic aWQ6c2VjcmV0".
     */
    private fun buildBasicAuthorization(clientId: String?, clientSecret: String?): String {
        checkNotNull(clientId) {
            "Client ID is required for authorization connection (check your AndroidManifest.xml"
        }
        checkNotNull(clientSecret) {
            "Client Secret is required for authorization connection (check your AndroidManifest.xml"
        }

        val authStr = "$clientId:$clientSecret"
        // NO_WRAP keeps the encoded text on one line; a line break inside a header value would
        // break the header.
        return "Basic ".plus(Base64.encodeToString(authStr.toByteArray(), Base64.NO_WRAP))
    }

    /**
     * The tenant goes in as plain text, while the device description goes in as a JSON string with
     * base64Encode set.
     */
    private fun buildAcrValues(
        countryCode: CountryCode,
        deviceType: String?,
        deviceModel: String?,
        installationId: String?,
        ravelinDeviceId: String?
    ) = ACRValuesBuilder().apply {
        put(KEY_TENANT, countryCode.toString())
        // In org.json, putting a null value removes the key, so a missing type, model or
        // installation ID is left out of the device JSON.
        val jsonDevice = JSONObject()
            .put(KEY_DEVICE_TYPE, deviceType)
            .put(KEY_DEVICE_NAME, deviceModel)
            .put(KEY_DEVICE_ID, installationId)
        val device = jsonDevice.toString()
        put(KEY_DEVICE, device, base64Encode = true)

        // Only add the deviceId if we have one
        if ((ravelinDeviceId?.length ?: 0) > 0)
            put(KEY_RAVELIN_DEVICE_ID, ravelinDeviceId!!)
    }.build()

    private fun applyCredentials(credentials: Credentials) {
        // Password logins use the native client, social and OTAC logins use their own clients with
        // a grant type and assertion taken from the credential, and each refresh variant reuses
        // its login's client with the refresh_token grant.
        when (credentials) {
            is Credentials.AccountDetails -> {
                authorization = buildBasicAuthorization(
                    clientId = dynamicConfig.nativeClientId,
                    clientSecret = dynamicConfig.nativeClientSecret
                )
                recaptchaAnswer = credentials.challengeAnswer
                grant_type = GRANT_TYPE_PASSWORD
                username = credentials.emailAddress
                password = credentials.password
            }

            is Credentials.RenvaLioLogin -> {
                authorization = buildBasicAuthorization(
                    clientId = dynamicConfig.nativeClientId,
                    clientSecret = dynamicConfig.nativeClientSecret
                )
                recaptchaAnswer = credentials.challengeAnswer
                grant_type = GRANT_TYPE_PASSWORD
                username = credentials.loginEmail
                password = credentials.loginPassword
            }

            is Credentials.SocialLogin -> {
                authorization = buildBasicAuthorization(
                    clientId = dynamicConfig.socialClientId,
                    clientSecret = dynamicConfig.socialClientSecret
                )
                grant_type = credentials.grantType.value
                assertion = credentials.assertion
            }

            is Credentials.OtacLogin -> {
                authorization = buildBasicAuthorization(
                    clientId = dynamicConfig.otacClientId,
                    clientSecret = dynamicConfig.otacClientSecret
                )
                grant_type = credentials.grantType.value
                assertion = credentials.assertion
            }

            is Credentials.Refresh.RenvaLioLogin -> {
                authorization = buildBasicAuthorization(
                    clientId = dynamicConfig.nativeClientId,
                    clientSecret = dynamicConfig.nativeClientSecret
                )
                grant_type = GRANT_TYPE_REFRESH_TOKEN
                refresh_token = credentials.refreshToken
            }

            is Credentials.Refresh.SocialLogin -> {
                authorization = buildBasicAuthorization(
                    clientId = dynamicConfig.socialClientId,
                    clientSecret = dynamicConfig.socialClientSecret
                )
                grant_type = GRANT_TYPE_REFRESH_TOKEN
                refresh_token = credentials.refreshToken
            }

            is Credentials.Refresh.OtacLogin -> {
                authorization = buildBasicAuthorization(
                    clientId = dynamicConfig.otacClientId,
                    clientSecret = dynamicConfig.otacClientSecret
                )
                grant_type = GRANT_TYPE_REFRESH_TOKEN
                refresh_token = credentials.refreshToken
            }
        }
    }

    /**
     * Returns the backing map itself, typed as read-only, rather than a copy.
     */
    fun toMap(): Map<String, String> = params

    companion object {
        /**
         * Space-separated scope values, sent the same for every credential type.
         */
        const val SCOPE = "openid mobile_scope offline_access"
        const val GRANT_TYPE_PASSWORD = "password"
        const val GRANT_TYPE_REFRESH_TOKEN = "refresh_token"

        const val KEY_TENANT = "tenant"
        const val KEY_DEVICE = "device"
        /**
         * Keys from KEY_DEVICE_NAME to KEY_DEVICE_TYPE live inside the device JSON, not at the top
         * level of acr_values.
         */
        const val KEY_DEVICE_NAME = "DeviceName"
        const val KEY_DEVICE_ID = "DeviceId"
        const val KEY_DEVICE_TYPE = "DeviceType"
        const val KEY_RAVELIN_DEVICE_ID = "deviceId"
    }
}
