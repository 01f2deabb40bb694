/*
 * Static logging facade, callable from Java through @JvmStatic, whose overloads read one
 * process-wide debugEnabled flag set by enableDebug. Only the throwable, format-string and
 * logState overloads check the flag, and they do no work while it is off. The plain message
 * overloads have empty bodies.
 */
package com.renvalio.logging

import android.util.Log

object Logger {

    /**
     * Starts false, so no gated overload does any work until enableDebug(true) is called.
     */
    private var debugEnabled = false

    @JvmStatic
    fun enableDebug(debug: Boolean) {
        this.debugEnabled = debug
    }

    @JvmStatic
    fun e(message: String?) {
    }

    @JvmStatic
    fun e(tr: Throwable?) {
        if (debugEnabled)
            Log.getStackTraceString(tr)
    }

    @JvmStatic
    fun e(tag: String?, format: String?, vararg objects: Any?) {
        if (debugEnabled) {
            // When debug is on, a null format makes format!! throw NullPointerException.
            String.format(format!!, *objects)
        }
    }

    @JvmStatic
    fun e(tag: String?, message: String?) {
    }

    @JvmStatic
    fun e(tag: String?, tr: Throwable?) {
        if (debugEnabled)
            Log.getStackTraceString(tr)
    }

    @JvmStatic
    fun w(message: String?) {
    }

    @JvmStatic
    fun w(tag: String?, format: String?, vararg objects: Any?) {
        if (debugEnabled) {
            String.format(format!!, *objects)
        }
    }

    @JvmStatic
    fun w(tag: String?, message: String?) {
    }

    @JvmStatic
    fun i(message: String?) {
    }

    @JvmStatic
    fun i(tag: String?, message: String?) {
    }

    @JvmStatic
    fun i(tag: String?, format: String?, vararg objects: Any?) {
        if (debugEnabled) {
            String.format(format!!, *objects)
        }
    }

    @JvmStatic
    fun d(message: String?) {
    }

    @JvmStatic
    fun d(tag: String?, message: String?) {
    }

    @JvmStatic
    fun d(tag: String?, format: String?, vararg objects: Any?) {
        if (debugEnabled) {
            String.format(format!!, *objects)
        }
    }

    @JvmStatic
    @JvmOverloads
    fun logState(tag: String?, state: String?, message: String? = "") {
        // Calls d with the pattern "[%s] %s". For example, state "LOADING" with message "done"
        // gives "[LOADING] done", and a null message gives "[LOADING] null".
        if (debugEnabled) {
            d(tag, "[%s] %s", state, message)
        }
    }

    @JvmStatic
    fun logState(tag: String?, state: String?, format: String?, vararg objects: Any?) {
        if (debugEnabled) {
            // Fills the caller's format first and only then wraps the result. Too few objects for
            // its placeholders makes String.format throw.
            val message = String.format(format!!, *objects)
            String.format("[%s] %s", state, message)
        }
    }
}
