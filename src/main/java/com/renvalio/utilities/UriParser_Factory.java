/*
 * Dagger factory for UriParser, which takes no arguments; create returns one shared factory and
 * every get builds a new UriParser.
 */
package com.renvalio.utilities;

import dagger.internal.Factory;

public final class UriParser_Factory implements Factory<UriParser> {
  private static final UriParser_Factory INSTANCE = new UriParser_Factory();

  @Override
  public UriParser get() {
    return newInstance();
  }

  public static UriParser_Factory create() {
    return INSTANCE;
  }

  public static UriParser newInstance() {
    return new UriParser();
  }
}
