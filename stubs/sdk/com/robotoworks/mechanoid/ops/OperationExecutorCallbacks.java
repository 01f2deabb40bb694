// Stand-in for the Mechanoid library's executor callbacks.
package com.robotoworks.mechanoid.ops;

public interface OperationExecutorCallbacks {
    void onOperationPending(String key);

    /** Returns true when the result was handled. */
    boolean onOperationComplete(String key, OperationResult result);
}
