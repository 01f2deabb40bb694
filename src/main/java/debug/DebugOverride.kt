/*
 * Holds a process-wide debug flag that enable() sets and no member resets.
 */
package debug

object DebugOverride {
    private var enabled: Boolean = false
    private val TAG = DebugOverride::class.java.canonicalName

    @JvmStatic
    fun enable() {
        enabled = true
    }
}
