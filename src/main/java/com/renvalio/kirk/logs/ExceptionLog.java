package com.renvalio.kirk.logs;

/**
 * A log entry for an exception; Kirk adds its message and stack trace.
 */
public class ExceptionLog extends CaptainsLog {

    private final Throwable throwable;

    public ExceptionLog(Throwable throwable) {
        this.throwable = throwable;
    }

    public Throwable getThrowable() {
        return throwable;
    }
}
