/*
 * Runs each submitted Runnable at once on the caller's thread.
 */
package tasks.coroutines

import java.util.concurrent.Executor

internal object DirectExecutor : Executor {
    override fun execute(r: Runnable) {
        r.run()
    }
}
