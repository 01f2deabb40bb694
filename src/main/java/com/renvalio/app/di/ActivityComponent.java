/*
 * Activity-scoped Dagger component that takes application bindings from JEApplicationComponent and
 * adds five modules. It declares no members of its own, so everything it exposes comes from
 * JEActivityComponent.
 */
package com.renvalio.app.di;

import com.renvalio.app.module.GoogleApiServicesModule;
import com.renvalio.appsupport.version.di.AppVersionUpdateModule;
import com.renvalio.dispatcher.DispatcherModule;
import com.renvalio.location.di.LocationModule;

import dagger.Component;

@PerActivity
@Component (
        dependencies = { JEApplicationComponent.class },
        modules = { JEActivityModule.class, GoogleApiServicesModule.class, 
                    LocationModule.class, AppVersionUpdateModule.class, DispatcherModule.class }
)
public interface ActivityComponent extends JEActivityComponent {

}
