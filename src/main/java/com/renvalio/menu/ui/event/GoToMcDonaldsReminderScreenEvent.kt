/*
 * A singleton navigation request with no payload for the reminder screen.
 */
package com.renvalio.menu.ui.event

object GoToMcDonaldsReminderScreenEvent : NavigationEvent()
