package com.renvalio.app.di;

import com.renvalio.dispatcher.DispatcherModule;

import dagger.Component;

/**
 * Presenter fragment graph: JEActivityComponent's bindings plus a PresenterManager of its own and
 * the dispatchers.
 */
@Component(dependencies = JEActivityComponent.class,
        modules = {PresenterManagerModule.class, DispatcherModule.class})
public interface PresenterFragmentComponent extends JEPresenterFragmentComponent {
}
