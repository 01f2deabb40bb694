/*
 * Supplies the AutoCompleteEmailHandler that CommonAuthModule builds from an
 * AutoFillAvailabilityResolver and a SuggestedEmailsHelper. get() fetches both from their
 * providers and passes them to the static proxy. The proxy calls the module's INSTANCE and throws
 * a NullPointerException with a fixed message if the module returns null.
 */
package com.renvalio.authorization.ui.di;

import com.renvalio.authorization.ui.autocomplete.AutoCompleteEmailHandler;
import com.renvalio.authorization.ui.autocomplete.SuggestedEmailsHelper;
import com.renvalio.smartlock.AutoFillAvailabilityResolver;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class CommonAuthModule_ProvideAutoCompleteEmailHandler$authorization_ui_renvalioReleaseFactory implements Factory<AutoCompleteEmailHandler> {
  private final Provider<AutoFillAvailabilityResolver> autoFillAvailabilityResolverProvider;

  private final Provider<SuggestedEmailsHelper> suggestedEmailsHelperProvider;

  public CommonAuthModule_ProvideAutoCompleteEmailHandler$authorization_ui_renvalioReleaseFactory(
      Provider<AutoFillAvailabilityResolver> autoFillAvailabilityResolverProvider,
      Provider<SuggestedEmailsHelper> suggestedEmailsHelperProvider) {
    this.autoFillAvailabilityResolverProvider = autoFillAvailabilityResolverProvider;
    this.suggestedEmailsHelperProvider = suggestedEmailsHelperProvider;
  }

  @Override
  public AutoCompleteEmailHandler get() {
    // Arguments are evaluated left to right, so the resolver provider is always asked before the
    // helper provider. If the first lookup throws, the second never runs.
    return provideAutoCompleteEmailHandler$authorization_ui_renvalioRelease(autoFillAvailabilityResolverProvider.get(), suggestedEmailsHelperProvider.get());
  }

  public static CommonAuthModule_ProvideAutoCompleteEmailHandler$authorization_ui_renvalioReleaseFactory create(
      Provider<AutoFillAvailabilityResolver> autoFillAvailabilityResolverProvider,
      Provider<SuggestedEmailsHelper> suggestedEmailsHelperProvider) {
    return new CommonAuthModule_ProvideAutoCompleteEmailHandler$authorization_ui_renvalioReleaseFactory(autoFillAvailabilityResolverProvider, suggestedEmailsHelperProvider);
  }

  /** Proxies {@link CommonAuthModule#provideAutoCompleteEmailHandler$authorization_ui_renvalioRelease(AutoFillAvailabilityResolver,SuggestedEmailsHelper)}. */
  public static AutoCompleteEmailHandler provideAutoCompleteEmailHandler$authorization_ui_renvalioRelease(AutoFillAvailabilityResolver autoFillAvailabilityResolver, SuggestedEmailsHelper suggestedEmailsHelper) {
    // Arguments follow the module method's parameter order. The two types differ, so swapping them
    // fails to compile rather than passing the wrong object.
    return Preconditions.checkNotNull(
        CommonAuthModule.INSTANCE.provideAutoCompleteEmailHandler$authorization_ui_renvalioRelease(autoFillAvailabilityResolver, suggestedEmailsHelper), "Cannot return null from a non-@Nullable @Provides method");
  }
}
