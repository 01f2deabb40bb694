/*
 * Holds a mutable map of sticky key-value data and builds TrackingEvents that start from a copy of
 * it. updateData merges new entries and renames an iOS "screenName" key to the Android "screen"
 * key, while reset clears the map. Each with... method calls initBuilder, which sets the type to
 * "HelpEvent" and copies every supported entry, then adds its own fields and changes the type
 * where needed.
 */
package com.renvalio.helpcentre.analytics;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renvalio.analytics.events.TrackingEvent;
import com.renvalio.logging.Logger;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class HelpCentreEventFactory {
    /**
     * An Integer 0 used as eventValue when no value is given; it goes through the Number branch
     * and stays 0.
     */
    static final Object defaultValue = 0;
    public static final String SCREEN_NAME_IOS = "screenName";
    public static final String SCREEN_NAME_ANDROID = "screen";

    @NonNull
    private Map<String, Object> data;

    HelpCentreEventFactory() {
        data = new HashMap<>();
    }

    HelpCentreEventFactory(@NonNull Map<String, Object> sourceData) {
        data = sourceData;
    }

    private void addDataValue(TrackingEvent.Builder builder, String key, Object value) {
        // Only strings, numbers, booleans and maps are copied; null and any other type are skipped
        // without error. Numbers are narrowed with intValue, so 3.9 becomes 3 and a long above
        // Integer.MAX_VALUE wraps.
        if (value instanceof String) {
            builder.addData(key, (String)value);
        } else if (value instanceof Number) {
            builder.addData(key, ((Number)value).intValue());
        } else if (value instanceof Boolean) {
            builder.addData(key, ((Boolean)value).booleanValue());
        } else if (value instanceof Map) {
            builder.addData(key, (Map)value);
        }
    }

    private TrackingEvent buildEvent(final TrackingEvent.Builder builder) {
        TrackingEvent event = builder.build();

        Logger.d("HelpCentreAnalytics", "Event values...");

        return event;
    }

    private void renameScreenKey(@NonNull Map<String, Object> source) {
        // iOS > Android screen key issue
        if (source.containsKey(SCREEN_NAME_IOS)) {
            // Example: {"screenName": "/help"} becomes {"screen": "/help"}, overwriting any
            // "screen" entry already in the map. The passed map is changed in place.
            source.put(SCREEN_NAME_ANDROID, source.get(SCREEN_NAME_IOS));
            source.remove(SCREEN_NAME_IOS);
        }
    }

    @Nullable
    public String getScreenName() {
        Object screen = data.get(SCREEN_NAME_ANDROID);
        // A value that is not a string is converted with String.valueOf; null is returned only
        // when "screen" is absent or maps to null.
        return (screen == null ? null : String.valueOf(screen));
    }

    public boolean hasData() {
        return !this.data.isEmpty();
    }

    protected TrackingEvent.Builder initBuilder() {
        TrackingEvent.Builder builder = TrackingEvent.builder().setType("HelpEvent");

        Logger.d("HelpCentreAnalytics", "Setting default values ...");

        Set<Map.Entry<String, Object>> keys = data.entrySet();
        for (Map.Entry<String, Object> key : keys) {
            addDataValue(builder, key.getKey(), key.getValue());
        }

        return builder;
    }

    public void reset() {
        data.clear();
    }

    /**
     * putAll replaces existing keys with the new values.
     */
    public void updateData(@NonNull Map<String, Object> source) {
        // iOS > Android screen key issue
        renameScreenKey(source);

        // add/replace iOS > Android source key values
        data.putAll(source);
    }

    public TrackingEvent withEventData(@Nullable String screenName, @Nullable String eventCategory, @Nullable String eventAction, @Nullable String eventLabel) {
        TrackingEvent.Builder builder = initBuilder();

        // A null screen adds nothing here, so the only screen in the event is the sticky "screen"
        // entry copied by initBuilder, if there is one.
        if (screenName != null) {
            builder.addData(SCREEN_NAME_ANDROID, screenName);
        }

        builder.addData("eventCategory", eventCategory)
                        .addData("eventAction", eventAction);

        eventLabel = (eventLabel == null) ? "" : eventLabel;
        builder.addData("eventLabel", eventLabel);

        // eventValue is always 0 for this method.
        addDataValue(builder, "eventValue", defaultValue);

        return buildEvent(builder);
    }

    public TrackingEvent withFullEventData(String eventCategory, String eventAction, String eventLabel, Object eventValue) {
        TrackingEvent.Builder builder = initBuilder();
        builder.addData("eventCategory", eventCategory).addData("eventAction", eventAction);

        eventLabel = (eventLabel == null) ? "" : eventLabel;
        builder.addData("eventLabel", eventLabel);

        // Example: a null value gives 0, 2.5 gives 2, and a list is dropped, leaving the event
        // with no eventValue.
        eventValue = (eventValue == null) ? defaultValue : eventValue;
        addDataValue(builder, "eventValue", eventValue);

        return buildEvent(builder);
    }

    public TrackingEvent withFullEventDataAndExtra(String eventCategory, String eventAction, String eventExtra) {
        TrackingEvent.Builder builder = initBuilder();
        builder.addData("eventCategory", eventCategory).addData("eventAction", eventAction);

        // Only category, action and this extra are added, with no label or value; a null extra
        // becomes an empty string.
        eventExtra = (eventExtra == null) ? "" : eventExtra;
        builder.addData("eventExtra", eventExtra);

        return buildEvent(builder);
    }

    public TrackingEvent withScreen(@NonNull String screenName) {
        TrackingEvent.Builder builder = initBuilder();
        builder.setType("HelpScreenEvent").addData(SCREEN_NAME_ANDROID, screenName);

        return buildEvent(builder);
    }

    public TrackingEvent withScreenType(@NonNull String screenName, String eventType) {
        TrackingEvent.Builder builder = initBuilder();
        builder.setType(eventType).addData(SCREEN_NAME_ANDROID, screenName);

        return buildEvent(builder);
    }

    public TrackingEvent withTypeAndFullEventDataAndLabel(String eventType, String screenName, String eventCategory, String eventAction, String eventLabel) {
        TrackingEvent.Builder builder = initBuilder();
        // The given type replaces "HelpEvent"; a null label becomes empty, and no eventValue is
        // added.
        builder.setType(eventType)
                .addData(SCREEN_NAME_ANDROID, screenName)
                .addData("eventCategory", eventCategory)
                .addData("eventAction", eventAction);

        eventLabel = (eventLabel == null) ? "" : eventLabel;
        builder.addData("eventLabel", eventLabel);

        return buildEvent(builder);
    }
}
