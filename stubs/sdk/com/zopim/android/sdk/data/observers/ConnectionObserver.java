// Stand-in for the Zopim live chat SDK's connection observer.
package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.Connection;

public abstract class ConnectionObserver {
    protected abstract void update(Connection value);

    /** Called by the data source with the current value. */
    public final void dispatch(Connection value) {
        update(value);
    }
}
