package com.renvalio.menu.ui.adapter

/**
 * Thrown by the menu adapters for a view type they have no holder for.
 */
object UnknownViewHolderException : IllegalArgumentException("Unknown view holder type")
