package com.renvalio.analytics;

import com.renvalio.analytics.events.TrackingEvent;

/**
 * Sends app events to the analytics trackers.
 */
public interface EventLogger {

    /**
     * Drops every event; used when analytics is disabled.
     */
    EventLogger NO_OP = new EventLogger() {
        @Override
        public void logEvent(TrackingEvent event) {
        }
    };

    void logEvent(TrackingEvent event);
}
