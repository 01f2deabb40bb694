// Stand-in for the Mechanoid library's bridge between executors and the operation service: numbers
// each request, keeps the pending ones and the results, and tells the executors.
package com.robotoworks.mechanoid.ops;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

public class OperationServiceBridge {
    public static final String EXTRA_REQUEST_ID = "com.robotoworks.mechanoid.ops.extras.REQUEST_ID";

    interface Listener {
        void onOperationComplete(int requestId, OperationResult result);
    }

    private static OperationServiceBridge instance;

    private int nextRequestId = 1;
    private final Map<Integer, Intent> pendingRequests = new LinkedHashMap<>();
    private final Map<Integer, OperationResult> results = new HashMap<>();
    private final Map<Integer, List<Integer>> followers = new HashMap<>();
    private final Set<Listener> listeners = Collections.newSetFromMap(new WeakHashMap<>());

    public static synchronized OperationServiceBridge getInstance() {
        if (instance == null) {
            instance = new OperationServiceBridge();
        }
        return instance;
    }

    /** Starts the service the intent names and returns the request's id. */
    public synchronized int execute(Context context, Intent intent) {
        int requestId = nextRequestId++;
        Intent request = new Intent(intent).putExtra(EXTRA_REQUEST_ID, requestId);
        pendingRequests.put(requestId, request);
        context.startService(request);
        return requestId;
    }

    public synchronized boolean isRequestPending(int requestId) {
        return pendingRequests.containsKey(requestId);
    }

    public synchronized OperationResult getOperationResult(int requestId) {
        return results.get(requestId);
    }

    /** The first pending request for the action whose extras (but the request id) are the same, or null. */
    public synchronized Intent findPendingRequestByActionWithExtras(String action, Bundle extras) {
        for (Intent pending : pendingRequests.values()) {
            if (action.equals(pending.getAction()) && sameExtras(pending.getExtras(), extras)) {
                return pending;
            }
        }
        return null;
    }

    private static boolean sameExtras(Bundle a, Bundle b) {
        Map<String, Object> left = toMap(a);
        Map<String, Object> right = toMap(b);
        if (!left.keySet().equals(right.keySet())) {
            return false;
        }
        for (String key : left.keySet()) {
            if (!Objects.deepEquals(left.get(key), right.get(key))) {
                return false;
            }
        }
        return true;
    }

    @SuppressWarnings("deprecation")
    private static Map<String, Object> toMap(Bundle bundle) {
        Map<String, Object> map = new HashMap<>();
        if (bundle != null) {
            for (String key : bundle.keySet()) {
                if (!EXTRA_REQUEST_ID.equals(key)) {
                    map.put(key, bundle.get(key));
                }
            }
        }
        return map;
    }

    /** The follower gets the result of the request it joined. */
    synchronized void follow(int requestId, int followerId) {
        pendingRequests.remove(followerId);
        List<Integer> list = followers.get(requestId);
        if (list == null) {
            list = new ArrayList<>();
            followers.put(requestId, list);
        }
        list.add(followerId);
    }

    synchronized void addListener(Listener listener) {
        listeners.add(listener);
    }

    /** Called on the main thread when the service has run a request. */
    void onOperationComplete(int requestId, OperationResult result) {
        List<Integer> ids = new ArrayList<>();
        List<Listener> targets;
        synchronized (this) {
            pendingRequests.remove(requestId);
            ids.add(requestId);
            List<Integer> joined = followers.remove(requestId);
            if (joined != null) {
                ids.addAll(joined);
            }
            for (int id : ids) {
                results.put(id, result);
            }
            targets = new ArrayList<>(listeners);
        }
        for (int id : ids) {
            for (Listener listener : targets) {
                listener.onOperationComplete(id, result);
            }
        }
    }
}
