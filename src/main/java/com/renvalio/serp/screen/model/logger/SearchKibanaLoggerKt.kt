/*
 * Holds the field keys and fixed values that SearchKibanaLogger writes into each record.
 */
@file:JvmName("SearchKibanaLoggerKt")

package com.renvalio.serp.screen.model.logger

internal const val MODULE_KEY = "Module"

internal const val MESSAGE_KEY = "Message"

/**
 * Ends in a space so that an appended error message reads after the module name, e.g. a message of
 * timeout gives SERP timeout.
 */
internal const val MESSAGE_VALUE = "SERP "

internal const val STACK_TRACE_KEY = "StackTrace"

internal const val MODULE_VALUE = "SERP"

internal const val DISPLAYED_RESTAURANTS_EVENT_NAME = "Number of restaurants displayed to a user"

internal const val DISPLAYED_RESTAURANTS_FIELD_NAME = "DisplayedRestaurants"

internal const val DISPLAYED_SUGGESTIONS_EVENT_NAME = "Number of suggestions displayed to a user"

internal const val DISPLAYED_SUGGESTIONS_FIELD_NAME = "DisplayedSuggestions"

internal const val GO_BACK_HOME_EVENT_NAME = "GoBackToHomeScreen"

internal const val GO_TO_MENU_EVENT_NAME = "GoToMenuScreen"

internal const val RESPONSE_PARSING_ERROR_EVENT = "ResponseParsingError"
