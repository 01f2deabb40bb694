/*
 * Wraps a sink so that IOExceptions from write, flush and close are passed to onException instead
 * of being thrown. After a failed write, flush or close, later writes never reach the delegate.
 */
package app.cache

import java.io.IOException

import okio.Buffer
import okio.ForwardingSink
import okio.Sink

/**
 * A sink that reports the first I/O failure to [onException] and silently drops all later writes.
 */
internal class FaultHidingSink(
    delegate: Sink,
    private val onException: (IOException) -> Unit
) : ForwardingSink(delegate) {
    private var hasErrors: Boolean = false

    override fun write(source: Buffer, byteCount: Long) {
        if (hasErrors) {
            // Skipping drains the caller's buffer by byteCount, exactly as a successful write
            // would.
            source.skip(byteCount)
            return
        }
        try {
            super.write(source, byteCount)
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    /**
     * flush and close still call the delegate after an error, and each new failure calls
     * onException again.
     */
    override fun flush() {
        try {
            super.flush()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }

    override fun close() {
        try {
            super.close()
        } catch (e: IOException) {
            hasErrors = true
            onException(e)
        }
    }
}
