/*
 * Creates and immediately shows Android toasts from either text or a string resource id, returning
 * the shown Toast to the caller. The lng and shrt overloads only choose Toast.LENGTH_LONG or
 * Toast.LENGTH_SHORT and pass through to the two toast overloads, which do the real work.
 */
package com.renvalio.debug.logging

import android.annotation.SuppressLint
import android.content.Context
import android.widget.Toast

/**
 * The lng, shrt and toast functions show a toast; the debug functions do nothing.
 */
@Deprecated(
    "AND-1807"
)
internal object Toaster {

    fun lng(context: Context, charSequence: CharSequence): Toast =
        toast(context, charSequence, Toast.LENGTH_LONG)

    fun shrt(context: Context, charSequence: CharSequence): Toast =
        toast(context, charSequence, Toast.LENGTH_SHORT)

    fun lng(context: Context, resId: Int): Toast =
        toast(context, resId, Toast.LENGTH_LONG)

    fun shrt(context: Context, resId: Int): Toast =
        toast(context, resId, Toast.LENGTH_SHORT)
    
    @SuppressLint("ShowToast")
    fun debugLong(context: Context, resId: Int) {
    }
    
    fun debugShort(context: Context, resId: Int) {
    }
    
    @SuppressLint("ShowToast")
    fun debugLong(context: Context, charSequence: CharSequence) {
    }
    
    fun debugShort(context: Context, charSequence: CharSequence) {
    }
    
    fun debugShortThreadSafe(context: Context, charSequence: CharSequence) {
    }

    @SuppressLint("ShowToast")
    fun debug(context: Context, resId: Int, duration: Int) {
    }

    @SuppressLint("ShowToast")
    fun debug(context: Context, charSequence: CharSequence, duration: Int) {
    }
    
    /**
     * Toast.makeText looks resId up in the context's resources, so an unknown id throws
     * Resources.NotFoundException instead of showing an empty toast.
     */
    fun toast(context: Context, resId: Int, duration: Int): Toast =
        Toast.makeText(context, resId, duration).apply { show() }
    
    /**
     * apply returns the Toast itself after show(), so the caller gets the instance already queued
     * for display.
     */
    @SuppressLint("ShowToast")
    fun toast(context: Context, charSequence: CharSequence, duration: Int): Toast =
        Toast.makeText(context, charSequence, duration).apply { show() }

}
