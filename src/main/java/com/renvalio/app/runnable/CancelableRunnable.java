/*
 * Wraps a Runnable so it can be switched off: once cancel has been called, any later run call does
 * nothing.
 */
package com.renvalio.app.runnable;

import androidx.annotation.NonNull;

@Deprecated
public class CancelableRunnable implements Runnable {
    /**
     * Volatile so a cancel made on one thread is seen by a run on another.
     */
    private volatile boolean cancelled = false;
    private Runnable runnable;

    public CancelableRunnable(@NonNull Runnable actualRunnable) {
        runnable = actualRunnable;
    }

    /**
     * Set cancelled state.
     */
    public void cancel() {
        this.cancelled = true;
    }

    /**
     * If not cancelled, run original actual runnable
     */
    @Override
    public void run() {
        if (!cancelled) {
            runnable.run();
        }
    }
}
