/*
 * Produces a GoogleSignInClient by passing an AppCompatActivity to
 * SettingsModule.INSTANCE.provideGoogleSignInClient. The factory keeps only the activity provider;
 * in DaggerSettingsComponent, that provider carries the activity handed to the component builder.
 */
package app.di.settings;

import dagger.internal.Preconditions;

public final class GoogleSignInClientFactory implements dagger.internal.Factory<com.google.android.gms.auth.api.signin.GoogleSignInClient> {
    public GoogleSignInClientFactory(javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
        this.activityProvider = activityProvider;
    }

    public static GoogleSignInClientFactory create(javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider) {
        return new GoogleSignInClientFactory(activityProvider);
    }

    public static com.google.android.gms.auth.api.signin.GoogleSignInClient newInstance(androidx.appcompat.app.AppCompatActivity activity) {
        return Preconditions.e(SettingsModule.INSTANCE.provideGoogleSignInClient(activity));
    }

    @Override // javax.inject.Provider
    public com.google.android.gms.auth.api.signin.GoogleSignInClient get() {
        // Each call reads the activity provider and asks SettingsModule again; this class keeps no
        // client of its own.
        return newInstance(this.activityProvider.get());
    }

    private final javax.inject.Provider<androidx.appcompat.app.AppCompatActivity> activityProvider;
}
