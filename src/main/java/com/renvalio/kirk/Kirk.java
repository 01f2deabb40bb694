/*
 * Turns each kind of log record into a flat key-value map, serialises the map to JSON, appends it
 * to a local file and asks KirkJobService to deliver it to the configured URL. Every public log
 * method builds its map in the same order and hands it to writeLog: configuration defaults first,
 * then fixed keys for that record kind, then the record's own fields. The application context and
 * the debug flag are static, so all instances share them. init must run before any logging so that
 * the context passed to the delivery service is set.
 */
package com.renvalio.kirk;

import android.content.Context;
import android.util.Log;

import com.renvalio.kirk.logs.CaptainsLog;
import com.renvalio.kirk.logs.DeviceStatsLog;
import com.renvalio.kirk.logs.ExceptionLog;
import com.renvalio.kirk.logs.HttpCallLog;

import io.paperdb.Paper;

import java.util.HashMap;

import org.json.JSONObject;

/**
 * Logger that writes log entries as JSON to a local file and triggers their delivery.
 */
public class Kirk {
    /**
     * Shared by all instances. Only logException reads it, to echo the exception message to
     * logcat.
     */
    private static boolean debugEnabled = false;
    private static Context applicationContext;

    private final KirkConfiguration configuration;
    private final KirkLogSanitizer sanitizer;

    /**
     * When true, writeLog drops every record without touching the file or the delivery service.
     */
    private boolean disabled = false;

    private KirkFile logFile = new KirkFile();

    /**
     * Creates a Kirk logger with the supplied configuration.
     * @param configuration
     */
    public Kirk(KirkConfiguration configuration,
                KirkLogSanitizer sanitizer,
                boolean disabled) {
        this.configuration = configuration;
        this.sanitizer = sanitizer;
        this.disabled = disabled;
    }

    private String toJson(HashMap<String, Object> params) {
        JSONObject jsonParams = new JSONObject(params);
        return jsonParams.toString();
    }

    /**
     * The entry is appended to the file first, and delivery is triggered after it, once per
     * record. If init has not run, applicationContext is still null at this point.
     */
    private void writeLog(HashMap<String, Object> params) {
        if (disabled) {
            return;
        }

        logFile.write(toJson(params));
        KirkJobService.triggerLog(applicationContext, new LogData(configuration.getUrl()));
    }

    /**
     * Enables or disables debug mode.
     * @param debug Set this to true to enable debug mode.
     */
    public static void enableDebug(boolean debug){
        debugEnabled = debug;
    }

    /**
     * Returns the application context that was passed
     *
     * @return Application Context
     */
    public static Context getApplicationContext(){
        return applicationContext;
    }

    /**
     * Provide a context.
     *
     * @param context The application context instance
     */
    public static void init(Context context) {
        // Stores the application-level context rather than the one passed in, so an Activity is
        // not held in a static field. Paper storage is initialised with that same context.
        applicationContext = context.getApplicationContext();
        Paper.init(applicationContext);
    }

    /**
     * Get the status of debug mode
     *
     * @return Returns true if enabled, false otherwise
     */
    public static boolean isDebugEnabled(){
        return debugEnabled;
    }

    /**
     * Later puts win. A record field that shares a key with a default field, for example "Module",
     * replaces the default value.
     */
    public void log(CaptainsLog captainsLog) {
        HashMap<String, Object> params = new HashMap<>();
        configuration.applyDefaultFields(params);
        params.putAll(captainsLog.getFields());
        writeLog(params);
    }

    /**
     * Convenience overload: builds the stats record from the application context, then follows the
     * same path as the DeviceStatsLog overload.
     */
    public void logDeviceStats(Context context) {
        DeviceStatsLog log = new DeviceStatsLog(context.getApplicationContext());
        logDeviceStats(log);
    }

    /**
     * Logs any unhandled exceptions.
     */
    public void logException(ExceptionLog exceptionLog) {
        if (isDebugEnabled()) {
            String message = "Logging Exception: message:" + exceptionLog.getThrowable().getMessage();
            Log.d("Kirk", message);
        }

        HashMap<String, Object> params = new HashMap<>();
        configuration.applyDefaultFields(params);

        // The fixed keys go in before the record's fields, so an ExceptionLog field keyed "Module"
        // would replace "Exceptions".
        params.put(CaptainsLog.MODULE, "Exceptions");
        params.put(CaptainsLog.MESSAGE, exceptionLog.getThrowable().getMessage());
        params.put(CaptainsLog.STACKTRACE, Log.getStackTraceString(exceptionLog.getThrowable()));
        params.putAll(exceptionLog.getFields());

        writeLog(params);
    }

    /**
     * Logs any handled exceptions.
     */
    public void logHandledException(ExceptionLog exceptionLog) {
        HashMap<String, Object> params = new HashMap<>();
        configuration.applyDefaultFields(params);

        // Differs from logException only in the module name and in skipping the debug echo.
        params.put(CaptainsLog.MODULE, "Handled_Exceptions");
        params.put(CaptainsLog.MESSAGE, exceptionLog.getThrowable().getMessage());
        params.put(CaptainsLog.STACKTRACE, Log.getStackTraceString(exceptionLog.getThrowable()));
        params.putAll(exceptionLog.getFields());

        writeLog(params);
    }

    public void logHttpCall(HttpCallLog httpCallLog) {
        HashMap<String, Object> params = new HashMap<>();
        configuration.applyDefaultFields(params);

        params.put(CaptainsLog.MODULE, "Networking");
        params.put("HttpMethod", httpCallLog.getHttpMethod());
        params.put("StatusCode", httpCallLog.getHttpStatusCode());
        params.put(CaptainsLog.RESPONSE_TIME, httpCallLog.getHttpResponseTime());
        // Only the URL, the response and the request body pass through the sanitizer. Other values
        // are stored as given, and the status code and response time are boxed to Integer and
        // Long.
        params.put("Url", sanitizer.redactPII(httpCallLog.getUrl()));
        params.put("HttpResponse", sanitizer.redactPII(httpCallLog.getHttpResponse()));
        params.put("HttpRequest", sanitizer.redactPII(httpCallLog.getHttpRequestBody()));
        params.put("NetworkType", httpCallLog.getNetworkType());
        params.put("NetworkException", httpCallLog.getNetworkException());
        params.put("ScreenName", httpCallLog.getScreenName());
        params.putAll(httpCallLog.getFields());

        writeLog(params);
    }

    public void logDeviceStats(DeviceStatsLog log) {
        HashMap<String, Object> params = new HashMap<>();
        configuration.applyDefaultFields(params);
        // Module is set before the stats fields, which DeviceStatsLog fills with hardware, OS and
        // screen data.
        params.put(CaptainsLog.MODULE, "Device Statistics");
        params.putAll(log.getFields());

        writeLog(params);
    }
}
