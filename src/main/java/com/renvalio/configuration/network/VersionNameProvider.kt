/*
 * Reads the app's own version name once, at construction. It keeps an empty string when the
 * package info or its version name is null.
 */
package com.renvalio.configuration.network

import android.app.Application
import android.content.pm.PackageManager

open class VersionNameProvider(application: Application) {
    var versionName = ""
        private set

    init {
        try {
            val packageInfo = application.packageManager.getPackageInfo(application.packageName, 0)
            if (packageInfo != null) {
                versionName = packageInfo.versionName ?: ""
            }
        } catch (e: PackageManager.NameNotFoundException) {
            // The app's own package not being found is rethrown as an unchecked RuntimeException.
            throw RuntimeException(e)
        }

    }
}
