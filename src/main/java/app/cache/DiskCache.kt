/*
 * Adapts DiskLruCache to the Cache interface: each caller key is hashed before any lookup or edit,
 * and each entry holds two files, index 0 for metadata and index 1 for data. Reads return
 * DiskSnapshot and writes return DiskEditor, and each can turn into the other through closeAndEdit
 * and commitAndGet.
 */
package app.cache

import kotlinx.coroutines.CoroutineDispatcher

import okio.FileSystem
import okio.Path
import okio.h_2

internal class DiskCache(
    val maxSize: Long,
    val directory: Path,
    override val fileSystem: FileSystem,
    cleanupDispatcher: CoroutineDispatcher
) : Cache {
    private val lruCache = DiskLruCache(
        fileSystem = fileSystem,
        directory = directory,
        cleanupDispatcher = cleanupDispatcher,
        maxSize = maxSize,
        appVersion = APP_VERSION,
        valueCount = VALUE_COUNT
    )

    // Turns the key into a hashed string that is safe to use as a cache entry name
    private fun hashKey(key: String) = h_2.d.d(key).S().q()

    /**
     * Returns null when lruCache has no entry under the hashed key.
     */
    override fun get(key: String): Cache.CacheSnapshot? = lruCache[hashKey(key)]?.let(::DiskSnapshot)

    /**
     * Returns null whenever lruCache.edit does, so callers must handle not getting an editor.
     */
    override fun edit(key: String): Cache.CacheEditor? = lruCache.edit(hashKey(key))?.let(::DiskEditor)

    private class DiskEditor(private val editor: DiskLruCache.Editor) : Cache.CacheEditor {

        override fun abort() = editor.abort()

        override fun snapshot(): DiskSnapshot? = editor.commitAndGet()?.let(::DiskSnapshot)

        override fun getMetadata(): Path = editor.file(0)

        override fun getData(): Path = editor.file(1)
    }

    private class DiskSnapshot(private val snapshot: DiskLruCache.Snapshot) : Cache.CacheSnapshot {

        override fun getMetadata(): Path = snapshot.file(0)

        override fun getData(): Path = snapshot.file(1)

        override fun edit(): DiskEditor? = snapshot.closeAndEdit()?.let(::DiskEditor)

        override fun close() = snapshot.close()
    }

    companion object {

        private const val APP_VERSION = 1
        /**
         * Must stay 2, because both wrappers read file indices 0 and 1.
         */
        private const val VALUE_COUNT = 2
    }
}
