// Stand-in for the Mechanoid library's operation result: the data of a success or the error.
package com.robotoworks.mechanoid.ops;

import android.os.Bundle;

public class OperationResult {
    private final Bundle data;
    private final Throwable error;

    private OperationResult(Bundle data, Throwable error) {
        this.data = data;
        this.error = error;
    }

    public static OperationResult ok(Bundle data) {
        return new OperationResult(data == null ? new Bundle() : data, null);
    }

    public static OperationResult error(Throwable error) {
        return new OperationResult(new Bundle(), error);
    }

    public boolean isOk() {
        return error == null;
    }

    public Bundle getData() {
        return data;
    }
}
