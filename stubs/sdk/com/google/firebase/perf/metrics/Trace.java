// Stand-in for Firebase Performance Monitoring's trace: started and stopped by the app; nothing is
// measured or sent.
package com.google.firebase.perf.metrics;

public class Trace {

    public Trace(String name) {}

    public void start() {}

    public void stop() {}
}
