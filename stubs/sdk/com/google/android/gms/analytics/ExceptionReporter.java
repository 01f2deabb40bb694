// Stand-in for Google Analytics' crash reporter (play-services-analytics): describes the crash with
// its parser (the description is sent nowhere), then hands it to the handler it replaced.
package com.google.android.gms.analytics;

public class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    private final Thread.UncaughtExceptionHandler originalHandler;
    private ExceptionParser exceptionParser = (threadName, throwable) -> String.valueOf(throwable);

    public ExceptionReporter(Thread.UncaughtExceptionHandler originalHandler) {
        this.originalHandler = originalHandler;
    }

    public void setExceptionParser(ExceptionParser parser) {
        exceptionParser = parser;
    }

    @Override
    public void uncaughtException(Thread thread, Throwable throwable) {
        exceptionParser.getDescription(thread.getName(), throwable);
        if (originalHandler != null) {
            originalHandler.uncaughtException(thread, throwable);
        }
    }
}
