/*
 * Wires the cuisines feature on top of an AppComponent. It forwards application and preferences
 * from that component and builds a PopularCuisinesViewHolderFactory to inject into a
 * PopularCuisinesContentDescriptionProvider. No object graph is cached: each inject call builds a
 * new checker, tracker and view-holder factory from values read from appComponent. Instances come
 * only from the Builder, which requires an AppComponent and creates a new CuisinesModule.
 */
package com.renvalio.cuisines.di;

import android.app.Application;

import com.renvalio.app.prefs.RenvaLioPreferences;
import com.renvalio.cuisines.PopularCuisinesTracker;
import com.renvalio.cuisines.home.PopularCuisinesContentDescriptionProvider;
import com.renvalio.cuisines.home.PopularCuisinesContentDescriptionProvider_MembersInjector;
import com.renvalio.cuisines.home.PopularCuisinesViewHolderFactory;
import com.renvalio.di.AppComponent;
import com.renvalio.location.util.ProductionSuggestionSourceChecker;

import dagger.internal.Preconditions;

public final class DaggerCuisinesComponent implements CuisinesComponent {

    /**
     * Source of all application-wide dependencies. Each value read from it goes through
     * checkNotNull, so a null fails at once with a NullPointerException.
     */
    private final AppComponent appComponent;

    private final CuisinesModule cuisinesModule;

    private DaggerCuisinesComponent(CuisinesModule cuisinesModuleParam, AppComponent appComponentParam) {
        this.appComponent = appComponentParam;

        this.cuisinesModule = cuisinesModuleParam;

    }

    public static CuisinesComponent.Builder builder() {
        return new DaggerCuisinesComponent.Builder();
    }

    @Override
    public Application application() {
        return Preconditions.checkNotNull(appComponent.application(), "Cannot return null from a non-@Nullable component method");
    }

    @Override
    public RenvaLioPreferences preferences() {
        // The component exposes this as preferences() but reads it from
        // appComponent.renvaLioPreferences().
        return Preconditions.checkNotNull(appComponent.renvaLioPreferences(), "Cannot return null from a non-@Nullable component method");
    }


    private PopularCuisinesTracker popularCuisinesTracker() {
        return CuisinesModule_ProvidesPopularCuisinesTrackerFactory.providesPopularCuisinesTracker(cuisinesModule, Preconditions.checkNotNull(appComponent.eventLogger(), "Cannot return null from a non-@Nullable component method"));
    }

    private ProductionSuggestionSourceChecker productionSuggestionSourceChecker() {
        // Reads the dynamic config, country code and location selection feature from the app
        // component, in the order the checker's constructor takes them.
        return new ProductionSuggestionSourceChecker(Preconditions.checkNotNull(appComponent.dynamicConfig(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.countryCode(), "Cannot return null from a non-@Nullable component method"), Preconditions.checkNotNull(appComponent.locationSelectionFeature(), "Cannot return null from a non-@Nullable component method"));
    }

    private PopularCuisinesViewHolderFactory cuisineCarouselViewHolderFactory() {
        // Builds the checker before the tracker, matching the parameter order of the module
        // method.
        return CuisinesModule_ProvidesCuisinesCarouselViewHolderFactoryFactory.providesCuisinesCarouselViewHolderFactory(cuisinesModule, productionSuggestionSourceChecker(), popularCuisinesTracker());
    }

    private PopularCuisinesContentDescriptionProvider injectContentDescriptionProvider(PopularCuisinesContentDescriptionProvider instance) {
        // The instance is filled in place and returned, so inject can ignore the return value.
        PopularCuisinesContentDescriptionProvider_MembersInjector.injectCuisineCarouselViewHolderFactory(instance, cuisineCarouselViewHolderFactory());
        return instance;
    }

    @Override
    public void inject(PopularCuisinesContentDescriptionProvider injectee) {
        injectContentDescriptionProvider(injectee);
    }

    private static final class Builder implements CuisinesComponent.Builder {
        private AppComponent appComponent;

        private Builder() {
        }

        public DaggerCuisinesComponent.Builder setAppComponent(AppComponent appComponentParam) {
            // Null is rejected here, when the value is set, rather than later in build().
            this.appComponent = Preconditions.checkNotNull(appComponentParam);
            return this;
        }

        @Override
        public CuisinesComponent.Builder appComponent(AppComponent appComponentParam) {
            return setAppComponent(appComponentParam);
        }

        @Override
        public CuisinesComponent build() {
            // Fails if appComponent(...) was not called before build(), since the component cannot
            // forward anything without it.
            Preconditions.checkBuilderRequirement(appComponent, AppComponent.class);
            return new DaggerCuisinesComponent(new CuisinesModule(), appComponent);
        }
    }
}
