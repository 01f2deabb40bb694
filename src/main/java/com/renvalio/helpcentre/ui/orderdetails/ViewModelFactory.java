/*
 * Lets ViewModelProvider build an OrderDetailsPersonalisedHelpViewModel, which needs constructor
 * arguments that a no-argument factory cannot supply.
 */
package com.renvalio.helpcentre.ui.orderdetails;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renvalio.experiment.fullstack.OrdersChapiHelpFeature;
import com.renvalio.helpcentre.injector.HelpCentreConfiguration;
import com.renvalio.helpcentre.network.ConsumerHelpApiService;

public class ViewModelFactory implements ViewModelProvider.Factory {

    private final HelpCentreConfiguration helpCentreConfiguration;
    private final ConsumerHelpApiService consumerHelpApiService;
    private OrdersChapiHelpFeature ordersChapiHelpFeature;
    public ViewModelFactory(HelpCentreConfiguration helpCentreConfiguration,
                     ConsumerHelpApiService consumerHelpApiService,
                     OrdersChapiHelpFeature ordersChapiHelpFeature) {
        this.helpCentreConfiguration = helpCentreConfiguration;
        this.consumerHelpApiService = consumerHelpApiService;
        this.ordersChapiHelpFeature = ordersChapiHelpFeature;
    }

    @NonNull
    @Override
    public <T extends ViewModel> T create(@NonNull Class<T> modelClass) {
        // modelClass is never read. Every call builds a new OrderDetailsPersonalisedHelpViewModel
        // and casts it to T unchecked, so this factory serves only that class, and asking for
        // another type throws ClassCastException where the result is used as that type. Every view
        // model built here shares the same three dependency objects.
        return (T) new OrderDetailsPersonalisedHelpViewModel(helpCentreConfiguration, consumerHelpApiService, ordersChapiHelpFeature);
    }

}
