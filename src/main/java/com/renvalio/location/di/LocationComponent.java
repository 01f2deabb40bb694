/*
 * Declares the Dagger component for the location feature. It depends on AppComponent for app-wide
 * bindings, takes several runtime objects through its Builder, and combines the listed modules
 * under FeatureScope. Callers build one by setting the app component and instances on the Builder.
 * They then call inject on each screen to fill its @Inject members, or geoLocator to get a
 * Geolocator directly.
 */
package com.renvalio.location.di;

import android.app.Activity;
import android.content.res.Resources;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.renvalio.autogeolocate.LocateMeDialogFragment;
import com.renvalio.di.AppComponent;
import com.renvalio.di.FeatureScope;
import com.renvalio.dispatcher.DispatcherModule;
import com.renvalio.location.LocationApiHttpModule;
import com.renvalio.location.api.di.LocationApiModule;
import com.renvalio.location.api.di.LocationApiOverridableModule;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.location.network.api.Geolocator;
import com.renvalio.location.ui.autocomplete.ChooseAddressActivity;
import com.renvalio.location.ui.autocomplete.ChooseAddressFragment;
import com.renvalio.location.ui.autocomplete.LocationRefinementFragment;
import com.renvalio.location.ui.autocomplete.SelectLocationActivity;
import com.renvalio.location.ui.autocomplete.SelectLocationFragment;
import com.renvalio.location.ui.dialogs.StreetNumberDialogFragment;
import com.renvalio.location.ui.locationsearch.LocationSearchActivity;
import com.renvalio.location.ui.locationsearch.LocationSearchSuggestionsFragment;
import com.renvalio.location.ui.searchbox.LocationFragment;

import dagger.BindsInstance;
import dagger.Component;

/**
 * FeatureScope ties scoped bindings, such as the autocomplete adapter, filter and suggestion
 * source, to one instance of this component. Each build therefore gives a new set.
 */
@FeatureScope
@Component(
        dependencies = {AppComponent.class},
        modules = {
                LocationApiHttpModule.class,
                LocationApiModule.class,
                LocationApiOverridableModule.class,
                LocationModule.class,
                LocationOverridableModule.class,
                ChooseAddressActivityModule.class,
                DispatcherModule.class
        }
)
public interface LocationComponent {

    @Component.Builder
    interface Builder {
        LocationComponent build();

        /**
         * Bound instances become injectable directly. This Activity is the one
         * ChooseAddressActivityModule uses to build the adapter and find the callback fragment.
         */
        @BindsInstance
        Builder activity(Activity activity);

        @BindsInstance
        Builder componentFor(@Nullable ComponentFor componentFor);

        @BindsInstance
        Builder fragment(@Nullable Fragment fragment);

        @BindsInstance
        Builder recentSearchManager(RecentSearchManager recentSearchManager);

        @BindsInstance
        Builder resources(Resources resources);

        Builder appComponent(AppComponent appComponent);
    }

    // Provision method for code that holds the component rather than being injected by it.
    Geolocator geoLocator();

    // Each inject call fills the given object's @Inject members; they stay unset until it runs.
    void inject(SelectLocationFragment selectLocationFragment);

    void inject(SelectLocationActivity selectLocationActivity);

    void inject(LocationRefinementFragment locationRefinementFragment);

    void inject(LocationSearchSuggestionsFragment inSuggestionsFragment);

    void inject(ChooseAddressFragment chooseAddressFragment);

    void inject(ChooseAddressActivity chooseAddressActivity);

    void inject(LocationSearchActivity locationSearchActivity);

    void inject(LocationFragment locationFragment);

    void inject(StreetNumberDialogFragment streetNumberDialogFragment);

    void inject(LocateMeDialogFragment locateMeDialogFragment);
}
