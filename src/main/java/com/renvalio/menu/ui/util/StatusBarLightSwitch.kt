package com.renvalio.menu.ui.util

import android.os.Build
import android.view.View
import android.view.Window
import android.view.WindowManager

import androidx.annotation.ColorInt
import androidx.annotation.RequiresApi
import androidx.core.content.ContextCompat

import com.renvalio.menu.R

object StatusBarLightSwitch {

    private fun isLightStatusBarSupported(): Boolean {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isDarkStatusBar(view: View): Boolean {
        // Flag unset means a dark bar with light icons.
        return view.systemUiVisibility and View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR == 0
    }

    @RequiresApi(Build.VERSION_CODES.M)
    private fun isLightStatusBar(view: View): Boolean {
        return !isDarkStatusBar(view)
    }

    /**
     * Sets [color] as the status bar color.
     *
     * If [dialogWindow] is specified, its dim-behind flag is cleared too.
     */
    fun setColor(@ColorInt color: Int, window: Window, dialogWindow: Window? = null) {
        dialogWindow?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        // statusBarColor only takes effect with system bar backgrounds drawn and translucent
        // status cleared.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
        window.statusBarColor = color
    }

    /**
     * Sets transparent as the status bar color.
     */
    fun setTransparent(window: Window, dialogWindow: Window? = null) {
        // Dim behind is turned on for both windows here, the reverse of setColor, which clears it
        // on both.
        window.addFlags(
            WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS or WindowManager.LayoutParams.FLAG_DIM_BEHIND
        )
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS)
        window.statusBarColor = ContextCompat.getColor(window.context, R.color.transparent)
        dialogWindow?.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Uses light icons for the status bar. Supported for Android Marshmallow and above.
     */
    fun switchToDarkStatusBarWithLightIcons(view: View) {
        // The light-status-bar flag exists only from Marshmallow, so older versions leave the view
        // unchanged.
        if (isLightStatusBarSupported() &&
            isLightStatusBar(view)
        ) {
            // xor clears the flag only because the check above guarantees it is set. Without that
            // check it would toggle instead.
            view.systemUiVisibility = view.systemUiVisibility xor View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    /**
     * Uses dark icons for the status bar. Supported for Android Marshmallow and above.
     */
    fun switchToLightStatusBarWithDarkIcons(view: View) {
        if (isLightStatusBarSupported() &&
            isDarkStatusBar(view)
        ) {
            view.systemUiVisibility = view.systemUiVisibility or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }
}
