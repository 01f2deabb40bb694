// Stand-in for the Mechanoid library's operation service: runs each started request's operation,
// found by the intent's action in the registry, one at a time off the main thread.
package com.robotoworks.mechanoid.ops;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public abstract class OperationService extends Service {
    private final ExecutorService worker = Executors.newSingleThreadExecutor();
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    private OperationConfigurationRegistry registry;

    protected abstract OperationConfigurationRegistry createConfigurationRegistry();

    @Override
    public void onCreate() {
        super.onCreate();
        registry = createConfigurationRegistry();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        OperationServiceBridge bridge = OperationServiceBridge.getInstance();
        int requestId = intent.getIntExtra(OperationServiceBridge.EXTRA_REQUEST_ID, 0);
        OperationConfiguration configuration = registry.getOperationConfiguration(intent.getAction());
        if (configuration == null) {
            complete(bridge, requestId, OperationResult.error(new IllegalArgumentException("No operation for " + intent.getAction())), startId);
            return START_NOT_STICKY;
        }
        Intent match = configuration.findMatchOnConstraint(bridge, intent);
        if (match != null) {
            int matchId = match.getIntExtra(OperationServiceBridge.EXTRA_REQUEST_ID, 0);
            if (matchId != requestId) {
                bridge.follow(matchId, requestId);
                return START_NOT_STICKY;
            }
        }
        worker.execute(() -> {
            OperationResult result;
            try {
                result = configuration.createOperation().execute(new OperationContext(getApplicationContext(), intent));
            } catch (RuntimeException e) {
                result = OperationResult.error(e);
            }
            complete(bridge, requestId, result, startId);
        });
        return START_NOT_STICKY;
    }

    private void complete(OperationServiceBridge bridge, int requestId, OperationResult result, int startId) {
        mainHandler.post(() -> {
            bridge.onOperationComplete(requestId, result);
            stopSelfResult(startId);
        });
    }

    @Override
    public void onDestroy() {
        worker.shutdown();
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }
}
