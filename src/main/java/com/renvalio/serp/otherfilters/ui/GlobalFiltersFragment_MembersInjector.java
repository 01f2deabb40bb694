/*
 * Fills a GlobalFiltersFragment's three injected fields: a view-model factory, a feature flag
 * manager and an FsaFilterFeature. Each field has a Provider kept from construction and a static
 * setter that writes the field by direct assignment, so these fragment fields cannot be private.
 * injectMembers pulls one value from each provider in turn and hands it to the matching setter.
 */
package com.renvalio.serp.otherfilters.ui;

import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.serp.featureflags.FsaFilterFeature;
import com.renvalio.serp.screen.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class GlobalFiltersFragment_MembersInjector implements MembersInjector<GlobalFiltersFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<FsaFilterFeature> fsaFilterFeatureProvider;

    public GlobalFiltersFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<FsaFilterFeature> fsaFilterFeatureProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.fsaFilterFeatureProvider = fsaFilterFeatureProvider;
    }

    /**
     * Builds an injector around the three providers without calling any of them; values are
     * fetched only inside injectMembers.
     */
    public static MembersInjector<GlobalFiltersFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<FsaFilterFeature> fsaFilterFeatureProvider) {
        return new GlobalFiltersFragment_MembersInjector(viewModelFactoryProvider, featureFlagManagerProvider, fsaFilterFeatureProvider);
    }

    /**
     * The annotation records the fully qualified name of the fragment field that this setter
     * assigns.
     */
    @InjectedFieldSignature("com.renvalio.serp.otherfilters.ui.GlobalFiltersFragment.featureFlagManager")
    public static void injectFeatureFlagManager(GlobalFiltersFragment instance, FeatureFlagManager featureFlagManager) {
        instance.featureFlagManager = featureFlagManager;
    }

    @InjectedFieldSignature("com.renvalio.serp.otherfilters.ui.GlobalFiltersFragment.fsaFilterFeature")
    public static void injectFsaFilterFeature(GlobalFiltersFragment instance, FsaFilterFeature fsaFilterFeature) {
        instance.fsaFilterFeature = fsaFilterFeature;
    }

    @InjectedFieldSignature("com.renvalio.serp.otherfilters.ui.GlobalFiltersFragment.viewModelFactory")
    public static void injectViewModelFactory(GlobalFiltersFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Values are fetched on every call, in the order factory, flag manager, filter feature. A
     * second call overwrites all three fields, and a null from a provider is stored as is.
     */
    @Override
    public void injectMembers(GlobalFiltersFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
        // If an earlier get throws, this field stays unassigned while the fields before it keep
        // their new values.
        injectFsaFilterFeature(instance, fsaFilterFeatureProvider.get());
    }

}
