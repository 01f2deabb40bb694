/*
 * Builds one structured log record per event for this module and hands it to Kirk. Every record
 * first gets the module field set to the shared module value. It then gets a message field naming
 * the event and, where relevant, a count field or a stack trace field. Field keys and values come
 * from the constants in the same package.
 */
package com.renvalio.serp.screen.model.logger

import android.util.Log
import com.renvalio.kirk.Kirk
import com.renvalio.kirk.logs.CaptainsLog
import javax.inject.Inject

class SearchKibanaLogger @Inject constructor(private val kirk: Kirk) {

    fun sendBusinessLogicErrorLog(error: Throwable) {
        val log = CaptainsLog().apply {
            fields[MODULE_KEY] = MODULE_VALUE
            // The message is the prefix plus the throwable's message; a null message is appended
            // as the text null.
            fields[MESSAGE_KEY] = MESSAGE_VALUE + error.message
            fields[STACK_TRACE_KEY] = Log.getStackTraceString(error)
        }
        kirk.log(log)
    }

    fun sendDisplayedRestaurantsNumberLog(renderedRestaurantsNumber: Int) {
        val log = CaptainsLog().apply {
            fields[MODULE_KEY] = MODULE_VALUE
            fields[MESSAGE_KEY] = DISPLAYED_RESTAURANTS_EVENT_NAME
            // The count is stored as an Int, not as a string.
            fields[DISPLAYED_RESTAURANTS_FIELD_NAME] = renderedRestaurantsNumber
        }
        kirk.log(log)
    }

    fun sendDisplayedSuggestionsNumberLog(renderedSuggestionsNumber: Int) {
        val log = CaptainsLog().apply {
            fields[MODULE_KEY] = MODULE_VALUE
            fields[MESSAGE_KEY] = DISPLAYED_SUGGESTIONS_EVENT_NAME
            fields[DISPLAYED_SUGGESTIONS_FIELD_NAME] = renderedSuggestionsNumber
        }
        kirk.log(log)
    }

    fun sendGoBackToHomeLog() {
        val log = CaptainsLog().apply {
            fields[MODULE_KEY] = MODULE_VALUE
            fields[MESSAGE_KEY] = GO_BACK_HOME_EVENT_NAME
        }
        kirk.log(log)
    }

    fun sendGoToMenuLog() {
        val log = CaptainsLog().apply {
            fields[MODULE_KEY] = MODULE_VALUE
            fields[MESSAGE_KEY] = GO_TO_MENU_EVENT_NAME
        }
        kirk.log(log)
    }

    fun sendResponseParsingErrorLog(error: Throwable) {
        val log = CaptainsLog().apply {
            fields[MODULE_KEY] = MODULE_VALUE
            fields[MESSAGE_KEY] = RESPONSE_PARSING_ERROR_EVENT
            fields[STACK_TRACE_KEY] = Log.getStackTraceString(error)
        }
        kirk.log(log)
    }

    /**
     * Sends one record for each string in the set, with the string stored in the stack trace
     * field; an empty set sends nothing.
     */
    fun sendResponseParsingErrorLog(parsingErrors: Set<String>) {
        parsingErrors.forEach {
            val log = CaptainsLog().apply {
                fields[MODULE_KEY] = MODULE_VALUE
                fields[MESSAGE_KEY] = RESPONSE_PARSING_ERROR_EVENT
                fields[STACK_TRACE_KEY] = it
            }
            kirk.log(log)
        }
    }
}
