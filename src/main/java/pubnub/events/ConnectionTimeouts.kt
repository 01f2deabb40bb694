/*
 * Holds the five-second delay, in milliseconds, that retry waits before reconnecting.
 */
package pubnub.events

import java.util.concurrent.TimeUnit

object ConnectionTimeouts {

    val timeout: Long = TimeUnit.SECONDS.toMillis(5)
}
