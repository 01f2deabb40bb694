package app.onboarding

import android.app.Activity
import app.di.AppGraph
import com.renvalio.onboarding.ui.OnboardingActivity

/**
 * Injects dependencies into an OnboardingActivity; its Builder takes an AppGraph container and an
 * Activity before build() yields the injector.
 */
interface OnboardingInjector {
    fun inject(onboardingActivity: OnboardingActivity)

    interface Builder {
        fun withContainer(container: AppGraph): Builder
        fun withActivity(activity: Activity): Builder
        fun build(): OnboardingInjector
    }
}
