/*
 * Sets up Snow Plow tracking from a context, user id and user agent.
 */
package com.renvalio.analytics.snowplowtracker

import android.content.Context

interface SnowPlowInitializer {

    fun initSnowPlow(context: Context, userId: String?, userAgent: String?)
}
