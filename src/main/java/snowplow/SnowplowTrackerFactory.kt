/*
 * Returns pm0.b_2.d() at once if it is already non-null. Otherwise it calls pm0.b_2.h with a GET
 * request for the configured URL and the default configuration built from the application context.
 * It then passes ym0.c_2.VERBOSE to the result's b and returns d() again, which may be null.
 */
package snowplow

import android.app.Application
import snowplowconfig.SnowplowDefaultConfigurations
import snowplowconfig.SnowplowUrl

class SnowplowTrackerFactory(
  private val application: Application,
  private val snowplowUrl: SnowplowUrl,
  private val snowplowDefaultConfigurations: SnowplowDefaultConfigurations
) {

  fun getOrCreateTracker(): rm0.a_2? {
      if (pm0.b_2.d() != null) {
          return pm0.b_2.d()
      }

      val request = qm0.q(snowplowUrl.url, wm0.c_2.GET)

    pm0.b_2.h(
        application.applicationContext,
        request,
        snowplowDefaultConfigurations.get()(application.applicationContext),
        1
    ) { _ -> }

    pm0.b_2.d()?.b(ym0.c_2.VERBOSE)

    return pm0.b_2.d()
  }
}
