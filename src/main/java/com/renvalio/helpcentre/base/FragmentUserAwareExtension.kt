/*
 * Ties a user-details subscription to a lifecycle. register adds this observer. ON_START
 * subscribes to configuration.getUserDetails() on the io scheduler and delivers results on the
 * main thread. ON_STOP clears the subscription. Each emission is passed to onUserLoaded, with an
 * empty Optional turned into null.
 */
package com.renvalio.helpcentre.base

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.helpcentre.model.UserWrapper
import com.renvalio.utilities.type.Optional
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.CompositeDisposable
import io.reactivex.schedulers.Schedulers

class FragmentUserAwareExtension constructor(
    private val configuration: HelpCentreConfiguration,
    private val onUserLoaded: (UserWrapper?) -> Unit
) :
    LifecycleObserver {

    /**
     * clear() disposes the current subscriptions but leaves the container usable, so each start
     * after a stop can subscribe again.
     */
    private val disposables = CompositeDisposable()

    private fun subscribeToUser() {
        disposables.add(
            configuration
                .getUserDetails()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe { newUser: Optional<UserWrapper> ->
                    val newUserValue = if (newUser.isPresent) newUser.get() else null
                    onUserLoaded(newUserValue)
                }
        )
    }

    fun register(lifecycle: Lifecycle) {
        lifecycle.addObserver(this)
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    fun start() {
        subscribeToUser()
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    fun stop() {
        disposables.clear()
    }
}
