package com.renvalio.offers.ui.contentcards

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.appboy.Appboy
import com.renvalio.braze.singularContentCardsUpdate
import com.renvalio.network.AuthStateProvider
import com.renvalio.offers.analytics.CardAnalytics
import com.renvalio.utilities.livedata.coroutineLiveData
import javax.inject.Inject
import kotlinx.coroutines.delay

class ContentCardsViewModel @Inject constructor(
    private val appboy: Appboy,
    private val analytics: CardAnalytics,
    private val authStateProvider: AuthStateProvider
) : ViewModel() {
    /**
     * Content Card updates are managed within this ViewModel.
     */
    val viewState: LiveData<ViewState> = coroutineLiveData({ it != ContentViewState }) {
        // Logged-out users get LoginViewState with no loading. The update is skipped while
        // ContentViewState is already the latest value.
        if (!authStateProvider.isUserLoggedIn) {
            emit(LoginViewState)
        } else if (latestValue != ContentViewState) {
            emit(LoadingViewState)

            // The update time is subtracted from the delay. A 300 ms update waits 700 ms more, and
            // an update over 1000 ms gives a non-positive delay, so there is no wait.
            val elapsed = executeWithTimeMeasurement { appboy.singularContentCardsUpdate() }

            // Shows the loading state for at least the display delay in total
            delay(CONTENT_DISPLAY_DELAY_MILLIS - elapsed)
            emit(ContentViewState)
        }
    }

    /**
     * This sets the loading state directly, and the cast requires viewState to be a
     * MutableLiveData at runtime.
     */
    fun resetViewState() {
        (this.viewState as MutableLiveData<ViewState>).value = LoadingViewState
    }

    fun trackLoginClick() {
        analytics.loginButtonClicked()
    }

    // Returns how long the block took to run, measured with the given time provider
    private inline fun executeWithTimeMeasurement(
        timeProvider: () -> Long = { SystemClock.elapsedRealtime() },
        block: () -> Unit
    ): Long {
        val start = timeProvider()
        block()
        return timeProvider() - start
    }
}
