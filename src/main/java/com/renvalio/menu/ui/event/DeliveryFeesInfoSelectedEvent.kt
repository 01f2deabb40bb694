/*
 * A data-free singleton UI event for selecting the delivery fees info.
 */
package com.renvalio.menu.ui.event

object DeliveryFeesInfoSelectedEvent : UiEvent()
