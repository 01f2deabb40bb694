package com.renvalio.analytics.events;

import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * One analytics event: a type and its key/value data, in the order they were added.
 */
public class TrackingEvent {

    private final String type;
    private final Map<String, Object> data;

    private TrackingEvent(Builder builder) {
        this.type = builder.type;
        this.data = Collections.unmodifiableMap(new LinkedHashMap<>(builder.data));
    }

    public static Builder builder() {
        return new Builder();
    }

    public String getType() {
        return type;
    }

    public Map<String, Object> getData() {
        return data;
    }

    @Override
    public String toString() {
        return "TrackingEvent{type=" + type + ", data=" + data + "}";
    }

    public static class Builder {
        private String type;
        private final Map<String, Object> data = new LinkedHashMap<>();

        public Builder setType(String type) {
            this.type = type;
            return this;
        }

        /**
         * A later value under the same key replaces the earlier one.
         */
        public Builder addData(String key, Object value) {
            data.put(key, value);
            return this;
        }

        public TrackingEvent build() {
            return new TrackingEvent(this);
        }
    }
}
