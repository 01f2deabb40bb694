/*
 * Dagger factory that exposes AddressBookModule's layout manager method; get() asks the module
 * every time, so each caller receives a new LinearLayoutManager.
 */
package com.renvalio.app.ui.address.di;

import androidx.recyclerview.widget.RecyclerView;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class AddressBookModule_ProvideLayoutManagerFactory implements Factory<RecyclerView.LayoutManager> {
  private final AddressBookModule module;

  public AddressBookModule_ProvideLayoutManagerFactory(AddressBookModule module) {
    this.module = module;
  }

  @Override
  public RecyclerView.LayoutManager get() {
    return provideLayoutManager(module);
  }

  public static AddressBookModule_ProvideLayoutManagerFactory create(AddressBookModule module) {
    return new AddressBookModule_ProvideLayoutManagerFactory(module);
  }

  /**
   * Throws NullPointerException with the quoted message if the module returns null, since the
   * binding is not marked nullable.
   */
  public static RecyclerView.LayoutManager provideLayoutManager(AddressBookModule module) {
    return Preconditions.checkNotNull(module.layoutManager(), "Cannot return null from a non-@Nullable @Provides method");
  }
}
