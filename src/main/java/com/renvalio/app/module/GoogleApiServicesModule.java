/*
 * Provides Google Play services objects tied to one activity, each @PerActivity so one instance is
 * shared per activity-scoped component. The activity is held through a WeakReference and read
 * again in each provider, so it must still be reachable when the graph first asks for these
 * bindings. The GoogleApiClient, registered for the app-indexing and location APIs, is the input
 * to GoogleApiLocationServices, which also receives the activity.
 */
package com.renvalio.app.module;

import android.app.Activity;
import android.text.TextUtils;

import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.appindexing.AppIndex;
import com.google.android.gms.auth.api.signin.GoogleSignIn;
import com.google.android.gms.auth.api.signin.GoogleSignInClient;
import com.google.android.gms.auth.api.signin.GoogleSignInOptions;
import com.google.android.gms.common.GoogleApiAvailability;
import com.google.android.gms.common.api.GoogleApiClient;
import com.google.android.gms.common.api.Scope;
import com.renvalio.app.GooglePlayServicesManager;
import com.renvalio.app.di.PerActivity;
import com.renvalio.app.mvp.model.GoogleApiLocationServices;
import com.renvalio.app.mvp.model.LocationServices;

import dagger.Module;
import dagger.Provides;

import java.lang.ref.WeakReference;

@Module
public class GoogleApiServicesModule {

    /**
     * Weak so the module itself does not keep the activity reachable; get() returns null once the
     * activity has been collected.
     */
    private final WeakReference<Activity> activityRef;

    public GoogleApiServicesModule(Activity activity) {
        this.activityRef = new WeakReference<>(activity);
    }

    @Provides
    @PerActivity
    protected LocationServices provideLocationServices(GoogleApiClient googleApiClient) {
        return new GoogleApiLocationServices(googleApiClient, activityRef.get());
    }

    @Provides
    @PerActivity
    protected GoogleApiClient providesGoogleApiClient() {
        GoogleApiClient.Builder builder
                = new GoogleApiClient.Builder(activityRef.get())
                .addApi(AppIndex.API)
                .addApi(com.google.android.gms.location.LocationServices.API);
        // enableAutoManage needs a FragmentActivity, so the cast throws ClassCastException if the
        // module was built with a plain Activity; null means no connection-failure listener is
        // registered.
        builder.enableAutoManage((FragmentActivity)activityRef.get(), null);
        return builder.build();
    }

    @Provides
    @PerActivity
    protected GooglePlayServicesManager providesGooglePlayServicesManager() {
        return new GooglePlayServicesManager(GoogleApiAvailability.getInstance());
    }

    @Provides
    @PerActivity
    protected GoogleSignInClient providesGoogleSignInClient() {
        String scopes = "";
        GoogleSignInOptions.Builder builder = new GoogleSignInOptions.Builder(GoogleSignInOptions.DEFAULT_SIGN_IN)
                .requestEmail();
        // Scopes come as one string split on single spaces, each piece becoming a Scope requested
        // in addition to email; for example "a b" would request two scopes.
        if (!TextUtils.isEmpty(scopes)) {
            for (String scope : scopes.split(" ")) {
                builder.requestScopes(new Scope(scope));
            }
        }
        GoogleSignInOptions gso = builder.build();
        // The client is created against the activity read from the weak reference at this moment.
        return GoogleSignIn.getClient(activityRef.get(), gso);
    }
}
