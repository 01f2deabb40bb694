/*
 * Builds and sends a help-desk ticket, or starts live chat, from the user form, and reports each
 * step through livedata. sendTicketToZendesk posts a sending event, stores the visitor's name and
 * mail on zendeskUserWrapper, and passes the message to the connector with a new callback. That
 * callback logs the request's timing to kirk and posts either a success or an error event.
 * getFeedbackConfiguration supplies the subject, a fixed tag and the extra text that
 * buildAdditionalInfo assembles.
 */
package com.renvalio.helpcentre.ui.userform

import android.os.Build
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.renvalio.error.model.BoomResult
import com.renvalio.helpcentre.ZendeskUserWrapper
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.HttpCallLog
import com.renvalio.utilities.time.TimeProvider
import com.zendesk.sdk.feedback.ZendeskFeedbackConfiguration
import com.zendesk.sdk.feedback.ZendeskFeedbackConnector
import com.zendesk.sdk.model.request.CreateRequest
import com.zendesk.service.ErrorResponse
import com.zendesk.service.ZendeskCallback
import java.util.Locale

class UserInfoViewModel(
    private val zendeskUserWrapper: ZendeskUserWrapper,
    private val helpCentreConfiguration: HelpCentreConfiguration,
    private val kirk: Kirk,
    private val timeProvider: TimeProvider
) : ViewModel() {

    /**
     * Single stream for the form: SendingTicketEvent, TicketSentEvent and StartLivechat arrive as
     * success results, and TicketSentErrorEvent arrives as an error. Values are posted, so they
     * can come from any thread, but postValue keeps only the latest pending value, so two quick
     * posts may reach observers as just the second.
     */
    val livedata = MutableLiveData<BoomResult<UiEvents.Success, UiEvents.Error>>()

    private fun buildAdditionalInfo(): String {
        val builder = StringBuilder()

        val orderWrapper = helpCentreConfiguration.orderWrapper
        if (orderWrapper != null) {
            // Order details, when present, come first, and the fixed lines follow directly with no
            // separator added here.
            builder.append(orderWrapper)
        }

        return builder
            .append("App Version : ").append(helpCentreConfiguration.versionName).append("\n")
            .append("Model : ").append(Build.MODEL).append("\n")
            .append("UID : ").append(timeProvider.currentTimeMillis()).append("\n")
            .toString()
    }

    private fun createTicketCallback() = object : ZendeskCallback<CreateRequest>() {

        // Captured when the callback object is created, which sendTicketToZendesk does just before
        // sendFeedback, so the logged response time covers the whole request.
        val startTime = timeProvider.elapsedRealtime()
        override fun onSuccess(createRequest: CreateRequest) {
            val httpCallLog =
                HttpCallLog.Builder().setHttpMethod(HttpCallLog.RequestMethod.POST)
                    .setHttpStatusCode(200)
                    .setUrl("createZendeskTicket")
                    .setHttpResponseTime(timeProvider.elapsedRealtime() - startTime)
                    .build()
            kirk.logHttpCall(httpCallLog)
            livedata.postValue(BoomResult.success(UiEvents.Success.TicketSentEvent))
        }

        override fun onError(errorResponse: ErrorResponse) {
            val httpCallLog =
                HttpCallLog.Builder().setHttpMethod(HttpCallLog.RequestMethod.POST)
                    .setHttpStatusCode(errorResponse.status)
                    .setUrl(errorResponse.url)
                    .setHttpResponseTime(timeProvider.elapsedRealtime() - startTime)
                    .setNetworkException(
                        String.format(
                            Locale.ROOT, "Reason : %s Response Body : %s Http Error : %s",
                            errorResponse.reason, errorResponse.responseBody,
                            errorResponse.isHTTPError
                        )
                    )
                    .build()
            kirk.logHttpCall(httpCallLog)
            livedata.postValue(BoomResult.error(UiEvents.Error.TicketSentErrorEvent))
        }
    }

    fun getFeedbackConfiguration(requestSubject: String?) =
        object : ZendeskFeedbackConfiguration() {
            // Rebuilt on every call, so the UID line holds the time at which the text is
            // requested.
            override fun getAdditionalInfo(): String {
                return buildAdditionalInfo()
            }

            override fun getRequestSubject(): String? {
                return requestSubject
            }

            override fun getTags(): List<String> {
                return listOf("Android")
            }
        }

    fun sendTicketToZendesk(
        username: String,
        mail: String,
        message: String,
        connector: ZendeskFeedbackConnector
    ) {
        // Posted first so observers can show progress; the outcome event follows later from the
        // callback.
        livedata.postValue(BoomResult.success(UiEvents.Success.SendingTicketEvent))
        zendeskUserWrapper.setVisitorInfo(username, mail)
        connector.sendFeedback(message, null, createTicketCallback())
    }

    fun startLiveChat(username: String, mail: String, message: String) {
        zendeskUserWrapper.setVisitorInfo(username, mail)
        livedata.postValue(BoomResult.success(UiEvents.Success.StartLivechat(message)))
    }
}
