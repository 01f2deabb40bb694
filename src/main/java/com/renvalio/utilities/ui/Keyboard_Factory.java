/*
 * Builds Keyboard objects for Dagger from a provider of InputMethodManager.
 */
package com.renvalio.utilities.ui;

import android.view.inputmethod.InputMethodManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class Keyboard_Factory implements Factory<Keyboard> {
  private final Provider<InputMethodManager> inputMethodManagerProvider;

  public Keyboard_Factory(Provider<InputMethodManager> inputMethodManagerProvider) {
    this.inputMethodManagerProvider = inputMethodManagerProvider;
  }

  @Override
  public Keyboard get() {
    // The provider is asked on every call, so each Keyboard gets whatever manager the provider
    // returns at that moment, and no instance is cached here.
    return newInstance(inputMethodManagerProvider.get());
  }

  public static Keyboard_Factory create(Provider<InputMethodManager> inputMethodManagerProvider) {
    return new Keyboard_Factory(inputMethodManagerProvider);
  }

  public static Keyboard newInstance(InputMethodManager inputMethodManager) {
    return new Keyboard(inputMethodManager);
  }
}
