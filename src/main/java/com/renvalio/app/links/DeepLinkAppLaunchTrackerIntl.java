package com.renvalio.app.links;

import android.app.Activity;
import android.content.SharedPreferences;
import android.net.Uri;

import com.renvalio.analytics.Analytics;
import com.renvalio.analytics.tracking.AppLaunchEventFactory;
import com.renvalio.app.content.RenvaLioPreferences;
import com.renvalio.authorization.api.user.TokenUserDetailsProvider;
import com.renvalio.configuration.experiment.ExperimentManager;
import com.renvalio.links.tracking.DeepLinkAppLaunchTracker;
import com.renvalio.network.AuthStateProvider;
import com.renvalio.utilities.ConnectivityChecker;
import com.renvalio.utilities.compatibility.LocationCompatUtil;
import com.renvalio.utilities.compatibility.PermissionCompatUtil;

import org.jetbrains.annotations.NotNull;

/**
 * Implementation of the {@link DeepLinkAppLaunchTracker} which builds an app launch event
 * and logs it in Analytics.
 */
public class DeepLinkAppLaunchTrackerIntl implements DeepLinkAppLaunchTracker {

    private final Analytics analytics;
    private final ConnectivityChecker connectivityChecker;
    private final RenvaLioPreferences preferences;
    /**
     * The prefs-package RenvaLioPreferences, distinct from the content-package one in preferences,
     * and the source of the launch counter.
     */
    private final com.renvalio.app.prefs.RenvaLioPreferences launchPreferences;
    private final AuthStateProvider authStateProvider;
    private final TokenUserDetailsProvider tokenUserDetailsProvider;
    private final ExperimentManager experimentManager;
    private final SharedPreferences sharedPreferences;

    /**
     * Constructor for the deep link App launch tracker
     *
     * @param analytics             analytics tracking
     * @param preferences           the preferences used to retrieve the users Ad Id
     *                              hash and consumer status
     * @param userDetailsProvider   provides the logged in user's details
     * @param connectivityChecker   checks if there is internet connection
     * @param authStateProvider     is user logged in
     * @param experimentManager     experiment manager
     * @param launchPreferences     app launch preferences
     * @param sharedPreferences     other shared preferences
     */
    public DeepLinkAppLaunchTrackerIntl(final Analytics analytics,
                                        final RenvaLioPreferences preferences,
                                        final TokenUserDetailsProvider userDetailsProvider,
                                        final ConnectivityChecker connectivityChecker,
                                        final AuthStateProvider authStateProvider,
                                        final ExperimentManager experimentManager,
                                        final com.renvalio.app.prefs.RenvaLioPreferences launchPreferences,
                                        final SharedPreferences sharedPreferences) {
        this.analytics = analytics;
        this.preferences = preferences;
        this.connectivityChecker = connectivityChecker;
        this.authStateProvider = authStateProvider;
        this.experimentManager = experimentManager;
        this.launchPreferences = launchPreferences;
        this.sharedPreferences = sharedPreferences;
        this.tokenUserDetailsProvider = userDetailsProvider;
    }

    /**
     * Track method which builds the app launch event via the factory and then logs the event
     *
     * @param activity activity launch context
     * @param uri      the deep link uri
     */
    @Override
    public void track(@NotNull Activity activity, @NotNull Uri uri) {
        // The permission check wraps the activity passed to this call, so each launch reads the
        // permission state of the activity being launched.
        PermissionCompatUtil permissionCompatUtil = new PermissionCompatUtil(activity);
        // Orientation, location setting and location permission are read now, so the event
        // reflects the device at the moment the deep link opened the app.
        final AppLaunchEventFactory factory =
                AppLaunchEventFactory.create(connectivityChecker,
                                             activity.getResources().getConfiguration().orientation,
                                             LocationCompatUtil.isLocationEnabled(activity),
                                             permissionCompatUtil.isLocationPermissionGranted(),
                                             experimentManager,
                                             sharedPreferences)
                        .withLaunchCount(
                                launchPreferences.getAppLaunchCounter())
                        .withAdIdHash(preferences.getAdIdHash());

        // Only logged-in users get user id, global id, email and consumer status; a logged-out
        // launch event carries none of them.
        if (authStateProvider.isUserLoggedIn()) {
            factory.withUserDetails(
                    tokenUserDetailsProvider.getTokenUserDetails().getRenvaLioUserId(),
                    tokenUserDetailsProvider.getTokenUserDetails().getRenvaLioUserIdGlobal(),
                    tokenUserDetailsProvider.getTokenUserDetails().getUserEmail(),
                    preferences.getConsumerStatus()
            );
        }
        // Build runs after the optional user details so that they are part of the logged event.
        analytics.logEvent(factory.build());
    }
}
