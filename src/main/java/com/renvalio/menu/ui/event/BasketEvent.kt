/*
 * A data-free singleton item-selector event, so every use shares one instance.
 */
package com.renvalio.menu.ui.event

object BasketEvent : ItemSelectorUiEvent()
