/*
 * Creates PostOrderContentCardViewBinder objects, either from the image-loader Provider held by
 * the factory through get(), or from a Picasso passed straight to newInstance().
 */
package com.renvalio.offers.ui.postordercontentcards;

import com.squareup.picasso.Picasso;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PostOrderContentCardViewBinder_Factory implements Factory<PostOrderContentCardViewBinder> {
  private final Provider<Picasso> picassoProvider;

  public PostOrderContentCardViewBinder_Factory(Provider<Picasso> picassoProvider) {
    this.picassoProvider = picassoProvider;
  }

  @Override
  public PostOrderContentCardViewBinder get() {
    // The provider is queried on every call, and each call returns a new binder.
    return newInstance(picassoProvider.get());
  }

  public static PostOrderContentCardViewBinder_Factory create(Provider<Picasso> picassoProvider) {
    return new PostOrderContentCardViewBinder_Factory(picassoProvider);
  }

  public static PostOrderContentCardViewBinder newInstance(Picasso picasso) {
    return new PostOrderContentCardViewBinder(picasso);
  }
}
