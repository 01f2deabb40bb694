// Stand-in for the Mechanoid library's operation context: the intent an operation runs for.
package com.robotoworks.mechanoid.ops;

import android.content.Context;
import android.content.Intent;

public class OperationContext {
    private final Context applicationContext;
    private final Intent intent;

    public OperationContext(Context applicationContext, Intent intent) {
        this.applicationContext = applicationContext;
        this.intent = intent;
    }

    public Context getApplicationContext() {
        return applicationContext;
    }

    public Intent getIntent() {
        return intent;
    }
}
