/*
 * Logging severity levels, each paired with the lowercase string written as its type.
 */
package app.logging

internal enum class LogLevel(val logType: String) {
    ERROR("error"),
    WARNING("warning"),
    INFO("info"),
    DEBUG("debug"),
    VERBOSE("verbose");
}
