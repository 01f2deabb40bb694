/*
 * Injects its dependencies through a Dagger component built on the application's AppComponent and
 * records the experiment loading checkpoint. It then waits on two observable sources before
 * starting the home intent and finishing itself.
 */
package com.renvalio.splash.ui

import android.os.Bundle
import androidx.appcompat.app.AppCompatActivity
import androidx.core.app.ActivityCompat
import androidx.lifecycle.ViewModelProvider
import com.airbnb.lottie.LottieAnimationView
import com.renvalio.configuration.experiment.ExperimentLoadingScreen
import com.renvalio.configuration.experiment.ExperimentStateKeeper
import com.renvalio.di.AppComponent
import com.renvalio.di.HasComponent
import com.renvalio.dispatcher.HomeDispatcher
import com.renvalio.splash.R
import com.renvalio.splash.di.DaggerSplashComponent
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Launcher screen. It plays the intro while SplashViewModel waits for experiments and refreshes the
 * consumer status, then opens the home screen, which plays the outro.
 */
class SplashActivity : AppCompatActivity(), ExperimentLoadingScreen {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    internal lateinit var dispatcher: HomeDispatcher

    @Inject
    lateinit var experimentStateKeeper: ExperimentStateKeeper

    override fun checkpoint() {
        experimentStateKeeper.experimentScreenLoadingCheckpoint()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Injection must come before checkpoint, which uses the injected experimentStateKeeper;
        // the other order would read an uninitialized lateinit property.
        injectDependencies()
        checkpoint()
        setContentView(R.layout.activity_splash)

        // The provider keeps the view model across configuration changes, so a rotated splash
        // screen keeps waiting on the same goHome state.
        val viewModel = ViewModelProvider(this, viewModelFactory).get(SplashViewModel::class.java)
        // Home opens only once the intro has stopped and the view model is ready, whichever is
        // last.
        ActivityCompat.requireViewById<LottieAnimationView>(this, R.id.splash_animation).intro().observe(this) { playing ->
            if (!playing) {
                // goHome is observed only after the intro reports it has stopped playing. A ready
                // value set earlier is delivered on subscription, so home still opens.
                viewModel.goHome.observe(this) { ready -> if (ready) goHome() }
            }
        }
    }

    private fun injectDependencies() {
        // The cast requires the Application to implement HasComponent<AppComponent>; otherwise
        // startup fails with ClassCastException.
        @Suppress("UNCHECKED_CAST")
        DaggerSplashComponent.builder()
            .activity(this)
            .appComponent((application as HasComponent<AppComponent>).component)
            .build()
            .inject(this)
    }

    private fun goHome() {
        startActivity(
            dispatcher.createHomeIntent(this, false)
                .putExtra(PLAY_REVEAL_ANIMATION, true)
        )
        // Zero for both animations turns off the default activity transition.
        overridePendingTransition(0, 0)
        // Finishing takes the splash off the back stack, so Back from home does not return to it.
        finish()
    }
}
