/*
 * Each observer is wrapped so that it forwards only values whose setValue raised the pending flag,
 * and the first delivery clears that flag again.
 */
package app.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean
import logging.Logger

/**
 * Lifecycle aware observable that sends only new updates after subscription.
 *
 * This LiveData only notifies when setValue is called.
 * */
class MutableSingleLiveData<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        if (hasActiveObservers()) {
            Logger.warn(
                "MutableSingleLiveData",
                "Multiple observers registered but only one will be notified of changes."
            )
        }

        // Whichever wrapper runs first clears the shared flag, so with several observers only one
        // gets each value. A new observer also does not receive a value that was already consumed.
        super.observe(owner, Observer { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    @MainThread
    override fun setValue(t: T?) {
        pending.set(true)
        super.setValue(t)
    }

}
