/*
 * Provider methods that turn shared app objects into the deep-link pieces: two trackers that need
 * only analytics, an app-launch tracker, a view-model factory taken from a separate
 * DeepLinkComponent graph, and the GlobalDeepLinkIntegration, which combines those with the
 * activity and a crash logger. None of the methods keeps state, so each call makes new objects.
 */
package com.renvalio.app.links.component;

import android.app.Activity;
import android.content.SharedPreferences;

import androidx.fragment.app.FragmentActivity;

import com.renvalio.analytics.Analytics;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.app.links.DeepLinkAppLaunchTrackerIntl;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.di.AppComponent;
import com.renvalio.dispatcher.HomeDispatcher;
import com.renvalio.links.GlobalDeepLinkIntegration;
import com.renvalio.links.api.DeepLinkViewModel;
import com.renvalio.links.di.DaggerDeepLinkComponent;
import com.renvalio.links.tracking.DeepLinkActivityTracker;
import com.renvalio.links.tracking.DeepLinkAppLaunchTracker;
import com.renvalio.links.tracking.DeepLinkCampaignInfoTracker;
import com.renvalio.logging.CrashLogger;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.ConnectivityChecker;

import dagger.Provides;

import javax.inject.Named;

/**
 * Package-private with only the default constructor, so the component's builder in this package
 * can create a default instance.
 */
@dagger.Module
class GlobalDeepLinkModule {

    @Provides
    protected DeepLinkActivityTracker createActivityTracker(
        Analytics analytics
    ) {
        return new DeepLinkActivityTracker(analytics);
    }

    @Provides
    protected DeepLinkAppLaunchTracker createAppLaunchTracker(
        Analytics analytics,
        RenvaLioPreferences renvaLioPreferences,
        TokenUserDetailsProvider tokenUserDetailsProvider,
        ConnectivityChecker connectivityChecker,
        ExperimentManager experimentManager,
        com.renvalio.app.prefs.RenvaLioPreferences appPreferences,
        @Named("CommonSharedPreferences") SharedPreferences commonPreferences,
        AuthStateProvider authStateProvider
    ) {
        // The constructor receives authStateProvider fifth, ahead of experimentManager, so its
        // argument order differs from this method's parameter list. Keep the two in line when
        // either one changes.
        return new DeepLinkAppLaunchTrackerIntl(
            analytics,
            renvaLioPreferences,
            tokenUserDetailsProvider,
            connectivityChecker,
            authStateProvider,
            experimentManager,
            appPreferences,
            commonPreferences
        );
    }

    @Provides
    protected DeepLinkCampaignInfoTracker createCampaignInfoTracker(
        Analytics analytics
    ) {
        return new DeepLinkCampaignInfoTracker(analytics);
    }

    @Provides
    protected DeepLinkViewModel.Factory createViewModelFactory(
        Activity activity
    ) {
        // Builds a new DeepLinkComponent on each call from the AppComponent returned by
        // AppComponent.Companion.getInstance() plus this activity, and keeps only that graph's
        // view-model factory.
        return DaggerDeepLinkComponent.builder()
            .appComponent(AppComponent.Companion.getInstance())
            .activity(activity)
            .build()
            .deepLinkViewModelFactory();
    }

    @Provides
    protected GlobalDeepLinkIntegration createGlobalDeepLinkIntegration(
        Activity activity,
        DeepLinkViewModel.Factory viewModelFactory,
        DeepLinkActivityTracker activityTracker,
        DeepLinkCampaignInfoTracker campaignInfoTracker,
        DeepLinkAppLaunchTracker appLaunchTracker,
        CrashLogger crashLogger
    ) {
        // The activity must be a FragmentActivity, or the cast throws ClassCastException. A new
        // HomeDispatcher is created for every integration.
        return new GlobalDeepLinkIntegration(
            (FragmentActivity) activity,
            viewModelFactory,
            activityTracker,
            campaignInfoTracker,
            appLaunchTracker,
            crashLogger,
            new HomeDispatcher()
        );
    }
}
