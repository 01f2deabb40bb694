// Stand-in for the Mechanoid library's operation configuration: makes the operation for an action
// and may point a new request at a pending one that does the same work.
package com.robotoworks.mechanoid.ops;

import android.content.Intent;

public abstract class OperationConfiguration {
    public abstract Operation createOperation();

    /** A pending request the new intent should join instead of running again, or null. */
    public Intent findMatchOnConstraint(OperationServiceBridge serviceBridge, Intent intent) {
        return null;
    }
}
