/*
 * Supplies EnsurePostcodeDialog objects. create always returns the single factory held by
 * InstanceHolder, which the JVM builds on first access, while each get() or newInstance call
 * constructs a new dialog.
 */
package com.renvalio.location.ui.dialogs;

import dagger.internal.Factory;

public final class EnsurePostcodeDialog_Factory implements Factory<EnsurePostcodeDialog> {
  @Override
  public EnsurePostcodeDialog get() {
    return newInstance();
  }

  public static EnsurePostcodeDialog_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EnsurePostcodeDialog newInstance() {
    return new EnsurePostcodeDialog();
  }

  private static final class InstanceHolder {
    private static final EnsurePostcodeDialog_Factory INSTANCE = new EnsurePostcodeDialog_Factory();
  }
}
