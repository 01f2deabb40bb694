/*
 * Builds structured log records for the menu module, each tagged with the module and the
 * restaurant SEO name.
 */
package com.renvalio.menu.repository

import android.util.Log
import com.renvalio.kirk.logs.CaptainsLog

fun logMenuRepositoryError(restaurantSeoName: String, message: String, error: Throwable) =
    CaptainsLog().apply {
        fields["Module"] = "Menu"
        fields["RestaurantSeoName"] = restaurantSeoName
        // The error message is appended to the text, so a throwable with no message makes the text
        // end in "null".
        fields["Message"] = "$message ${error.message}"
        fields["StackTrace"] = Log.getStackTraceString(error)
    }

fun logMenuError(restaurantSeoName: String, message: String) =
    CaptainsLog().apply {
        fields["Module"] = "Menu"
        fields["RestaurantSeoName"] = restaurantSeoName
        fields["Message"] = message
    }
