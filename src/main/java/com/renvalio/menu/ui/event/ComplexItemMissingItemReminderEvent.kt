/*
 * A data-free singleton item-selector event; every use shares the same instance.
 */
package com.renvalio.menu.ui.event

object ComplexItemMissingItemReminderEvent : ItemSelectorUiEvent()
