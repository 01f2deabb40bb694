/*
 * Turns whatever its TelleNiaViewModel provider returns into the ServiceModule's ViewModel
 * binding, with one provider call and one provideViewModel() call per get().
 */
package tellenia.injection;

import androidx.lifecycle.ViewModel;

import javax.inject.Provider;

import com.privomex.tellenia.TelleNiaViewModel;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Exposes TelleNiaViewModel as a plain ViewModel so it fits the class-keyed map.
 */
public final class ViewModelProvider implements Factory<ViewModel> {
  private final ServiceModule module;

  private final Provider<TelleNiaViewModel> providerProvider;

  public ViewModelProvider(ServiceModule module, Provider<TelleNiaViewModel> providerProvider) {
    this.module = module;
    this.providerProvider = providerProvider;
  }

  @Override
  public ViewModel get() {
    return provideViewModel(module, providerProvider.get());
  }

  public static ViewModelProvider create(ServiceModule module,
      Provider<TelleNiaViewModel> providerProvider) {
    return new ViewModelProvider(module, providerProvider);
  }

  /**
   * A null from provideViewModel() throws NullPointerException here instead of reaching the view
   * model map.
   */
  public static ViewModel provideViewModel(ServiceModule instance, TelleNiaViewModel provider) {
    return Preconditions.checkNotNullFromProvides(instance.provideViewModel(provider));
  }
}
