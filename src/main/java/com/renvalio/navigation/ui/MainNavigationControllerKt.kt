/*
 * Holds the tracking event type shared by the navigation logging calls.
 */
package com.renvalio.navigation.ui

internal const val SIMPLE_EVENT = "Simple"
