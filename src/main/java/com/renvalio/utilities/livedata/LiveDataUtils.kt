/*
 * Merges two or three LiveData sources into one MediatorLiveData that emits again whenever any
 * source changes, keeping each source's latest value in a captured local variable. The strict
 * variants emit only once every stored value is non-null, so a source that later emits null holds
 * the output back until it is non-null again. The nullable variant emits on every change.
 * observeOnce wraps an observer so that it detaches after its first delivery.
 */
@file:JvmName("LiveDataUtils")

package com.renvalio.utilities.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

fun <A, B> combineLatest(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A?, B?>> {
  // This delegates to the transforming variant, so a pair is only emitted when both values are
  // non-null, despite the nullable Pair type.
  return combineLatest(a, b) { a, b -> a to b }
}

fun <A, B> combineLatestNullable(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A?, B?>> {
  var aA: A? = null
  var aB: B? = null
  return MediatorLiveData<Pair<A?, B?>>().apply {
    val notify: () -> Unit = { value = aA to aB }
    addSource(a) {
      aA = it
      notify()
    }
    addSource(b) {
      aB = it
      notify()
    }
  }
}

/**
 * Observes a [LiveData] until the `observer` is notified once.
 * After call to onChanged, the observer will auto-unregister itself.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
  observe(owner, object : Observer<T> {
    override fun onChanged(value: T) {
      removeObserver(this)
      observer.invoke(value)
    }
  })
}

fun <A, B, C> combineLatest(
  a: LiveData<A>,
  b: LiveData<B>,
  c: LiveData<C>
): LiveData<Triple<A, B, C>> {
  var aA: A? = null
  var aB: B? = null
  var aC: C? = null
  return MediatorLiveData<Triple<A, B, C>>().apply {
    val notify: () -> Unit = {
      if (aA != null && aB != null && aC != null) {
        value = Triple(aA!!, aB!!, aC!!)
      }
    }
    addSource(a) {
      aA = it
      notify()
    }
    addSource(b) {
      aB = it
      notify()
    }
    addSource(c) {
      aC = it
      notify()
    }
  }
}

fun <A, B, T> combineLatest(a: LiveData<A>, b: LiveData<B>, transform: (A, B) -> T): LiveData<T> {
  var aA: A? = null
  var aB: B? = null
  return MediatorLiveData<T>().apply {
    val notify: () -> Unit = {
      if (aA != null && aB != null) {
        value = transform(aA!!, aB!!)
      }
    }
    addSource(a) {
      aA = it
      notify()
    }
    addSource(b) {
      aB = it
      notify()
    }
  }
}
