/*
 * Hands out new EmailValidator objects for dependency injection through a single shared factory
 * instance.
 */
package com.renvalio.account.accountinfo.validation;

import dagger.internal.Factory;

public final class EmailValidator_Factory implements Factory<EmailValidator> {
  @Override
  public EmailValidator get() {
    return newInstance();
  }

  public static EmailValidator_Factory create() {
    return InstanceHolder.INSTANCE;
  }

  public static EmailValidator newInstance() {
    return new EmailValidator();
  }

  /**
   * The nested holder delays building the shared factory until create first reads INSTANCE, and
   * the JVM runs that initialization once.
   */
  private static final class InstanceHolder {
    private static final EmailValidator_Factory INSTANCE = new EmailValidator_Factory();
  }
}
