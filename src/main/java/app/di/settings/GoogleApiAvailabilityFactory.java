/*
 * Supplies GoogleApiAvailability by calling SettingsModule.INSTANCE.provideGoogleApiAvailability()
 * on each get(). The factory itself is one shared instance in a nested holder class, which the JVM
 * initializes on the first create() call.
 */
package app.di.settings;

import com.google.android.gms.common.GoogleApiAvailability;

import dagger.internal.Preconditions;

public final class GoogleApiAvailabilityFactory implements dagger.internal.Factory<GoogleApiAvailability> {
    public static GoogleApiAvailabilityFactory create() {
        return GoogleApiAvailabilityHolder.instance;
    }

    public static GoogleApiAvailability newInstance() {
        return Preconditions.e(SettingsModule.INSTANCE.provideGoogleApiAvailability());
    }

    @Override // javax.inject.Provider
    public GoogleApiAvailability get() {
        return newInstance();
    }

    private static final class GoogleApiAvailabilityHolder {
        private static final GoogleApiAvailabilityFactory instance = new GoogleApiAvailabilityFactory();
    }
}
