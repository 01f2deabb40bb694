/*
 * Shows toasts from either plain text or a string resource and returns the Toast that was shown.
 * lng and shrt set the long or short duration and go through the matching toast overload, so every
 * non-debug call both shows and returns a toast. The debug overloads accept the same arguments.
 */
package com.renvalio.authorization.ui

import android.content.Context
import android.widget.Toast
import androidx.annotation.StringRes

internal object Toaster {

    /**
     * duration is passed straight to makeText, so it should be Toast.LENGTH_SHORT or
     * Toast.LENGTH_LONG.
     */
    fun toast(context: Context, charSequence: CharSequence, duration: Int): Toast =
        Toast.makeText(context, charSequence, duration).apply { show() }

    fun toast(context: Context, @StringRes resId: Int, duration: Int): Toast =
        Toast.makeText(context, resId, duration).apply { show() }

    // The debug variants below show nothing
    @Suppress("UNUSED_PARAMETER")
    fun debug(context: Context, @StringRes resId: Int, duration: Int) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun debug(context: Context, charSequence: CharSequence, duration: Int) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun debugLong(context: Context, @StringRes resId: Int) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun debugLong(context: Context, charSequence: CharSequence) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun debugShort(context: Context, @StringRes resId: Int) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun debugShort(context: Context, charSequence: CharSequence) {
    }

    @Suppress("UNUSED_PARAMETER")
    fun debugShortThreadSafe(context: Context, charSequence: CharSequence) {
    }

    /**
     * lng means Toast.LENGTH_LONG.
     */
    fun lng(context: Context, @StringRes resId: Int): Toast =
        toast(context, resId, Toast.LENGTH_LONG)

    fun lng(context: Context, charSequence: CharSequence): Toast =
        toast(context, charSequence, Toast.LENGTH_LONG)

    /**
     * shrt means Toast.LENGTH_SHORT.
     */
    fun shrt(context: Context, @StringRes resId: Int): Toast =
        toast(context, resId, Toast.LENGTH_SHORT)

    fun shrt(context: Context, charSequence: CharSequence): Toast =
        toast(context, charSequence, Toast.LENGTH_SHORT)
}
