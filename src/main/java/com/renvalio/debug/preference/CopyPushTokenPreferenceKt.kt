/*
 * Summary truncation limit and placeholder text used by CopyPushTokenPreference.
 */
package com.renvalio.debug.preference

internal const val MaxTokenLength = 128
internal const val NoTokenDefault = "No push token to display, try to login"
