/*
 * Dagger component for the orders carousel. It takes AppComponent as a dependency, adds
 * OrdersCarouselModule's bindings, and fills an existing description provider's fields through
 * inject().
 */
package com.renvalio.orders.carousel.di;

import com.renvalio.di.AppComponent;
import com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider;

import dagger.Component;

@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {
        OrdersCarouselModule.class
    }
)
public interface OrdersCarouselComponent {

    @Component.Builder
    interface Builder {

        Builder appComponent(AppComponent appComponent);

        OrdersCarouselComponent build();
    }

    void inject(OrdersCarouselContentDescriptionProvider ordersCarouselContentDescProvider);
}
