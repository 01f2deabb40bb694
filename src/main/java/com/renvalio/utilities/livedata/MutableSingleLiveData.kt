/*
 * A MutableLiveData that delivers each set value at most once. setValue raises an atomic pending
 * flag, and the wrapped observer only forwards a value when it can clear that flag. Observers
 * attached later find the flag already cleared, so the latest value that LiveData replays to them
 * is swallowed.
 */
package com.renvalio.utilities.livedata

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import com.renvalio.logging.Logger
import java.util.concurrent.atomic.AtomicBoolean

private const val TAG = "MutableSingleLiveData"

@Deprecated("We decided to not use this approach as it extends MutableLiveData, we rather use composition." +
  "Use SingleLiveEvent instead")
class MutableSingleLiveData<T> : MutableLiveData<T>() {

  private val pending = AtomicBoolean(false)

  @MainThread
  fun call() {
    // This goes through setValue, so null becomes a fresh one-shot event.
    value = null
  }

  override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
    if (hasActiveObservers()) {
      Logger.w(TAG, "Multiple observers registered but only one will be notified of changes.")
    }

    // Observe the internal MutableLiveData
    super.observe(owner, object : Observer<T> {
      override fun onChanged(t: T) {
        if (pending.compareAndSet(true, false)) {
          observer.onChanged(t)
        }
      }
    })
  }

  @MainThread
  override fun setValue(t: T?) {
    pending.set(true)
    super.setValue(t)
  }
}
