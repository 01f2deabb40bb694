/*
 * Fills the moneyFormatter field of a DeliveryFeeInfoDialog that already exists. injectMembers
 * pulls a formatter from the stored provider and delegates to the static injectMoneyFormatter,
 * which does the plain field write.
 */
package com.renvalio.menu.ui.widget;

import com.renvalio.utilities.formatting.MoneyFormatter;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class DeliveryFeeInfoDialog_MembersInjector implements MembersInjector<DeliveryFeeInfoDialog> {
    @SuppressWarnings("unchecked")
    private final Provider<MoneyFormatter> formatterProvider;

    public DeliveryFeeInfoDialog_MembersInjector(Provider<MoneyFormatter> formatterProvider) {
        this.formatterProvider = formatterProvider;
    }

    @Override
    public void injectMembers(DeliveryFeeInfoDialog instance) {
        // Calling this again on the same dialog replaces the field with whatever the provider
        // returns next.
        injectMoneyFormatter(instance, formatterProvider.get());
    }

    public static MembersInjector<DeliveryFeeInfoDialog> create(Provider<MoneyFormatter> formatterProvider) {
        return new DeliveryFeeInfoDialog_MembersInjector(formatterProvider);
    }

    @InjectedFieldSignature("com.renvalio.menu.ui.widget.DeliveryFeeInfoDialog.moneyFormatter")
    public static void injectMoneyFormatter(DeliveryFeeInfoDialog instance, MoneyFormatter moneyFormatter) {
        // The direct assignment needs the field to be visible from this package. A null instance
        // throws NullPointerException here.
        instance.moneyFormatter = moneyFormatter;
    }
}
