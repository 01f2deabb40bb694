/*
 * Assembles an ItemSelectorBinder from eleven binders: header, variation header, variation, single
 * and multiple modifier, modifier header, single and multiple deal variation, quantity modifier,
 * missed-items reminder and remove-item. Several of these binder types are the ones the other
 * factories in this package build. This factory stores one provider per binder and does no work
 * until get(). get() resolves every provider and passes the eleven results by position into
 * newInstance, which calls the ItemSelectorBinder constructor.
 */
package com.renvalio.menu.ui.adapter.viewbinder.itemselector;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ItemSelectorBinder_Factory implements Factory<ItemSelectorBinder> {
  /**
   * One provider per ItemSelectorBinder constructor argument, declared in the same order as the
   * constructor parameters.
   */
  private final Provider<HeaderBinder> headerBinderProvider;
  private final Provider<VariationHeaderBinder> variationHeaderBinderProvider;
  private final Provider<VariationBinder> variationBinderProvider;
  private final Provider<ModifierSingleBinder> modifierSingleBinderProvider;
  private final Provider<ModifierMultipleBinder> modifierMultipleBinderProvider;
  private final Provider<ModifierHeaderBinder> modifierHeaderBinderProvider;
  private final Provider<DealVariationBinder> dealVariationBinderProvider;
  private final Provider<DealVariationMultipleBinder> dealVariationMultipleBinderProvider;
  private final Provider<QuantityModifierBinder> quantityModifierBinderProvider;
  private final Provider<MissedItemsReminderBinder> missedItemsReminderBinderProvider;
  private final Provider<RemoveItemBinder> removeItemBinderProvider;

  /**
   * Only stores the providers and calls none of them, so no binder is created until get().
   */
  public ItemSelectorBinder_Factory(
      Provider<HeaderBinder> headerBinderProvider,
      Provider<VariationHeaderBinder> variationHeaderBinderProvider,
      Provider<VariationBinder> variationBinderProvider,
      Provider<ModifierSingleBinder> modifierSingleBinderProvider,
      Provider<ModifierMultipleBinder> modifierMultipleBinderProvider,
      Provider<ModifierHeaderBinder> modifierHeaderBinderProvider,
      Provider<DealVariationBinder> dealVariationBinderProvider,
      Provider<DealVariationMultipleBinder> dealVariationMultipleBinderProvider,
      Provider<QuantityModifierBinder> quantityModifierBinderProvider,
      Provider<MissedItemsReminderBinder> missedItemsReminderBinderProvider,
      Provider<RemoveItemBinder> removeItemBinderProvider) {
    this.headerBinderProvider = headerBinderProvider;
    this.variationHeaderBinderProvider = variationHeaderBinderProvider;
    this.variationBinderProvider = variationBinderProvider;
    this.modifierSingleBinderProvider = modifierSingleBinderProvider;
    this.modifierMultipleBinderProvider = modifierMultipleBinderProvider;
    this.modifierHeaderBinderProvider = modifierHeaderBinderProvider;
    this.dealVariationBinderProvider = dealVariationBinderProvider;
    this.dealVariationMultipleBinderProvider = dealVariationMultipleBinderProvider;
    this.quantityModifierBinderProvider = quantityModifierBinderProvider;
    this.missedItemsReminderBinderProvider = missedItemsReminderBinderProvider;
    this.removeItemBinderProvider = removeItemBinderProvider;
  }

  @Override
  public ItemSelectorBinder get() {
    // Arguments are evaluated left to right, so the header binder is obtained first and the
    // remove-item binder last. Each factory in this package that builds a binder constructs a new
    // one on every get(). Repeated calls here therefore yield distinct binders unless the
    // providers passed in cache their values.
    return newInstance(
        headerBinderProvider.get(),
        variationHeaderBinderProvider.get(),
        variationBinderProvider.get(),
        modifierSingleBinderProvider.get(),
        modifierMultipleBinderProvider.get(),
        modifierHeaderBinderProvider.get(),
        dealVariationBinderProvider.get(),
        dealVariationMultipleBinderProvider.get(),
        quantityModifierBinderProvider.get(),
        missedItemsReminderBinderProvider.get(),
        removeItemBinderProvider.get());
  }

  /**
   * Static counterpart of the constructor, taking the same eleven providers in the same order.
   */
  public static ItemSelectorBinder_Factory create(
      Provider<HeaderBinder> headerBinderProvider,
      Provider<VariationHeaderBinder> variationHeaderBinderProvider,
      Provider<VariationBinder> variationBinderProvider,
      Provider<ModifierSingleBinder> modifierSingleBinderProvider,
      Provider<ModifierMultipleBinder> modifierMultipleBinderProvider,
      Provider<ModifierHeaderBinder> modifierHeaderBinderProvider,
      Provider<DealVariationBinder> dealVariationBinderProvider,
      Provider<DealVariationMultipleBinder> dealVariationMultipleBinderProvider,
      Provider<QuantityModifierBinder> quantityModifierBinderProvider,
      Provider<MissedItemsReminderBinder> missedItemsReminderBinderProvider,
      Provider<RemoveItemBinder> removeItemBinderProvider) {
    return new ItemSelectorBinder_Factory(
        headerBinderProvider,
        variationHeaderBinderProvider,
        variationBinderProvider,
        modifierSingleBinderProvider,
        modifierMultipleBinderProvider,
        modifierHeaderBinderProvider,
        dealVariationBinderProvider,
        dealVariationMultipleBinderProvider,
        quantityModifierBinderProvider,
        missedItemsReminderBinderProvider,
        removeItemBinderProvider);
  }

  /**
   * Parameters binder through binder10 correspond, in order, to the header, variation header,
   * variation, single modifier, multiple modifier, modifier header, deal variation, multiple deal
   * variation, quantity modifier, missed-items reminder and remove-item binders. Every parameter
   * has a distinct type, so two of them cannot be swapped by mistake.
   */
  public static ItemSelectorBinder newInstance(
      HeaderBinder binder,
      VariationHeaderBinder binder1,
      VariationBinder binder2,
      ModifierSingleBinder binder3,
      ModifierMultipleBinder binder4,
      ModifierHeaderBinder binder5,
      DealVariationBinder binder6,
      DealVariationMultipleBinder binder7,
      QuantityModifierBinder binder8,
      MissedItemsReminderBinder binder9,
      RemoveItemBinder binder10) {
    return new ItemSelectorBinder(
        binder, binder1, binder2, binder3, binder4, binder5, binder6, binder7, binder8, binder9, binder10);
  }
}
