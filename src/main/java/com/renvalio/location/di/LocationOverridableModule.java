/*
 * Declares two Dagger bindings: a LocationOps built from a LocationFinder, and a feature-scoped
 * LocationResolver built through LocationResolver.createDefault.
 */
package com.renvalio.location.di;

import android.app.Activity;
import android.os.Handler;

import com.renvalio.di.FeatureScope;
import com.renvalio.location.LocationFinder;
import com.renvalio.location.LocationOps;
import com.renvalio.location.geo.DefaultLocationPermissionTool;
import com.renvalio.location.geo.LocationResolver;
import com.renvalio.utilities.system.SystemPromptLauncher;

import dagger.Module;
import dagger.Provides;

@Module
public class LocationOverridableModule {

    /**
     * new Handler() with no arguments binds to the Looper of the thread that runs this method, so
     * that thread must have a Looper.
     */
    @Provides
    static LocationOps provideLocationOps(LocationFinder locationFinder) {
        return new LocationOps(locationFinder, new Handler());
    }

    /**
     * This method is an instance method in a non-final class, unlike the static one above. A
     * subclass instance handed to the component can therefore replace how the resolver is built.
     * FeatureScope keeps one resolver per scoped component.
     */
    @Provides
    @FeatureScope
    LocationResolver provideLocationResolver(Activity activity, DefaultLocationPermissionTool permissionTool, SystemPromptLauncher systemPromptLauncher) {
        return LocationResolver.createDefault(activity, permissionTool, systemPromptLauncher);
    }
}
