/*
 * Defines the Dagger component that wires the menu feature's activity, fragments, item selector
 * and delivery-fee dialog. It builds on AppComponent and combines network, dispatcher, clock and
 * menu modules. Each inject method fills the @Inject fields of one screen type.
 */
package com.renvalio.menu.di

import android.app.Activity
import com.renvalio.basketapi.network.api.BasketNetworkModule
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.dispatcher.DispatcherModule
import com.renvalio.menu.network.api.CrossSellNetworkModule
import com.renvalio.menu.network.api.MenuNetworkModule
import com.renvalio.menu.network.api.OfferNotificationsNetworkModule
import com.renvalio.menu.ui.BasketFragment
import com.renvalio.menu.ui.FavouritesFragment
import com.renvalio.menu.ui.ItemSelector
import com.renvalio.menu.ui.MenuActivity
import com.renvalio.menu.ui.MenuAgeVerificationFragment
import com.renvalio.menu.ui.MenuAlcoholLicenseFragment
import com.renvalio.menu.ui.MenuCategoryFragment
import com.renvalio.menu.ui.MenuLandingPageFragment
import com.renvalio.menu.ui.MenuSearchFragment
import com.renvalio.menu.ui.widget.DeliveryFeeInfoDialog
import dagger.BindsInstance
import dagger.Component

/**
 * FeatureScope bindings, such as the shared MergeListDataProvider, live once per built component.
 * Bindings not provided by these modules must be exposed by AppComponent.
 */
@FeatureScope
@Component(modules = [
    MenuNetworkModule::class,
    MenuModule::class,
    ClockModule::class,
    BasketNetworkModule::class,
    DispatcherModule::class,
    CrossSellNetworkModule::class,
    OfferNotificationsNetworkModule::class],
    dependencies = [(AppComponent::class)]
)
interface MenuComponent {

    fun inject(menuActivity: MenuActivity)

    fun inject(categoryFragment: MenuCategoryFragment)

    fun inject(basketFragment: BasketFragment)

    fun inject(landingPageFragment: MenuLandingPageFragment)

    fun inject(searchFragment: MenuSearchFragment)

    fun inject(ageVerificationFragment: MenuAgeVerificationFragment)

    fun inject(alcoholLicenseFragment: MenuAlcoholLicenseFragment)

    fun inject(itemSelector: ItemSelector)

    fun inject(favouritesFragment: FavouritesFragment)

    fun inject(deliveryFeeInfoDialog: DeliveryFeeInfoDialog)

    /**
     * Both activity and container must be supplied before build, because Dagger's generated
     * builder rejects a missing instance or dependency. The bound Activity becomes the source of
     * the Context used by MenuModule.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun activity(activity: Activity): Builder

        fun container(appComponent: AppComponent): Builder

        fun build(): MenuComponent
    }

}
