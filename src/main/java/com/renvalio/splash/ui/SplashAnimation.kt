/*
 * Plays a Lottie splash animation in two halves. intro plays up to frame 23 and reports through
 * LiveData whether it is still running. outro plays from frame 23 only when the launching extras
 * request it. Both do nothing when the system animator scale is zero.
 */
package com.renvalio.splash.ui

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.content.Context
import android.os.Bundle
import android.provider.Settings
import android.view.View
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.airbnb.lottie.LottieAnimationView

const val PLAY_REVEAL_ANIMATION = "com.renvalio.app.extras.PLAY_REVEAL_ANIMATION"

/**
 * An unset scale defaults to 1, and only an exact 0 counts as disabled.
 */
private fun Context.isAnimationDisabled() =
    Settings.Global.getFloat(contentResolver, Settings.Global.ANIMATOR_DURATION_SCALE, 1f) == 0f

/**
 * Play splash animation.
 * @return LiveData<Boolean> indicating whether animation is playing.
 */
fun LottieAnimationView.intro(): LiveData<Boolean> {
    if (context.isAnimationDisabled()) {
        return MutableLiveData(false)
    }

    // The LiveData is cached in the view's tag, so repeated calls on the same view return the same
    // instance instead of restarting the animation.
    var data = tag as? MutableLiveData<Boolean>
    if (data == null) {
        data = MutableLiveData(true)
        setMaxFrame(23)
        addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                removeAllAnimatorListeners()
                // After this emits false, the cached LiveData stays false, so later calls see a
                // finished intro.
                data.postValue(false)
            }
        })
        playAnimation()
        tag = data
    }

    return data
}

fun LottieAnimationView.outro(arguments: Bundle?) {
    // A null bundle, a missing key or false all skip the outro.
    if (arguments?.getBoolean(PLAY_REVEAL_ANIMATION) != true || context.isAnimationDisabled()) {
        return
    }

    addAnimatorListener(object : AnimatorListenerAdapter() {
        override fun onAnimationEnd(animation: Animator) {
            removeAllAnimatorListeners()
            visibility = View.GONE
        }
    })
    visibility = View.VISIBLE
    setMinFrame(23)
    playAnimation()
}
