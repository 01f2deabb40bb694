/*
 * Turns address screen events into analytics events. The screen state is fixed per tracker and
 * picks the screen name and event action. track maps each event kind to one or two logged events,
 * built as either Screen or SimpleV2 events.
 */
package com.renvalio.addressbook.ui.address.tracking

import com.renvalio.addressbook.ui.address.ScreenState
import com.renvalio.addressbook.ui.address.tracking.AddressTrackingEvent.Cancel
import com.renvalio.addressbook.ui.address.tracking.AddressTrackingEvent.DeleteError
import com.renvalio.addressbook.ui.address.tracking.AddressTrackingEvent.DeleteSuccess
import com.renvalio.addressbook.ui.address.tracking.AddressTrackingEvent.Error
import com.renvalio.addressbook.ui.address.tracking.AddressTrackingEvent.HelpPostCode
import com.renvalio.addressbook.ui.address.tracking.AddressTrackingEvent.ScreenView
import com.renvalio.addressbook.ui.address.tracking.AddressTrackingEvent.Success
import com.renvalio.addressbook.ui.address.tracking.AddressTrackingEvent.ValidationError
import com.renvalio.addressbook.ui.common.exhaustive
import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import com.renvalio.configuration.coroutines.ApplicationScope
import com.renvalio.configuration.coroutines.CoroutineContexts
import com.renvalio.logging.logDebug
import kotlinx.coroutines.launch

// The class itself provides the log tag used by logDebug
class AddressScreenTracker(
    private val eventLogger: EventLogger,
    private val applicationScope: ApplicationScope,
    private val coroutineContexts: CoroutineContexts,
    private val screenState: ScreenState
) : () -> String by ({ "AddressScreenTracker" }) {

    // AddAndPrepopulate gets its own screen name but reuses the add action. For example, Edit
    // gives ("/address_book/edit_address", "form_edit_address").
    private fun resolveScreenNames(screenState: ScreenState): Pair<String, String> =
        when (screenState) {
            is ScreenState.Add -> Pair(SCREEN_NAME_ADD, EVENT_ACTION_ADD)
            is ScreenState.Edit -> Pair(SCREEN_NAME_EDIT, EVENT_ACTION_EDIT)
            is ScreenState.AddAndPrepopulate -> Pair(
                SCREEN_NAME_PREPOPULATE,
                EVENT_ACTION_ADD
            )
        }

    // Screen events carry only the type and the screen name, with no category, action or label.
    private fun trackScreenView(screenName: String) {
        eventLogger.logEvent(
            TrackingEvent.builder().apply {
                setType(TYPE_SCREEN)
                addData("screenName", screenName)
            }.build()
        )
    }

    // Every simple event carries the same four data fields, and the category is always
    // "engagement"; only the screen name, action and label vary.
    private fun trackSimpleEvent(screenName: String, eventAction: String, eventLabel: String) {
        eventLogger.logEvent(
            TrackingEvent.builder().apply {
                setType(TYPE_SIMPLE)
                addData("screenName", screenName)
                addData("eventCategory", EVENT_CATEGORY)
                addData("eventAction", eventAction)
                addData("eventLabel", eventLabel)
            }.build()
        )
    }

    fun track(event: AddressTrackingEvent) {
        // The logging runs in a coroutine launched on the application scope with the io context,
        // so track returns before any event is sent.
        applicationScope.launch(coroutineContexts.io) {

            val screenName: String
            val eventAction: String

            // The pair is resolved on each call, but since screenState never changes it yields the
            // same values every time.
            resolveScreenNames(screenState).let {
                screenName = it.first
                eventAction = it.second
            }

            when (event) {
                is ScreenView -> {
                    trackScreenView(screenName)
                    // A screen view logs two events: the Screen event with the specific screen
                    // name, then a start event under the root name. For Add these are
                    // "/address_book/add_address" and "/address_book" with "form_add_address" and
                    // "start".
                    trackSimpleEvent(
                        screenName = SCREEN_NAME_ROOT,
                        eventAction = eventAction,
                        eventLabel = EVENT_LABEL_START
                    )
                }
                is HelpPostCode -> trackSimpleEvent(
                    screenName,
                    eventAction,
                    EVENT_LABEL_HELP_POSTCODE
                )
                is Success -> trackSimpleEvent(
                    screenName,
                    eventAction,
                    EVENT_LABEL_SUCCESS
                )
                is Error -> trackSimpleEvent(
                    screenName,
                    eventAction,
                    EVENT_LABEL_API_ERROR
                )
                is Cancel -> trackSimpleEvent(
                    screenName,
                    eventAction,
                    EVENT_LABEL_CANCEL
                )
                is ValidationError -> trackSimpleEvent(
                    screenName,
                    eventAction,
                    event.errorMessage
                )
                is DeleteSuccess -> trackSimpleEvent(
                    screenName,
                    EVENT_ACTION_DELETE,
                    EVENT_LABEL_SUCCESS
                )
                is DeleteError -> trackSimpleEvent(
                    screenName,
                    EVENT_ACTION_DELETE,
                    EVENT_LABEL_API_ERROR
                )
            }.exhaustive
            // This runs after the event or events have been handed to the logger.
            logDebug { "Logging event $event" }
        }
    }

    // The labels "success" and "error_api_failure" are shared by the form and delete actions; only
    // the action tells them apart.
    companion object {
        const val SCREEN_NAME_ADD = "/address_book/add_address"
        const val SCREEN_NAME_PREPOPULATE = "/address_book/add_address_prefilled"
        const val SCREEN_NAME_EDIT = "/address_book/edit_address"
        const val SCREEN_NAME_ROOT = "/address_book"

        const val EVENT_ACTION_EDIT = "form_edit_address"
        const val EVENT_ACTION_ADD = "form_add_address"

        const val EVENT_CATEGORY = "engagement"

        const val EVENT_LABEL_START = "start"
        const val EVENT_LABEL_CANCEL = "cancel"
        const val EVENT_LABEL_SUCCESS = "success"
        const val EVENT_LABEL_HELP_POSTCODE = "click_help_postcode"
        const val EVENT_LABEL_API_ERROR = "error_api_failure"

        const val EVENT_ACTION_DELETE = "form_delete_address"


        const val TYPE_SIMPLE = "SimpleV2"
        const val TYPE_SCREEN = "Screen"
    }
}
