/*
 * Holds the bundle key that newInstance writes and addFilteredPreferences reads.
 */
@file:JvmName("FeatureFlagFragmentKt")

package com.renvalio.configuration.flags.feature

internal const val FRAGMENT_ARGUMENT = "fragment_argument"
