/*
 * Fragment-scoped component that draws its bindings from JEActivityComponent and adds
 * DispatcherModule.
 */
package com.renvalio.app.di;

import com.renvalio.dispatcher.DispatcherModule;

import dagger.Component;

@PerFragment
@Component(dependencies = JEActivityComponent.class,
        modules = DispatcherModule.class)
public interface FragmentComponent extends JEFragmentComponent {

}
