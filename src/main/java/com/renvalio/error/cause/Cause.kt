package com.renvalio.error.cause

import androidx.annotation.StringRes

/**
 * Why a screen shows an error or empty state: an id for tracking, and the title and description
 * shown to the user.
 */
interface Cause {
    fun getId(): Int

    @StringRes
    fun getTitle(): Int

    @StringRes
    fun getDescription(): Int
}
