/*
 * Tracks Runnables that a caller has posted to one Android Handler, so they can be withdrawn from
 * its queue one at a time or all at once. add only records a Runnable in a set that is created on
 * first use; posting it to the Handler is up to the caller. remove and removeAll change the set
 * while holding the object's lock, then call Handler.removeCallbacks after releasing it. The
 * volatile cancelled flag is read once before locking and again inside the lock, and while it is
 * true every mutator returns without doing anything.
 */
package com.renvalio.helpcentre.model;

import android.os.Handler;

import androidx.annotation.NonNull;

import io.reactivex.exceptions.CompositeException;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class CompositeRunnable {

    private final Handler handler;
    /**
     * Null until the first add, and set back to null by removeAll; it is only touched while
     * holding this object's lock.
     */
    private Set<Runnable> pendingRunnables;
    private volatile boolean cancelled;

    public CompositeRunnable(@NonNull Handler handler) {
        this.handler = handler;
    }

    /**
     * Tries every removal before reporting a failure, so one throwing call does not leave the
     * later Runnables queued; all caught exceptions are thrown together as one CompositeException.
     */
    private void removeAllCallbacks(Collection<Runnable> runnables) {
        if (runnables == null) {
            return;
        }

        List<Throwable> errors = null;
        for (Runnable r : runnables) {
            try {
                handler.removeCallbacks(r);
            } catch (Exception e) {
                if (errors == null) {
                    errors = new ArrayList<>();
                }
                errors.add(e);
            }
        }
        throwIfErrors(errors);
    }

    private void throwIfErrors(List<? extends Throwable> errors) {
        if (errors != null && !errors.isEmpty()) {
            throw new CompositeException(errors);
        }
    }

    public void add(@NonNull Runnable runnable) {
        if (!cancelled) {
            synchronized (this) {
                if (cancelled) return;

                if (pendingRunnables == null) {
                    pendingRunnables = new HashSet<>();
                }
                pendingRunnables.add(runnable);
            }
        }
    }

    public boolean isCancelled() {
        return cancelled;
    }

    public void remove(Runnable runnable) {
        if (!cancelled) {
            boolean remove;
            synchronized (this) {
                if (cancelled || pendingRunnables == null) {
                    return;
                }
                remove = pendingRunnables.remove(runnable);
            }
            // Only a Runnable that this object was tracking is pulled from the Handler; one it
            // never saw is left queued.
            if (remove) {
                handler.removeCallbacks(runnable);
            }
        }
    }

    public void removeAll() {
        if (!cancelled) {
            Set<Runnable> runnables;
            synchronized (this) {
                if (cancelled || pendingRunnables == null) {
                    return;
                }

                // The set is detached while holding the lock, so an add that runs at the same time
                // starts a fresh set and its Runnable is not removed by this call.
                runnables     = pendingRunnables;
                pendingRunnables = null;
            }

            removeAllCallbacks(runnables);
        }
    }

}
