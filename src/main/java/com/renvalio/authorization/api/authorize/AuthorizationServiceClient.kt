/*
 * Sends a set of credentials to the authorization service and turns the HTTP outcome into a
 * ConnectResult. The connect method builds the request parameters on the IO context, encodes any
 * recaptcha answer, enqueues the Retrofit call with a ConnectCallback, and suspends until that
 * callback resumes it with a result. ConnectCallback maps each status code to one result variant,
 * reading the WWW-Authenticate header and the converted error body to tell a challenge apart from
 * other failures. Every result produced from an HTTP response carries the response's conversation
 * id.
 */
package com.renvalio.authorization.api.authorize

import android.util.Base64
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.authorization.api.ConnectResult
import com.renvalio.authorization.api.ConnectResult.Challenge
import com.renvalio.authorization.api.ConnectResult.Error
import com.renvalio.authorization.api.ConnectResult.IncapsulaBlockError
import com.renvalio.authorization.api.ConnectResult.InvalidCredentials
import com.renvalio.authorization.api.ConnectResult.RefreshTokenExpired
import com.renvalio.authorization.api.ConnectResult.TooManyConnections
import com.renvalio.authorization.api.ConnectResult.UnknownError
import com.renvalio.authorization.api.Credentials
import com.renvalio.authorization.api.authorize.service.AuthorizationService
import com.renvalio.authorization.api.authorize.service.model.AuthorizationResponse
import com.renvalio.authorization.api.authorize.service.model.ConnectionParams
import com.renvalio.authorization.api.ravelin.RavelinIdProvider
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.DynamicConfig
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.network.conversationId
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.withContext
import okhttp3.ResponseBody
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Converter
import retrofit2.Response

@Suppress("MagicNumber")
open class AuthorizationServiceClient constructor(
    internal val countryCode: CountryCode,
    internal val service: AuthorizationService,
    internal val responseBodyConverter: Converter<ResponseBody, AuthorizationResponse>,
    internal val dynamicConfig: DynamicConfig,
    internal val preferences: RenvaLioPreferences,
    internal val ravelinIdProvider: RavelinIdProvider,
    private val coroutineContexts: CoroutineContexts
) {
    /**
     * HTTP_TOO_MANY_CONNECTIONS is used as a case label in ConnectCallback, and ANONYMOUS is sent
     * when no installation id is stored.
     */
    companion object {
        const val HTTP_TOO_MANY_CONNECTIONS = 429
        const val ANONYMOUS = "ANONYMOUS"
    }

    /**
     * Selects the first path argument for service.connect: UK gives "identity", and every other
     * country gives "auth".
     */
    internal fun getAuthPathPrefix(): String =
        when (countryCode) {
            CountryCode.UK -> "identity"
            else -> "auth"
        }

    /**
     * Retrofit callback that calls the callback exactly once per request, from either onResponse
     * or onFailure; credentials are echoed into every result.
     */
    class ConnectCallback(
        val callback: (ConnectResult) -> Unit,
        val credentials: Credentials,
        private val responseBodyConverter: Converter<ResponseBody, AuthorizationResponse>
    ) :
        Callback<AuthorizationResponse> {
        override fun onResponse(
            call: Call<AuthorizationResponse>,
            response: Response<AuthorizationResponse>
        ) {
            // Parsed before the switch, but only the 401 branch uses it, and only to check whether
            // the header is present.
            val header = WWWAuthHeader.parse(response)

            when (response.code()) {
                200 -> { // SUCCESS
                    val authorizationResponse = response.body()!!
                    // isNewUser is true only when the request was made with AccountDetails
                    // credentials.
                    callback(
                        ConnectResult.Success(
                            credentials,
                            authorizationResponse.accessToken,
                            authorizationResponse.refreshToken,
                            authorizationResponse.expiresIn,
                            isNewUser = credentials is Credentials.AccountDetails,
                            conversationId = response.conversationId()
                        )
                    )
                }

                // A Challenge needs both a WWW-Authenticate header and a non-null challengeHtml in
                // the error body; if either is missing, the result is UnknownError.
                401 -> { // CHALLENGE
                    if (header != null) {
                        val challengeHtml = response.errorBody()?.let {
                            // A body that fails to convert is treated like a missing body rather
                            // than letting the exception escape the callback.
                            runCatching { responseBodyConverter.convert(it) }.getOrNull()
                        }?.challengeHtml
                        if (challengeHtml != null) {
                            callback(
                                Challenge(
                                    credentials,
                                    challengeHtml,
                                    response.conversationId()
                                )
                            )
                        } else {
                            callback(UnknownError(credentials, conversationId = response.conversationId()))
                        }
                    } else {
                        callback(UnknownError(credentials, conversationId = response.conversationId()))
                    }
                }

                // A 400 on a refresh means the refresh token is no longer accepted, so the error
                // body is not inspected.
                400 -> { // UNAUTHORIZED
                    if (credentials is Credentials.Refresh) {
                        callback(RefreshTokenExpired(credentials, response.conversationId()))
                    } else {
                        var challenge: ConnectResult? = null
                        response.errorBody()?.also {
                            // Unlike the 401 branch, an empty challengeHtml is ignored here, so an
                            // empty string falls through to InvalidCredentials.
                            runCatching { responseBodyConverter.convert(it) }.onSuccess { authorizationResponse ->

                                if (authorizationResponse?.challengeHtml.isNullOrEmpty().not()) {
                                    challenge = Challenge(
                                        credentials,
                                        authorizationResponse!!.challengeHtml!!,
                                        response.conversationId()
                                    )
                                }
                            }
                        }

                        // If the body is missing, fails to convert, or has no challenge, the
                        // result is InvalidCredentials.
                        challenge?.also {
                            callback(it)
                        } ?: callback(InvalidCredentials(credentials, response.conversationId()))
                    }
                }

                HTTP_TOO_MANY_CONNECTIONS -> {
                    callback(TooManyConnections(credentials, conversationId = response.conversationId()))
                }

                // Every 403 is reported as IncapsulaBlockError, whatever the body contains.
                403 -> {
                    callback(IncapsulaBlockError(credentials, conversationId = response.conversationId()))
                }

                else -> {
                    callback(UnknownError(credentials, conversationId = response.conversationId()))
                }
            }
        }

        /**
         * Transport failures, such as no connection or a timeout, carry the throwable and no
         * conversation id, because there is no response.
         */
        override fun onFailure(call: Call<AuthorizationResponse>, t: Throwable) {
            callback(Error(credentials, t))
        }
    }

    /**
     * Runs the whole request on the IO context and returns whichever result ConnectCallback
     * produces.
     */
    open suspend fun connect(credentials: Credentials): ConnectResult = withContext(coroutineContexts.io) {

        val connectionParams = ConnectionParams(
            credentials,
            dynamicConfig,
            countryCode,
            preferences.installationId ?: ANONYMOUS,
            ravelinIdProvider.deviceId
        )

        // A null or empty answer sends null. Otherwise the answer's US-ASCII bytes are Base64
        // encoded without line breaks, so "ab" becomes "YWI=".
        val recaptchaAnswer = connectionParams.recaptchaAnswer?.takeIf { it.isNotEmpty() }?.let { answer ->
            Base64.encodeToString(answer.toByteArray(Charsets.US_ASCII), Base64.NO_WRAP)
        }

        // Suspends until the enqueued call reports back; the lambda resumes the coroutine with the
        // mapped result.
        suspendCancellableCoroutine { cont ->
            service.connect(
                getAuthPathPrefix(),
                connectionParams.authorization,
                recaptchaAnswer,
                connectionParams.toMap()
            ).enqueue(
                ConnectCallback({ result -> cont.resume(result) }, credentials, responseBodyConverter)
            )
        }
    }
}
