/*
 * Builds DisplayMenuOverrideMapper objects for Dagger from three providers: an offer mapper, a tag
 * mapper and an OfferNotificationsUseCase. create() stores the providers without resolving them.
 * get() resolves all three at call time and passes them through newInstance to the constructor in
 * that fixed order.
 */
package com.renvalio.menu.model.mapper;

import com.renvalio.menu.domain.OfferNotificationsUseCase;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DisplayMenuOverrideMapper_Factory implements Factory<DisplayMenuOverrideMapper> {
  private final Provider<DisplayOfferMapper> offerMapperProvider;

  private final Provider<DisplayTagMapper> tagMapperProvider;

  private final Provider<OfferNotificationsUseCase> notificationsUseCaseProvider;

  public DisplayMenuOverrideMapper_Factory(Provider<DisplayOfferMapper> offerMapperProvider,
      Provider<DisplayTagMapper> tagMapperProvider,
      Provider<OfferNotificationsUseCase> notificationsUseCaseProvider) {
    this.offerMapperProvider = offerMapperProvider;
    this.tagMapperProvider = tagMapperProvider;
    this.notificationsUseCaseProvider = notificationsUseCaseProvider;
  }

  @Override
  public DisplayMenuOverrideMapper get() {
    // Provider order here must match the parameter order of newInstance; the three types all
    // differ, so a swapped argument fails to compile rather than wiring the wrong dependency.
    return newInstance(offerMapperProvider.get(), tagMapperProvider.get(), notificationsUseCaseProvider.get());
  }

  public static DisplayMenuOverrideMapper_Factory create(
      Provider<DisplayOfferMapper> offerMapperProvider, Provider<DisplayTagMapper> tagMapperProvider,
      Provider<OfferNotificationsUseCase> notificationUseCaseProvider) {
    return new DisplayMenuOverrideMapper_Factory(offerMapperProvider, tagMapperProvider, notificationUseCaseProvider);
  }

  public static DisplayMenuOverrideMapper newInstance(DisplayOfferMapper offerMapper,
      DisplayTagMapper tagMapper, OfferNotificationsUseCase offerNotificationsUseCase) {
    return new DisplayMenuOverrideMapper(offerMapper, tagMapper, offerNotificationsUseCase);
  }
}
