/*
 * Supplies app-level objects to a Dagger graph and wires them into each other: MoneyFormatter
 * reads both money formats from DynamicConfig, the DealFormatter provider takes that
 * MoneyFormatter, and RestaurantInsertHelper takes the DealFormatter together with the
 * application's Resources. Four bindings are @FeatureScope, so one instance is shared within a
 * component of that scope, while Views and RestaurantInsertHelper are unscoped and built anew on
 * every request.
 */
package com.renvalio.app.module;

import android.app.Application;

import com.renvalio.app.IEIntentCreator;
import com.renvalio.app.IntentCreator;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.app.data.RestaurantInsertHelper;
import com.renvalio.app.data.util.BasketApiPostcodeSelector;
import com.renvalio.app.data.util.DealFormatter;
import com.renvalio.app.data.util.DefaultDealFormatter;
import com.renvalio.app.util.Views;
import com.renvalio.configuration.DynamicConfig;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.configuration.network.Environment;
import com.renvalio.di.FeatureScope;
import com.renvalio.dispatcher.Dispatcher;

import dagger.Module;
import dagger.Provides;

@Module
public class CountryAppModule {

    @Provides
    public Views provideViews() {
        return new Views();
    }

    @Provides
    @FeatureScope
    public BasketApiPostcodeSelector providesBasketApiPostcodeSelector() {
        return new BasketApiPostcodeSelector();
    }

    @Provides
    @FeatureScope
    public DealFormatter providesDealFormatter(MoneyFormatter moneyFormatter) {
        // Requesting a DealFormatter makes Dagger resolve a MoneyFormatter first, because it is a
        // declared parameter here.
        return new DefaultDealFormatter();
    }

    @Provides
    @FeatureScope
    public IntentCreator providesIntentCreator(FeatureFlagManager featureFlagManager, Environment environment, Dispatcher.AddressBook addressBook) {
        return new IEIntentCreator(featureFlagManager, environment, addressBook);
    }

    @Provides
    @FeatureScope
    public MoneyFormatter providesMoneyFormatter(Application app, DynamicConfig dynamicConfig) {
        // Argument order matters: the plain money format is passed first and the variant with the
        // currency symbol second.
        return new MoneyFormatter(dynamicConfig.getMoneyFormat(), dynamicConfig.getMoneyFormatWithSymbol());
    }

    @Provides
    public RestaurantInsertHelper providesRestaurantInsertHelper(Application application, DealFormatter dealFormatter) {
        // Takes the Resources from the application rather than the Application itself, so the
        // helper only sees resource lookups.
        return new RestaurantInsertHelper(application.getResources(), dealFormatter);
    }

}
