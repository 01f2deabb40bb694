// Stand-in for the Zopim live chat SDK's data source: no agent is ever online, so the account reads
// OFFLINE; the account observers hear it when a chat connects, the other observers hear their values
// at once (on the main thread).
package com.zopim.android.sdk.api;

import android.os.Handler;
import android.os.Looper;
import com.zopim.android.sdk.data.observers.AccountObserver;
import com.zopim.android.sdk.data.observers.AgentsObserver;
import com.zopim.android.sdk.data.observers.ConnectionObserver;
import com.zopim.android.sdk.model.Account;
import com.zopim.android.sdk.model.Agent;
import com.zopim.android.sdk.model.Connection;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;

public final class ZopimChatApi {
    private static final DataSource DATA_SOURCE = new DataSource();

    private ZopimChatApi() {}

    public static DataSource getDataSource() {
        return DATA_SOURCE;
    }

    public static final class DataSource {
        private final Handler handler = new Handler(Looper.getMainLooper());
        private final Account account = new Account(Account.Status.OFFLINE);
        private final Connection connection = new Connection(Connection.Status.CONNECTED);
        private final Map<String, Agent> agents = Collections.emptyMap();
        private final List<Object> observers = new ArrayList<>();

        public Account getAccount() {
            return account;
        }

        public void addAccountObserver(AccountObserver observer) {
            observers.add(observer);
        }

        /** A chat connected: the account observers hear the account's status. */
        void connected() {
            for (Object observer : observers) {
                if (observer instanceof AccountObserver) handler.post(() -> {
                    if (observers.contains(observer)) ((AccountObserver) observer).dispatch(account);
                });
            }
        }

        public void addAgentsObserver(AgentsObserver observer) {
            observers.add(observer);
            handler.post(() -> {
                if (observers.contains(observer)) observer.dispatch(agents);
            });
        }

        public void addConnectionObserver(ConnectionObserver observer) {
            observers.add(observer);
            handler.post(() -> {
                if (observers.contains(observer)) observer.dispatch(connection);
            });
        }

        public void deleteObservers() {
            observers.clear();
        }
    }
}
