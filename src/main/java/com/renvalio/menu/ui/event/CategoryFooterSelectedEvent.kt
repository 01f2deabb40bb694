/*
 * A data-free singleton UI event for the category footer; all uses share one instance.
 */
package com.renvalio.menu.ui.event

object CategoryFooterSelectedEvent : UiEvent()
