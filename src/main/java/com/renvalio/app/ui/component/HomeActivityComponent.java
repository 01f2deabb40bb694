/*
 * Declares the Dagger component for HomeActivity. It depends on JEActivityComponent, installs the
 * location and dispatcher modules and declares no members of its own beyond those of
 * JEHomeActivityComponent.
 */
package com.renvalio.app.ui.component;

import com.renvalio.app.di.JEActivityComponent;
import com.renvalio.location.di.LocationModule;
import com.renvalio.dispatcher.DispatcherModule;

import dagger.Component;

@Component(
    dependencies = { JEActivityComponent.class },
    modules = { LocationModule.class, DispatcherModule.class }
)
public interface HomeActivityComponent extends JEHomeActivityComponent {
}
