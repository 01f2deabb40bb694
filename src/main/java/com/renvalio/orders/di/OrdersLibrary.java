/*
 * Builds a fresh OrdersComponent for one Activity, taking the parent component from its global
 * instance and the RecentSearchManager from the Application.
 */
package com.renvalio.orders.di;

import android.app.Activity;
import android.app.Application;

import com.renvalio.di.AppComponent;
import com.renvalio.location.api.recentsearch.RecentSearchManagerProvider;

public class OrdersLibrary {

    public static OrdersComponent install(Application application, Activity activity) {
        // The Application must implement RecentSearchManagerProvider or the cast throws
        // ClassCastException; each call returns a new, separate component.
        return DaggerOrdersComponent.builder()
                .appComponent(AppComponent.Companion.getInstance())
                .activity(activity)
                .recentSearchManager(((RecentSearchManagerProvider) application).getRecentSearchManager())
                .build();
    }
}
