/*
 * A Dagger component that implements the presenter activity interface, drawing its bindings from
 * JEActivityComponent and the presenter manager and dispatcher modules.
 */
package com.renvalio.app.di;

import com.renvalio.dispatcher.DispatcherModule;

import dagger.Component;

@Component(dependencies = JEActivityComponent.class,
        modules = {PresenterManagerModule.class, DispatcherModule.class})
public interface PresenterActivityComponent extends JEPresenterActivityComponent {
}
