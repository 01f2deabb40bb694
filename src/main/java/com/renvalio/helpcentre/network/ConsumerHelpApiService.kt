/*
 * Builds a Retrofit client for the consumer help API and exposes calls for a personalised
 * customisation, article actions, deferred actions and flow steps. Every call runs through one
 * OkHttp client that adds the service's interceptor and a network interceptor logging each
 * exchange to kirk. Callbacks also log timing with logCompletedCall or logFailedCall, measured
 * from SystemClock.elapsedRealtime. fetchCustomisation writes its result into
 * configuration.customisation, which is shared with whatever reads that configuration. Flow and
 * deferred-action results go to listener objects, with fixed negative codes when no HTTP response
 * arrived.
 */
package com.renvalio.helpcentre.network

import android.net.Uri
import android.os.SystemClock
import android.text.TextUtils
import android.util.Log
import android.util.Pair
import arrow.core.Either
import arrow.core.Try
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.jakewharton.retrofit2.adapter.kotlin.coroutines.CoroutineCallAdapterFactory
import com.renvalio.app.prefs.RenvaLioPreferences
import com.renvalio.configuration.CountryCode
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.configuration.network.NetworkConfiguration
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.error.HelpCentreCause
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.model.consumerhelp.Config
import com.renvalio.helpcentre.model.consumerhelp.ConsumeHelpApiFlowResponse
import com.renvalio.helpcentre.model.consumerhelp.Customisation
import com.renvalio.helpcentre.model.consumerhelp.DisplayDataMapper
import com.renvalio.helpcentre.network.listener.CustomisationFlowListener
import com.renvalio.helpcentre.network.listener.CustomisationListener
import com.renvalio.helpcentre.network.listener.DeferredActionListener
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.HttpCallLog
import com.renvalio.logging.CrashLogger
import com.renvalio.logging.Logger
import com.renvalio.utilities.date.gson.Converters
import com.renvalio.utilities.extensions.toLowerCaseString
import kotlinx.coroutines.withContext
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class ConsumerHelpApiService(
    private val countryCode: CountryCode,
    private val renvaLioPreferences: RenvaLioPreferences,
    private val networkConfiguration: NetworkConfiguration,
    private val kirk: Kirk,
    private val configuration: HelpCentreConfiguration,
    private val okHttpClient: OkHttpClient,
    private val crashLogger: CrashLogger,
    private val helpCentreAnalytics: HelpCentreAnalytics,
    private val coroutineContexts: CoroutineContexts
) {

    /**
     * Assigned once in init. The base URL is read from configuration.currentNetworkConfig only at
     * construction, so later config changes do not reach this instance.
     */
    private val kongApi: KongConsumerHelpApi

    init {
        // enableComplexMapKeySerialization makes Gson write maps whose keys are objects as arrays
        // of key/value pairs instead of calling toString on the keys.
        val gson: Gson = Converters.registerAll(GsonBuilder())
            .enableComplexMapKeySerialization()
            .create()

        val apiUrl = configuration.currentNetworkConfig.kongConsumerHelpApiUrl

        // CoroutineCallAdapterFactory lets interface methods return a Deferred, which
        // getArticleCustomisation awaits. Retrofit rejects a base URL whose path does not end in
        // "/".
        kongApi = Retrofit.Builder()
            .addConverterFactory(GsonConverterFactory.create(gson))
            .addCallAdapterFactory(CoroutineCallAdapterFactory())
            .client(createHttpClient())
            .baseUrl(apiUrl)
            .build()
            .create(KongConsumerHelpApi::class.java)
    }

    private fun createHttpClient(): OkHttpClient {
        // newBuilder keeps the injected client's settings, connection pool and dispatcher, and
        // adds interceptors only to this copy.
        val okHttpClient = okHttpClient.newBuilder()
        okHttpClient.addInterceptor(ConsumerHelpApiInterceptor(networkConfiguration, renvaLioPreferences))
        // A network interceptor runs once per actual network exchange, so each redirect or retry
        // produces its own kirk log entry. Response time is receivedResponseAtMillis minus
        // sentRequestAtMillis, e.g. sent at 1000 and received at 1250 gives 250 ms.
        okHttpClient.addNetworkInterceptor(object : Interceptor {
            override fun intercept(chain: Interceptor.Chain): Response {
                val request = chain.request()

                val response = chain.proceed(request)

                val builder = HttpCallLog.Builder()
                    .setHttpMethod(request.method)
                    .setUrl(request.url.toUrl().toString())
                    .setHttpResponseTime(response.receivedResponseAtMillis - response.sentRequestAtMillis)
                    .setHttpStatusCode(response.code)
                    .setNetworkException(response.message)

                kirk.logHttpCall(builder.build())

                return response
            }
        })

        return okHttpClient.build()
    }

    private fun requestCustomisation(orderId: String?,
                                     message: String?,
                                     sessionId: String?,
                                     callback: Callback<Customisation>) {

        // The order differs from this method's parameters: country, orderId, sessionId, then
        // message. fetchCustomisation passes sourceText as sessionId.
        kongApi.customisation(countryCode.toLowerCaseString(), orderId, sessionId, message).enqueue(callback)
    }

    // Splits the url into its path and its query parameters; repeated values are joined with "+".
    private fun parseRequestUrl(url: String): Pair<String, Map<String, String>> {
        // dropLastWhile removes trailing empty pieces, so "steps?" gives one piece and no query
        // parsing. A url with two "?" gives three pieces, and its query is then skipped. Example:
        // "steps/next?id=1&id=2&x=y" gives ("steps/next", {id="1+2", x="y"}).
        val pathSegments = url.split("\\?".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
        val basePath = pathSegments[0]
        val queryTokens = HashMap<String, String>()
        if (pathSegments.size == 2) {
            val uri = Uri.parse(url)
            for (queryName in uri.queryParameterNames) {
                queryTokens[queryName] = TextUtils.join("+", uri.getQueryParameters(queryName))
            }
        }
        return Pair(basePath, queryTokens)
    }

    /**
     * Used when no HTTP response arrived, so no status code is set. The stack trace goes to kirk,
     * and the throwable is also reported to crashLogger.
     */
    private fun logFailedCall(start: Long, request: Request, throwable: Throwable) {
        val httpLogBuilder = HttpCallLog.Builder()
            .setHttpMethod(request.method)
            .setUrl(request.url.toString())
            .setHttpResponseTime(SystemClock.elapsedRealtime() - start)
            .setNetworkException(Log.getStackTraceString(throwable))

        kirk.logHttpCall(httpLogBuilder.build())
        crashLogger.logHandledException(Exception(throwable))
    }

    /**
     * Callers pass response.message(), the HTTP reason phrase, as the response text, not the body.
     */
    private fun logCompletedCall(start: Long, request: Request, statusCode: Int, response: String) {
        val httpLogBuilder = HttpCallLog.Builder()
            .setHttpMethod(request.method)
            .setHttpStatusCode(statusCode)
            .setHttpMethod(request.method)
            .setHttpResponse(response)
            .setUrl(request.url.toString())
            .setHttpResponseTime(SystemClock.elapsedRealtime() - start)

        kirk.logHttpCall(httpLogBuilder.build())
    }

    /**
     * With personalised help off locally, no request is made and the listener is called
     * synchronously with the stored customisation. Otherwise the listener is called later from the
     * Retrofit callback.
     */
    fun fetchCustomisation(orderId: String?, message: String?, orderConfirmation: Boolean, sourceText: String?, customisationListener: CustomisationListener) {
        if (configuration.isPersonalisedHelpEnabled) {
            val start = SystemClock.elapsedRealtime()

            requestCustomisation(orderId, message, sourceText, object : Callback<Customisation> {
                override fun onResponse(call: Call<Customisation>, response: retrofit2.Response<Customisation>) {
                    logCompletedCall(start, call.request(), response.code(), response.message())

                    if (response.isSuccessful) {
                        val customisation = response.body()
                        // The experiment event is sent whenever the body has one, even if the
                        // server then disables personalised help.
                        customisation?.experimentEvent?.let { helpCentreAnalytics.sendExperimentEventData(it) }

                        // A null body also lands in the else branch, so it is treated as
                        // "disabled", not as an error.
                        if (customisation?.config?.isPersonalisedHelpEnabled == true) {
                            // The stored customisation is replaced before the listener runs, so
                            // listeners reading configuration see the new value.
                            configuration.customisation = customisation
                            configuration.sendDataLayerInfo(helpCentreAnalytics, customisation.dataLayer, sourceText, orderConfirmation)
                            customisationListener.onCustomisationLoaded(customisation)
                        } else {
                            configuration.customisation.updateConfig(Config(isPersonalisedHelpEnabled = false))
                            customisationListener.onCustomisationLoaded(configuration.customisation)
                        }
                    } else {
                        // Unlike onFailure, a non-2xx response leaves the stored customisation's
                        // config untouched.
                        crashLogger.logHandledException(Exception("Customisation API fail"))
                        customisationListener.onCustomisationError()
                    }
                }

                override fun onFailure(call: Call<Customisation>, t: Throwable) {
                    logFailedCall(start, call.request(), t)

                    // A transport failure switches personalised help off in the stored
                    // customisation before the listener is told.
                    configuration.customisation.updateConfig(Config(isPersonalisedHelpEnabled = false))
                    customisationListener.onCustomisationError()
                }
            })

        } else {
            customisationListener.onCustomisationLoaded(configuration.customisation)
        }
    }

    /**
     * Runs on the IO context. Any exception while awaiting, including a non-2xx response, becomes
     * CONSUMER_HELP_API_ERROR, and the original cause is not kept.
     */
    suspend fun getArticleCustomisation(articleId: Long): Either<HelpCentreCause, Customisation> =
        withContext(coroutineContexts.io) {
            Try {
                kongApi.getArticleActions(articleId, countryCode.toLowerCaseString()).await()
            }.toEither { HelpCentreCause.CONSUMER_HELP_API_ERROR }
        }

    fun getDeferredAction(url: String, listener: DeferredActionListener) {
        // The url is passed through unparsed, unlike getRequest and postRequest, which split off
        // the query first.
        kongApi.getDeferredAction(url).enqueue(DeferredActionCallback(listener))
    }

    fun getRequest(url: String, listener: CustomisationFlowListener) {
        // Path and query are sent separately, so the query map from parseRequestUrl, with repeated
        // values already joined, is what reaches the server.
        val parsedUrl = parseRequestUrl(url)

        kongApi.get(parsedUrl.first, parsedUrl.second).enqueue(ChapiCallback(listener))
    }

    fun postRequest(url: String, data: Any?, listener: CustomisationFlowListener) {
        val parsedUrl = parseRequestUrl(url)

        // A null payload selects the overload without a request body.
        if (data == null) {
            kongApi.post(parsedUrl.first, parsedUrl.second).enqueue(ChapiCallback(listener))
        } else {
            kongApi.post(parsedUrl.first, parsedUrl.second, data).enqueue(ChapiCallback(listener))
        }
    }

    /**
     * startTime is taken when the callback is constructed, just before enqueue, so logged
     * durations include time waiting in the dispatcher queue.
     */
    inner class ChapiCallback(private val flowListener: CustomisationFlowListener) : Callback<ConsumeHelpApiFlowResponse> {

        private val startTime: Long = SystemClock.elapsedRealtime()

        override fun onFailure(call: Call<ConsumeHelpApiFlowResponse>, throwable: Throwable) {
            Logger.e(throwable)
            logFailedCall(startTime, call.request(), throwable)
            // -512 marks a failure where no HTTP status exists. The listener gets the full stack
            // trace as its message.
            flowListener.onFailure(-512, Log.getStackTraceString(throwable))
        }

        override fun onResponse(call: Call<ConsumeHelpApiFlowResponse>, response: retrofit2.Response<ConsumeHelpApiFlowResponse>) {
            logCompletedCall(startTime, call.request(), response.code(), response.message())

            if (response.isSuccessful) {
                val apiFlowResponse = response.body() ?: run {
                    flowListener.onFailure(response.code(), response.message())
                    return
                }

                // A successful response with an empty body is reported to the listener as a
                // failure above.
                val displayData = DisplayDataMapper.toDisplayData(apiFlowResponse.stepResponse)

                // The step type and modals are forwarded as they came from the response, next to
                // the display data mapped from stepResponse.
                flowListener.onFlowResponse(displayData, apiFlowResponse.stepResponse.type, apiFlowResponse.modals)
            } else {
                flowListener.onFailure(response.code(), response.message())
            }
        }
    }

    /**
     * Same timing approach as ChapiCallback, but failures without a response use code -12.
     */
    inner class DeferredActionCallback(val listener: DeferredActionListener) : Callback<Action> {
        private val startTime: Long = SystemClock.elapsedRealtime()

        override fun onFailure(call: Call<Action>, throwable: Throwable) {
            Logger.e(throwable)
            logFailedCall(startTime, call.request(), throwable)
            listener.onFailure(-12, Log.getStackTraceString(throwable))
        }

        override fun onResponse(call: Call<Action>, response: retrofit2.Response<Action>) {
            logCompletedCall(startTime, call.request(), response.code(), response.message())

            val action = response.body()
            // A 2xx response with no body is reported as a failure with the response's own code,
            // e.g. 204 and its reason phrase.
            if (response.isSuccessful && action != null) {
                listener.onActionResponse(action)
            } else {
                listener.onFailure(response.code(), response.message())
            }
        }
    }
}
