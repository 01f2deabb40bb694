// Stand-in for Google Analytics' crash reporter (play-services-analytics): the handler type the app
// looks for to hand its exception parser to. The stand-in tracker's exception reporting sends
// nothing, so nothing installs one.
package com.google.android.gms.analytics;

public abstract class ExceptionReporter implements Thread.UncaughtExceptionHandler {
    public abstract void setExceptionParser(ExceptionParser parser);
}
