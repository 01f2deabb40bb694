/*
 * Supplies the feature-scoped UsabillaDirector to the feedback graph. It picks the SDK-backed
 * director when the Usabilla feature is enabled and a no-op one otherwise.
 */
package com.renvalio.feedback.di

import android.app.Application
import com.renvalio.configuration.DynamicConfig
import com.renvalio.di.FeatureScope
import com.renvalio.experiment.fullstack.UsabillaFeature
import com.renvalio.feedback.director.FakeUsabillaDirector
import com.renvalio.feedback.director.ProductionUsabillaDirector
import com.renvalio.feedback.director.UsabillaDirector
import dagger.Module
import dagger.Provides

@Module
internal object FeedbackModule {
    @Provides
    @FeatureScope
    @JvmName("providesUsabillaDirector\$feedback_renvalioRelease")
    internal fun providesUsabillaDirector(
        application: Application,
        dynamicConfig: DynamicConfig,
        usabillaFeature: UsabillaFeature
    ): UsabillaDirector {
        return if (usabillaFeature.isFeatureEnabled) {
            ProductionUsabillaDirector(application, dynamicConfig)
        } else {
            FakeUsabillaDirector()
        }
    }
}
