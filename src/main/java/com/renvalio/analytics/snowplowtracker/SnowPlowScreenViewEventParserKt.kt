/*
 * Map keys that SnowPlowScreenViewEventParser reads the screen name and id from.
 */
package com.renvalio.analytics.snowplowtracker

const val SCREEN_NAME_KEY = "setName"

const val SCREEN_ID_KEY = "setId"
