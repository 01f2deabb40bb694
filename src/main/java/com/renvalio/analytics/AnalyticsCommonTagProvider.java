/*
 * Validates tag event parameter maps and routes them to the tool registered under their
 * providerName. executeTag checks that eventName and providerName are present as strings, looks up
 * the tool, and validates all three values, returning null on any failure. SnowPlow tools produce
 * a context string that executeTag hands back to the caller; every other tool logs the event
 * itself, and null is returned.
 */
package com.renvalio.analytics;

import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.renvalio.analytics.analyticstools.SnowPlowAnalyticsTool;
import com.renvalio.analytics.base.AnalyticsTagTool;
import com.renvalio.analytics.base.AnalyticsTool;
import com.renvalio.analytics.utils.Logger;

import java.util.Map;

/**
 * Holds the {@link AnalyticsTagTool} objects used by an application, identified by their name, and
 * forwards each tag event to the {@link AnalyticsTagTool} named by its provider name.
 */
public class AnalyticsCommonTagProvider {

    /**
     * Keyed by each tool's own name; addAnalyticsTagTool writes into the map passed to the
     * constructor, so that map must accept put.
     */
    private Map<String, AnalyticsTagTool> tagTools;
    private Logger logger;

    public AnalyticsCommonTagProvider(Map<String, AnalyticsTagTool> tagTools, Logger logger) {
        this.tagTools = tagTools;
        this.logger = logger;
    }

    /**
     * Both keys must hold String values; a missing key or a non-String value such as an Integer
     * makes executeTag return null without logging anything.
     */
    private boolean hasRequiredKeys(Map<String, Object> params) {
        return params.containsKey("eventName")
                && params.containsKey("providerName")
                && params.get("eventName") instanceof String
                && params.get("providerName") instanceof String;
    }

    @Nullable
    private String dispatchToTool(Map<String, Object> params, String eventName, AnalyticsTagTool tagTool) {
        if (tagTool instanceof SnowPlowAnalyticsTool) {
            return ((SnowPlowAnalyticsTool) tagTool).generateContextMaybe(eventName, params);
        } else {
            tagTool.logEvent(eventName, params);
            return null;
        }
    }

    private boolean validateEvent(
            String eventName,
            String providerName,
            AnalyticsTool analyticsTool,
            String source
    ) {
        // The checks run in this order, so an empty providerName is reported before the tool
        // lookup result, and an empty eventName is reported only once a tool was found.
        if (TextUtils.isEmpty(providerName)) {
            logger.logE("Event with no providerName value provided (" + source + ").");
            return false;
        }
        if (analyticsTool == null) {
            logger.logE("Secondary analytics tool named " + providerName + " not found (" + source + ").");
            return false;
        }
        if (TextUtils.isEmpty(eventName)) {
            logger.logE("Event with no eventName value provided (" + source + ").");
            return false;
        }
        return true;
    }

    public void addAnalyticsTagTool(AnalyticsTagTool tagTool) {
        // A tool whose name is already registered replaces the earlier one.
        tagTools.put(tagTool.getAnalyticsToolName(), tagTool);
    }

    @Nullable
    public String executeTag(Map<String, Object> parameters) {
        if (!hasRequiredKeys(parameters)) {
            return null;
        }

        String eventName = (String) parameters.get("eventName");
        String providerName = (String) parameters.get("providerName");
        AnalyticsTagTool analyticsTool = tagTools.get(providerName);

        if (!validateEvent(eventName, providerName, analyticsTool, "Tag")) {
            return null;
        }

        // For example, eventName "x" with the providerName of a registered non-SnowPlow tool logs
        // the event through that tool and returns null.
        return dispatchToTool(parameters, eventName, analyticsTool);
    }
}
