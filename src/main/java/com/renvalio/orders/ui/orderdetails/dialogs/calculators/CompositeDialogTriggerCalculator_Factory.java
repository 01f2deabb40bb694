/*
 * Builds CompositeDialogTriggerCalculator objects for Dagger. It holds one Provider for each of
 * the two sub-calculators. Each get() pulls a value from both providers and hands them to the
 * constructor through newInstance. create() wraps the providers in a new factory, and newInstance
 * builds the calculator directly from dependencies that are already resolved.
 */
package com.renvalio.orders.ui.orderdetails.dialogs.calculators;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class CompositeDialogTriggerCalculator_Factory implements Factory<CompositeDialogTriggerCalculator> {
  private final Provider<PushNotificationConsentTriggerCalculator> pushNotificationConsentTriggerCalculatorProvider;

  private final Provider<RateAppTriggerCalculator> rateAppTriggerCalculatorProvider;

  public CompositeDialogTriggerCalculator_Factory(
      Provider<PushNotificationConsentTriggerCalculator> pushNotificationConsentTriggerCalculatorProvider,
      Provider<RateAppTriggerCalculator> rateAppTriggerCalculatorProvider) {
    this.pushNotificationConsentTriggerCalculatorProvider = pushNotificationConsentTriggerCalculatorProvider;
    this.rateAppTriggerCalculatorProvider = rateAppTriggerCalculatorProvider;
  }

  @Override
  public CompositeDialogTriggerCalculator get() {
    // Providers are asked in constructor-argument order, push-notification consent first and then
    // rate-app. Nothing is cached here, so each get() builds a new composite calculator.
    return newInstance(pushNotificationConsentTriggerCalculatorProvider.get(), rateAppTriggerCalculatorProvider.get());
  }

  public static CompositeDialogTriggerCalculator_Factory create(
      Provider<PushNotificationConsentTriggerCalculator> pushNotificationConsentTriggerCalculatorProvider,
      Provider<RateAppTriggerCalculator> rateAppTriggerCalculatorProvider) {
    return new CompositeDialogTriggerCalculator_Factory(pushNotificationConsentTriggerCalculatorProvider, rateAppTriggerCalculatorProvider);
  }

  public static CompositeDialogTriggerCalculator newInstance(
      PushNotificationConsentTriggerCalculator pushNotificationConsentTriggerCalculator,
      RateAppTriggerCalculator rateAppTriggerCalculator) {
    // Callers outside the provider graph can use this directly, but it does no null checks on
    // either argument.
    return new CompositeDialogTriggerCalculator(pushNotificationConsentTriggerCalculator, rateAppTriggerCalculator);
  }
}
