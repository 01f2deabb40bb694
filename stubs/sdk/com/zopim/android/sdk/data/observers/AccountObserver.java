// Stand-in for the Zopim live chat SDK's account observer.
package com.zopim.android.sdk.data.observers;

import com.zopim.android.sdk.model.Account;

public abstract class AccountObserver {
    protected abstract void update(Account value);

    /** Called by the data source with the current value. */
    public final void dispatch(Account value) {
        update(value);
    }
}
