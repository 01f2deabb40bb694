/*
 * Supplies IntentMapper objects, which take no dependencies, through one shared factory instance.
 */
package com.renvalio.addressbook.ui.common;

import dagger.internal.Factory;

public final class IntentMapper_Factory
  implements Factory<IntentMapper>
{
  public static IntentMapper_Factory create()
  {
    return InstanceHolder.INSTANCE;
  }
  
  public static IntentMapper newInstance()
  {
    return new IntentMapper();
  }
  
  @Override
  public IntentMapper get()
  {
    return newInstance();
  }
  
  /**
   * The holder class is initialized on the first call to create, so the single factory is built
   * lazily and JVM class initialization keeps that thread-safe.
   */
  private static final class InstanceHolder
  {
    private static final IntentMapper_Factory INSTANCE = new IntentMapper_Factory();
  }
}
