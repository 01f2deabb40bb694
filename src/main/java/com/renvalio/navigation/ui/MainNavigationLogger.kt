/*
 * Sends navigation-drawer analytics through the injected EventLogger, with one method per user
 * action. Each method builds a TrackingEvent from a type and key-value data and logs it at once.
 * The methods share no state and can be called in any order.
 */
package com.renvalio.navigation.ui

import com.renvalio.analytics.EventLogger
import com.renvalio.analytics.events.TrackingEvent
import javax.inject.Inject

class MainNavigationLogger @Inject constructor(
    val eventLogger: EventLogger
) {

    /**
     * Logs a Screen-type event instead of SIMPLE_EVENT, so opening the drawer is recorded as a
     * screen view.
     */
    fun navDrawerOpened() =
        eventLogger.logEvent(
            TrackingEvent.builder()
                .setType("Screen")
                .addData("screen", "/navigation")
                .build()
        )

    /**
     * The caller's item name goes into eventExtra, so the caller decides how drawer items are told
     * apart.
     */
    fun navItemClicked(itemName: String) =
        eventLogger.logEvent(
            TrackingEvent.builder()
                .setType(SIMPLE_EVENT)
                .addData("eventAction", "sidebar_link_clicked")
                .addData("eventExtra", itemName)
                .build()
        )

    /**
     * Login and logout differ only in eventExtra, and both report the settings screen.
     */
    fun loginNavClicked() =
        eventLogger.logEvent(
            TrackingEvent.builder()
                .setType(SIMPLE_EVENT)
                .addData("screen", "/settings")
                .addData("eventAction", "tap")
                .addData("eventExtra", "login")
                .build()
        )

    fun logoutNavClicked() =
        eventLogger.logEvent(
            TrackingEvent.builder()
                .setType(SIMPLE_EVENT)
                .addData("screen", "/settings")
                .addData("eventAction", "tap")
                .addData("eventExtra", "logout")
                .build()
        )

    /**
     * Only this method adds an eventCategory and uses a descriptive eventAction instead of tap.
     */
    fun offersNavClicked() =
        eventLogger.logEvent(
            TrackingEvent.builder()
                .setType(SIMPLE_EVENT)
                .addData("eventCategory", "engagement")
                .addData("screen", "/account/offers")
                .addData("eventAction", "Navigation menu")
                .addData("eventExtra", "offers")
                .build()
        )

    fun helpNavClicked() =
        eventLogger.logEvent(
            TrackingEvent.builder()
                .setType(SIMPLE_EVENT)
                .addData("screen", "/help")
                .addData("eventAction", "tap")
                .addData("eventExtra", "contact")
                .build()
        )
}
