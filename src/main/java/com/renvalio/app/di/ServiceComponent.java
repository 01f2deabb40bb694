package com.renvalio.app.di;

import dagger.Component;

/**
 * Service scope: only the bindings that JEApplicationComponent exposes.
 */
@Component(dependencies = JEApplicationComponent.class)
public interface ServiceComponent extends JEServiceComponent {

}
