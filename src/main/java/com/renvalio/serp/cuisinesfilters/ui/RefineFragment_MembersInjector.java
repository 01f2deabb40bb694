/*
 * Sets a RefineFragment's injected fields from three providers: the view model factory, the image
 * loader and the FsaFilterFeature. injectMembers asks each provider for a value at call time, in
 * that order, and writes it straight into the fragment's field, so those fields cannot be private.
 * Each static inject method sets one field and works without an injector instance.
 */
package com.renvalio.serp.cuisinesfilters.ui;

import com.renvalio.media.ImageLoader;
import com.renvalio.serp.featureflags.FsaFilterFeature;
import com.renvalio.serp.screen.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

public final class RefineFragment_MembersInjector implements MembersInjector<RefineFragment> {
    /**
     * Providers are kept instead of values, so each injectMembers call gets whatever the providers
     * return at that moment.
     */
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<FsaFilterFeature> fsaFilterFeatureProvider;

    public RefineFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ImageLoader> imageLoaderProvider, Provider<FsaFilterFeature> fsaFilterFeatureProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.fsaFilterFeatureProvider = fsaFilterFeatureProvider;
    }

    public static MembersInjector<RefineFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ImageLoader> imageLoaderProvider, Provider<FsaFilterFeature> fsaFilterFeatureProvider) {
        return new RefineFragment_MembersInjector(viewModelFactoryProvider, imageLoaderProvider, fsaFilterFeatureProvider);
    }

    /**
     * The annotation names the fragment field that this method sets.
     */
    @InjectedFieldSignature("com.renvalio.serp.cuisinesfilters.ui.RefineFragment.fsaFilterFeature")
    public static void injectFsaFilterFeature(RefineFragment instance, FsaFilterFeature fsaFilterFeature) {
        instance.fsaFilterFeature = fsaFilterFeature;
    }

    @InjectedFieldSignature("com.renvalio.serp.cuisinesfilters.ui.RefineFragment.imageLoader")
    public static void injectImageLoader(RefineFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.renvalio.serp.cuisinesfilters.ui.RefineFragment.viewModelFactory")
    public static void injectViewModelFactory(RefineFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(RefineFragment instance) {
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectFsaFilterFeature(instance, fsaFilterFeatureProvider.get());
    }

}
