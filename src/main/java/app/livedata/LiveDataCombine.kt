package app.livedata

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer

/**
 * Combine three LiveData values into a single LiveData<Triple<A, B, C>>.
 * Emits a new Triple whenever any of the sources emits, but only if all three
 * sources have a non-null value.
 */
fun <A, B, C> zip3(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>
): LiveData<Triple<A, B, C>> {
    val mediator = MediatorLiveData<Triple<A, B, C>>()

    // Each source's last value is cached for this call. If a source emits null, output stops until
    // that source emits non-null again, and the mediator keeps its previous value.
    var aVal: A? = null
    var bVal: B? = null
    var cVal: C? = null

    mediator.addSource(a) {
        aVal = it
        notifyTriple(aVal, bVal, cVal, mediator)
    }
    mediator.addSource(b) {
        bVal = it
        notifyTriple(aVal, bVal, cVal, mediator)
    }
    mediator.addSource(c) {
        cVal = it
        notifyTriple(aVal, bVal, cVal, mediator)
    }

    return mediator
}

private fun <A, B, C> notifyTriple(
    a: A?,
    b: B?,
    c: C?,
    mediator: MediatorLiveData<Triple<A, B, C>>
) {
    if (a != null && b != null && c != null) {
        // setValue must run on the main thread, which is where addSource callbacks are delivered.
        mediator.value = Triple(a, b, c)
    }
}

/**
 * Combine three LiveData values into a single LiveData<T> using [transform].
 * Emits whenever any source changes but only when all three receive a non-null value.
 */
fun <A, B, C, T> combine(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    transform: (a: A, b: B, c: C) -> T
): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    var aVal: A? = null
    var bVal: B? = null
    var cVal: C? = null

    mediator.addSource(a) {
        aVal = it
        notifyTransformed3(aVal, bVal, cVal, mediator, transform)
    }
    mediator.addSource(b) {
        bVal = it
        notifyTransformed3(aVal, bVal, cVal, mediator, transform)
    }
    mediator.addSource(c) {
        cVal = it
        notifyTransformed3(aVal, bVal, cVal, mediator, transform)
    }

    return mediator
}

private fun <A, B, C, T> notifyTransformed3(
    a: A?,
    b: B?,
    c: C?,
    mediator: MediatorLiveData<T>,
    transform: (A, B, C) -> T
) {
    if (a != null && b != null && c != null) {
        mediator.value = transform(a, b, c)
    }
}

/**
 * Combine two LiveData values into a single LiveData<Pair<A, B>>.
 * Emits on every change, even while the other source has no value yet.
 */
fun <A, B> zip(a: LiveData<A>, b: LiveData<B>): LiveData<Pair<A, B>> {
    val mediator = MediatorLiveData<Pair<A, B>>()
    var aVal: A? = null
    var bVal: B? = null

    mediator.addSource(a) {
        aVal = it
        notifyPair(mediator, aVal, bVal)
    }
    mediator.addSource(b) {
        bVal = it
        notifyPair(mediator, aVal, bVal)
    }
    return mediator
}

private fun <A, B> notifyPair(
    result: MediatorLiveData<Pair<A, B>>,
    a: A?,
    b: B?
) {
    // Unchecked casts: a source that has not emitted yet stays null inside the Pair, so observers
    // can get null for A or B.
    result.value = Pair(a as A, b as B)
}

/**
 * Combine four LiveData values into a single LiveData<T> using [transform].
 * The fourth value may still be null when [transform] is called.
 */
fun <A, B, C, D, T> combine(
    a: LiveData<A>,
    b: LiveData<B>,
    c: LiveData<C>,
    d: LiveData<D>,
    transform: (a: A, b: B, c: C, d: D?) -> T
): LiveData<T> {
    val mediator = MediatorLiveData<T>()
    var aVal: A? = null
    var bVal: B? = null
    var cVal: C? = null
    var dVal: D? = null

    mediator.addSource(a) {
        aVal = it
        notifyTransformed4(aVal, bVal, cVal, dVal, mediator, transform)
    }
    mediator.addSource(b) {
        bVal = it
        notifyTransformed4(aVal, bVal, cVal, dVal, mediator, transform)
    }
    mediator.addSource(c) {
        cVal = it
        notifyTransformed4(aVal, bVal, cVal, dVal, mediator, transform)
    }
    mediator.addSource(d) {
        dVal = it
        notifyTransformed4(aVal, bVal, cVal, dVal, mediator, transform)
    }

    return mediator
}

private fun <A, B, C, D, T> notifyTransformed4(
    a: A?,
    b: B?,
    c: C?,
    d: D?,
    mediator: MediatorLiveData<T>,
    transform: (A, B, C, D?) -> T
) {
    // Only a, b and c gate emission. Transform receives a null d until d emits.
    if (a != null && b != null && c != null) {
        mediator.value = transform(a, b, c, d)
    }
}


/**
 * Extension på LiveData, der automatisk fjerner observeren efter første kald.
 */
fun <T> LiveData<T>.observeOnce(owner: LifecycleOwner, observer: (T) -> Unit) {
    observe(owner, object : Observer<T> {
        override fun onChanged(value: T) {
            // The observer is removed before it is called, so a value set from inside the callback
            // cannot run it a second time.
            removeObserver(this)
            observer(value)
        }
    })
}
