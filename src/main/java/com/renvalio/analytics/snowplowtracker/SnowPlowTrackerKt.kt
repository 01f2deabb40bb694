/*
 * Emitter endpoint and session timeouts read by SnowPlowTracker.initSnowPlow.
 */
package com.renvalio.analytics.snowplowtracker

internal const val HOST = "analytics.example"

internal const val POST_PATH = "realtime-events"

internal const val MAX_FOREGROUND_BACKGROUND_TIME = 2700L
