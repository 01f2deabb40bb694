/*
 * Defines the feature-scoped object graph for the orders screens. It draws shared objects from
 * AppComponent and combines the seven listed modules. It injects fields into three activities and
 * two fragments. A caller fills the Builder with the parent component, the Activity and the
 * RecentSearchManager, calls build(), and then calls the matching inject method from each screen.
 */
package com.renvalio.orders.di;

import android.app.Activity;

import com.renvalio.braze.di.BrazeModule;
import com.renvalio.di.AppComponent;
import com.renvalio.di.FeatureScope;
import com.renvalio.dispatcher.DispatcherModule;
import com.renvalio.feedback.di.FeedbackModule;
import com.renvalio.helpcentre.di.HelpCentreApiModule;
import com.renvalio.location.api.recentsearch.RecentSearchManager;
import com.renvalio.offers.di.OffersAnalyticsModule;
import com.renvalio.orders.ui.OrdersActivity;
import com.renvalio.orders.ui.orderdetails.OrderDetailsFragment;
import com.renvalio.orders.ui.orderdetails.ordertracking.drivermap.OrderTrackingActivity;
import com.renvalio.orders.ui.orderhistory.OrdersHistoryFragment;
import com.renvalio.orders.ui.reviews.ReviewOrderActivity;

import dagger.BindsInstance;
import dagger.Component;

@FeatureScope
@Component(
    dependencies = {
        AppComponent.class
    },
    modules = {
        BrazeModule.class,
        OrdersModule.class,
        OrdersOverridableModule.class,
        DispatcherModule.class,
        FeedbackModule.class,
        HelpCentreApiModule.class,
        OffersAnalyticsModule.class
    }
)
public interface OrdersComponent {

    @Component.Builder
    interface Builder {

        /**
         * Supplies the parent component whose exposed objects this graph may use; build() fails if
         * it was never set.
         */
        Builder appComponent(AppComponent appComponent);

        /**
         * The bound Activity can be injected directly, and through OrdersModule it also serves as
         * the Context for this graph.
         */
        @BindsInstance
        Builder activity(Activity activity);

        @BindsInstance
        Builder recentSearchManager(RecentSearchManager recentSearchManager);

        OrdersComponent build();
    }

    // Each inject overload fills the annotated fields of that exact screen type, so a new screen
    // needs its own overload here.
    void inject(OrdersActivity ordersActivity);

    void inject(OrderDetailsFragment orderDetailsFragment);

    void inject(OrdersHistoryFragment ordersHistoryFragment);

    void inject(OrderTrackingActivity orderTrackingActivity);

    void inject(ReviewOrderActivity reviewOrderActivity);
}
