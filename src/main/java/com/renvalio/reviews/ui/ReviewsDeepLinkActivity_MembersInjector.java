/*
 * Fills the single injectable field of a ReviewsDeepLinkActivity, its DeepLinkViewModelFactory.
 * injectMembers resolves the stored provider when it is called and writes the value through the
 * static setter, so the field is null until injection has run on the activity.
 */
package com.renvalio.reviews.ui;

import com.renvalio.reviews.viewmodel.DeepLinkViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class ReviewsDeepLinkActivity_MembersInjector
    implements MembersInjector<ReviewsDeepLinkActivity> {
  private final Provider<DeepLinkViewModelFactory> viewModelFactoryProvider;

  public ReviewsDeepLinkActivity_MembersInjector(
      Provider<DeepLinkViewModelFactory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  public static MembersInjector<ReviewsDeepLinkActivity> create(
      Provider<DeepLinkViewModelFactory> viewModelFactoryProvider) {
    return new ReviewsDeepLinkActivity_MembersInjector(viewModelFactoryProvider);
  }

  /**
   * Resolves the provider on every call, so a second injection replaces the field with whatever
   * the provider returns at that time.
   */
  @Override
  public void injectMembers(ReviewsDeepLinkActivity instance) {
    injectViewModelFactory(instance, viewModelFactoryProvider.get());
  }

  /**
   * Assigns the field directly from this class, which requires that the field not be private in
   * the activity.
   */
  @InjectedFieldSignature("com.renvalio.reviews.ui.ReviewsDeepLinkActivity.viewModelFactory")
  public static void injectViewModelFactory(
      ReviewsDeepLinkActivity instance, DeepLinkViewModelFactory viewModelFactory) {
    instance.viewModelFactory = viewModelFactory;
  }
}
