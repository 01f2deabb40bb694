// Stand-in for the Mechanoid library's operation executor: runs one keyed request at a time for a
// screen, keeps its id across state saves, and hands the result to the callbacks.
package com.robotoworks.mechanoid.ops;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import com.robotoworks.mechanoid.Mechanoid;

public class OperationExecutor implements OperationServiceBridge.Listener {
    private static final String STATE_PREFIX = "com.robotoworks.mechanoid.ops.OperationExecutor.";

    private final String key;
    private final OperationExecutorCallbacks callbacks;
    private int requestId;

    public OperationExecutor(String key, Bundle savedInstanceState, OperationExecutorCallbacks callbacks) {
        this.key = key;
        this.callbacks = callbacks;
        OperationServiceBridge bridge = OperationServiceBridge.getInstance();
        bridge.addListener(this);
        if (savedInstanceState != null) {
            requestId = savedInstanceState.getInt(STATE_PREFIX + key, 0);
        }
        if (requestId != 0 && !bridge.isRequestPending(requestId)) {
            // Finished while the screen was away: hand the result over once the screen is set up.
            OperationResult result = bridge.getOperationResult(requestId);
            if (result != null) {
                int id = requestId;
                new Handler(Looper.getMainLooper()).post(() -> onOperationComplete(id, result));
            }
        }
    }

    public void execute(Intent intent, int mode) {
        requestId = OperationServiceBridge.getInstance().execute(Mechanoid.getApplicationContext(), intent);
        callbacks.onOperationPending(key);
    }

    public void saveState(Bundle outState) {
        outState.putInt(STATE_PREFIX + key, requestId);
    }

    @Override
    public void onOperationComplete(int id, OperationResult result) {
        if (id == requestId && requestId != 0) {
            if (callbacks.onOperationComplete(key, result)) {
                requestId = 0;
            }
        }
    }
}
