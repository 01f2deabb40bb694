/*
 * Exposes the application's external and internal cache directories, and either may be null.
 */
package com.renvalio.network

import android.app.Application
import java.io.File
import javax.inject.Inject

class CacheFolders @Inject constructor(
    private val context: Application
) {

    fun getExternalCache(): File? = context.externalCacheDir

    fun getInternalCache(): File? = context.cacheDir
}
