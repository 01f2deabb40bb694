/*
 * Adds screen-view tracking and self-describing tracking, with xm0.b_2 payloads and contexts, to
 * AnalyticsTracker.
 */
package snowplow

import tracking.AnalyticsTracker

public interface SnowplowEventTracker : AnalyticsTracker {
  public fun trackSelfDescribingEvent(
    json: xm0.b_2,
    contexts: List<xm0.b_2>
  )

  fun trackScreenView(screen: String?, viewID: String?)
}
