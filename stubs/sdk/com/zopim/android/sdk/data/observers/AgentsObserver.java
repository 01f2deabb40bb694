// Stand-in for the Zopim live chat SDK's agents observer.
package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.Agent;
import java.util.Map;

public abstract class AgentsObserver {
    protected abstract void update(Map<String, Agent> value);

    /** Called by the data source with the current value. */
    public final void dispatch(Map<String, Agent> value) {
        update(value);
    }
}
