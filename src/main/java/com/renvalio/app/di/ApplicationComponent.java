/*
 * Feature-scoped Dagger component for the application graph. It is built on AppComponent plus
 * fifteen modules and exposes only what JEApplicationComponent declares.
 */
package com.renvalio.app.di;

import com.renvalio.app.module.CountryAppModule;
import com.renvalio.app.net.di.ServiceClientModule;
import com.renvalio.app.ui.module.GetMenuModule;
import com.renvalio.appsupport.version.di.AppSupportModule;
import com.renvalio.authorization.ui.di.CommonAuthModule;
import com.renvalio.braze.di.BrazeModule;
import com.renvalio.consumer.di.ConsumerModule;
import com.renvalio.di.AppComponent;
import com.renvalio.di.FeatureScope;
import com.renvalio.di.modules.AbstractAnalyticsModule;
import com.renvalio.di.modules.CommonRavelinModule;
import com.renvalio.dispatcher.DispatcherModule;
import com.renvalio.location.api.di.LocationApiModule;
import com.renvalio.location.di.LocationModule;
import com.renvalio.smartlock.di.SmartLockModule;

import dagger.Component;

@FeatureScope
@Component (
        dependencies = { AppComponent.class },
        modules = { BrazeModule.class, JEApplicationModule.class, CountryAppModule.class, ServiceClientModule.class, GetMenuModule.class,
                DispatcherModule.class, AppSupportModule.class, CommonAuthModule.class, CommonRavelinModule.class,
                SmartLockModule.class, LocationApiHttpModule.class, LocationApiModule.class, LocationModule.class,
                ConsumerModule.class, AbstractAnalyticsModule.class }
)
public interface ApplicationComponent extends JEApplicationComponent {


    // Dagger uses this builder to create the component. The caller supplies both the module
    // instance and the AppComponent dependency declared above.
    @Component.Builder
    interface Builder {
        /**
         * The module is passed in as a ready instance, so the caller decides how it is
         * constructed.
         */
        ApplicationComponent.Builder applicationModule(JEApplicationModule application_module);
        ApplicationComponent.Builder appComponent(AppComponent app_component);
        /**
         * build() returns JEApplicationComponent rather than ApplicationComponent, so callers see
         * only the parent interface's methods.
         */
        JEApplicationComponent build();
    }
}
