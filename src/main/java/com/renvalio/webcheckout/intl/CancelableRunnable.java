/*
 * Runnable wrapper in which cancel() makes later run() calls skip the delegate. The volatile flag
 * makes a cancel from another thread visible, but a run already underway continues.
 */
package com.renvalio.webcheckout.intl;

import androidx.annotation.NonNull;

public class CancelableRunnable implements Runnable {
    private Runnable delegate;
    private volatile boolean cancelled = false;

    public CancelableRunnable(@NonNull Runnable runnable) {
        this.delegate = runnable;
    }

    public void cancel () {
        cancelled = true;
    }

    @Override
    public void run() {
        if (!cancelled) {
            delegate.run();
        }
    }
}
