package com.renvalio.app.links.component;

import com.renvalio.app.di.JEActivityComponent;
import com.renvalio.app.module.DeepLinkDispatcherModule;
import com.renvalio.dispatcher.DispatcherModule;

import dagger.Component;

/**
 * Graph that provides {@link com.renvalio.app.links.DeepLinkDispatcherActivity} with all its dependencies injected
 */
@Component(
    dependencies = JEActivityComponent.class,
    modules = {
        DeepLinkDispatcherModule.class,
        GlobalDeepLinkModule.class,
        DispatcherModule.class
    }
)
public interface DeepLinkDispatcherActivityComponent extends JEDeepLinkDispatcherActivityComponent {
}
