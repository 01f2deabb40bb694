/*
 * Defines a file-private log tag equal to TrackingLinearLayoutManager's simple class name.
 */
package com.renvalio.analytics.carousel

private val trackingLayoutManagerTag = TrackingLinearLayoutManager::class.java.simpleName
