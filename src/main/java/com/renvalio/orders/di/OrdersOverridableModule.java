/*
 * Module that binds the timer, clock, engagement logger and experiment facilitator for the orders
 * feature. Every method is static, so the component can call them without a module instance. Timer
 * is bound to a new ZoneTimer and Clock to the system clock in UTC.
 */
package com.renvalio.orders.di;

import com.renvalio.braze.events.BrazeEventTrackingLogger;
import com.renvalio.experiment.fullstack.PubNubOrderStatusFeature;
import com.renvalio.orders.utils.OrderEngagementEventLogger;
import com.renvalio.orders.utils.OrdersExperimentFacilitator;
import com.renvalio.utilities.time.Timer;
import com.renvalio.utilities.time.ZoneTimer;

import dagger.Provides;

import org.threeten.bp.Clock;

@dagger.Module
public class OrdersOverridableModule {

    @Provides
    static Timer provideTimer() {
        return new ZoneTimer();
    }

    @Provides
    static Clock provideClock() {
        // The clock uses UTC rather than the device zone, so instants read from it carry no local
        // offset.
        return Clock.systemUTC();
    }

    @Provides
    static OrderEngagementEventLogger provideOrderEngagementEventLogger(BrazeEventTrackingLogger brazeEventTrackingLogger) {
        return new OrderEngagementEventLogger(brazeEventTrackingLogger);
    }

    /**
     * Each call builds a new facilitator around the given feature; nothing in this module shares
     * one facilitator between injections.
     */
    @Provides
    static OrdersExperimentFacilitator provideOrdersExperimentFacilitator(PubNubOrderStatusFeature pubNubOrderStatusFeature) {
        return new OrdersExperimentFacilitator(pubNubOrderStatusFeature);
    }
}
