/*
 * Provides the package's log tag, taken from the tracker's simple class name.
 */
@file:JvmName("AuthApiTrackerKt")

package com.renvalio.authorization.api.tracking

internal val tag = AuthApiTracker::class.java.simpleName
