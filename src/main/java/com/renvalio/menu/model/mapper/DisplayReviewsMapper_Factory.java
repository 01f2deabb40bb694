/*
 * Creates DisplayReviewsMapper objects for Dagger. The mapper takes no dependencies, so every
 * create() call returns one shared factory instance, and get() builds a new mapper each time.
 */
package com.renvalio.menu.model.mapper;

import dagger.internal.Factory;

public final class DisplayReviewsMapper_Factory implements Factory<DisplayReviewsMapper> {
  @Override
  public DisplayReviewsMapper get() {
    return newInstance();
  }

  public static DisplayReviewsMapper_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static DisplayReviewsMapper newInstance() {
    return new DisplayReviewsMapper();
  }

  private static final class InstanceHolder {
    private static final DisplayReviewsMapper_Factory INSTANCE = new DisplayReviewsMapper_Factory();
  }
}
