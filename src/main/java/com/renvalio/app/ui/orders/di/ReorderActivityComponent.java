/*
 * Dagger component declaration for reorder screen injection. Its inject method is inherited from
 * JEReorderActivityComponent. It takes parent bindings from JEActivityComponent and its own from
 * the listed modules, and DaggerReorderActivityComponent is its implementation.
 */
package com.renvalio.app.ui.orders.di;

import com.renvalio.app.di.JEActivityComponent;
import com.renvalio.app.ui.module.GetRestaurantModule;
import com.renvalio.app.ui.module.GetRestaurantStatusApiModule;
import com.renvalio.app.ui.module.PersistRestaurantStatusModule;
import com.renvalio.app.ui.module.RestaurantDetailsModule;
import com.renvalio.dispatcher.DispatcherModule;

import dagger.Component;

@Component(
  dependencies = JEActivityComponent.class,
  modules = {
    RestaurantDetailsModule.class,
    GetRestaurantModule.class,
    GetRestaurantStatusApiModule.class,
    PersistRestaurantStatusModule.class,
    DispatcherModule.class
  }
)
public interface ReorderActivityComponent extends JEReorderActivityComponent {
}
