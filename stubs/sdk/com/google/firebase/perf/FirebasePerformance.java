// Stand-in for Firebase Performance Monitoring: keeps whether collection is on and makes traces;
// nothing is sent.
package com.google.firebase.perf;

import com.google.firebase.perf.metrics.Trace;

public class FirebasePerformance {
    private static final FirebasePerformance INSTANCE = new FirebasePerformance();

    private boolean performanceCollectionEnabled;

    public static FirebasePerformance getInstance() {
        return INSTANCE;
    }

    public boolean isPerformanceCollectionEnabled() {
        return performanceCollectionEnabled;
    }

    public void setPerformanceCollectionEnabled(boolean enabled) {
        performanceCollectionEnabled = enabled;
    }

    public Trace newTrace(String name) {
        return new Trace(name);
    }
}
