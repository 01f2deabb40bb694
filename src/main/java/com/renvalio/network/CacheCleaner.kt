/*
 * Deletes leftover cache directories by name in a background coroutine.
 * deleteLegacyCacheDirectories picks the external cache folder. It uses the internal one when the
 * external one is null or reading it throws. It then passes each named subfolder to the injected
 * deleteFolder function.
 */
package com.renvalio.network

import com.renvalio.configuration.coroutines.CoroutineContexts
import java.io.File
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class CacheCleaner(
    private val cacheFolders: CacheFolders,
    private val coroutineContexts: CoroutineContexts,
    private val deleteFolder: (File) -> Unit
) {

    /**
     * SupervisorJob stops one failed launch from cancelling the scope, so later calls still run.
     */
    private val scope = CoroutineScope(coroutineContexts.io + SupervisorJob())

    /**
     * The names of caches that we need to delete.
     */
    private val legacyCacheDirectoryNames = listOf("Http3Cache", "HttpCache", "CommonHttpCache", "PicassoCache")

    fun deleteLegacyCacheDirectories() {
        scope.launch(coroutineContexts.io) {
            val cacheDirectory = try {
                cacheFolders.getExternalCache() ?: cacheFolders.getInternalCache()
            } catch (ignored: ArrayIndexOutOfBoundsException) {
                // Reading the external cache can throw; fall back to the internal cache.
                cacheFolders.getInternalCache()
            }
            legacyCacheDirectoryNames
                .map { File(cacheDirectory, it) }
                .forEach(deleteFolder)
        }
    }
}
