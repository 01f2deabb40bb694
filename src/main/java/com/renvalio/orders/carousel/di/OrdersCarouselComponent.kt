package com.renvalio.orders.carousel.di

import com.renvalio.di.AppComponent
import com.renvalio.orders.carousel.OrdersCarouselContentDescriptionProvider
import dagger.Component

@Component(
    dependencies = [AppComponent::class],
    modules = [OrdersCarouselModule::class]
)
interface OrdersCarouselComponent {
    fun inject(ordersCarouselContentDescProvider: OrdersCarouselContentDescriptionProvider)

    @Component.Builder
    interface Builder {
        fun appComponent(appComponent: AppComponent): Builder
        fun build(): OrdersCarouselComponent
    }
}
