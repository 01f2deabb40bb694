/*
 * Sets the cuisineCarouselViewHolderFactory field of a PopularCuisinesContentDescriptionProvider.
 * injectMembers pulls a factory from the stored provider and hands it to the static
 * injectCuisineCarouselViewHolderFactory. DaggerCuisinesComponent also calls that static method
 * directly, with a factory it builds itself.
 */
package com.renvalio.cuisines.home;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

@SuppressWarnings({"unchecked", "rawtypes"})
public final class PopularCuisinesContentDescriptionProvider_MembersInjector implements MembersInjector<PopularCuisinesContentDescriptionProvider> {
  private final Provider<PopularCuisinesViewHolderFactory> viewHolderFactoryProvider;

  public PopularCuisinesContentDescriptionProvider_MembersInjector(
      Provider<PopularCuisinesViewHolderFactory> viewHolderFactoryProvider) {
    this.viewHolderFactoryProvider = viewHolderFactoryProvider;
  }

  public static MembersInjector<PopularCuisinesContentDescriptionProvider> create(
      Provider<PopularCuisinesViewHolderFactory> viewHolderFactoryProvider) {
    return new PopularCuisinesContentDescriptionProvider_MembersInjector(viewHolderFactoryProvider);}

  @Override
  public void injectMembers(PopularCuisinesContentDescriptionProvider instance) {
    // Each injection asks the provider again, so two instances may receive different factories.
    injectCuisineCarouselViewHolderFactory(instance, viewHolderFactoryProvider.get());
  }

  @InjectedFieldSignature("com.renvalio.cuisines.home.PopularCuisinesContentDescriptionProvider.cuisineCarouselViewHolderFactory")
  public static void injectCuisineCarouselViewHolderFactory(
      PopularCuisinesContentDescriptionProvider instance,
      PopularCuisinesViewHolderFactory cuisineCarouselViewHolderFactory) {
    // This is a direct field assignment, so the field must be reachable from this package. Any
    // existing value is overwritten without a check.
    instance.cuisineCarouselViewHolderFactory = cuisineCarouselViewHolderFactory;
  }
}
