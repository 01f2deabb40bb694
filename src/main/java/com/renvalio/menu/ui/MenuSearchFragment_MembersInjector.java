/*
 * Fills the eight dependency fields of a MenuSearchFragment from Dagger providers, for a fragment
 * whose instance already exists and needs its fields set afterwards. The constructor or create
 * stores one provider per field. injectMembers then takes one value from each provider and passes
 * it to the matching static inject method, which assigns it straight to the fragment's field.
 * Because that assignment is made from this class, each of those fragment fields must be visible
 * within the package.
 */
package com.renvalio.menu.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.logging.CrashLogger;
import com.renvalio.media.ImageLoader;
import com.renvalio.menu.ui.adapter.viewbinder.ItemBinder;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.ui.ScreenUtils;
import com.renvalio.utilities.viewmodel.ViewModelFactory;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Only providers are held here and no dependency value is cached, so each injectMembers call asks
 * every provider again and gets whatever scoping that provider applies.
 */
public final class MenuSearchFragment_MembersInjector implements MembersInjector<MenuSearchFragment> {

    /**
     * Each provider field pairs with the fragment field of the same type; the eight are set in the
     * constructor in the same order as its parameters.
     */
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;

    private final Provider<ViewModelFactory> viewModelFactoryProvider;

    private final Provider<ScreenUtils> screenUtilsProvider;

    private final Provider<ItemBinder> itemBinderProvider;

    private final Provider<MoneyFormatter> moneyFormatterProvider;

    private final Provider<EventLogger> eventLoggerProvider;

    private final Provider<CrashLogger> crashLoggerProvider;

    private final Provider<ImageLoader> imageLoaderProvider;

    /**
     * Stores the providers without calling them, so no dependency is created until injectMembers
     * runs.
     */
    public MenuSearchFragment_MembersInjector(Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ScreenUtils> screenUtilsProvider, Provider<ItemBinder> itemBinderProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<EventLogger> eventLoggerProvider, Provider<CrashLogger> crashLoggerProvider, Provider<ImageLoader> imageLoaderProvider) {
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.screenUtilsProvider = screenUtilsProvider;
        this.itemBinderProvider = itemBinderProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.crashLoggerProvider = crashLoggerProvider;
        this.imageLoaderProvider = imageLoaderProvider;
    }

    /**
     * Returns the same object the constructor would, but typed as the MembersInjector interface;
     * the parameter order must match the constructor's because several callers pass these
     * positionally.
     */
    public static MembersInjector<MenuSearchFragment> create(Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ScreenUtils> screenUtilsProvider, Provider<ItemBinder> itemBinderProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<EventLogger> eventLoggerProvider, Provider<CrashLogger> crashLoggerProvider, Provider<ImageLoader> imageLoaderProvider) {
        return new MenuSearchFragment_MembersInjector(featureFlagManagerProvider, viewModelFactoryProvider, screenUtilsProvider, itemBinderProvider, moneyFormatterProvider, eventLoggerProvider, crashLoggerProvider, imageLoaderProvider);
    }

    @Override
    public void injectMembers(MenuSearchFragment instance) {
        // Each provider is called exactly once per injection, in this fixed order; if one throws,
        // the fields after it stay unset and the fragment is left partly injected.
        injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectScreenUtils(instance, screenUtilsProvider.get());
        injectItemBinder(instance, itemBinderProvider.get());
        injectMoneyFormatter(instance, moneyFormatterProvider.get());
        injectEventLogger(instance, eventLoggerProvider.get());
        injectCrashLogger(instance, crashLoggerProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
    }

    /**
     * The annotation names, as a string, the fragment field this method writes, so it has to be
     * kept in step if that field is renamed.
     */
    @InjectedFieldSignature("com.renvalio.menu.ui.MenuSearchFragment.featureFlagManager")
    public static void injectFeatureFlagManager(MenuSearchFragment instance, FeatureFlagManager featureFlagManager) {
        // Plain assignment with no null check, so a null argument replaces any value the field
        // already had.
        instance.featureFlagManager = featureFlagManager;
    }

    @InjectedFieldSignature("com.renvalio.menu.ui.MenuSearchFragment.viewModelFactory")
    public static void injectViewModelFactory(MenuSearchFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    @InjectedFieldSignature("com.renvalio.menu.ui.MenuSearchFragment.screenUtils")
    public static void injectScreenUtils(MenuSearchFragment instance, ScreenUtils screenUtils) {
        instance.screenUtils = screenUtils;
    }

    @InjectedFieldSignature("com.renvalio.menu.ui.MenuSearchFragment.itemBinder")
    public static void injectItemBinder(MenuSearchFragment instance, ItemBinder itemBinder) {
        instance.itemBinder = itemBinder;
    }

    @InjectedFieldSignature("com.renvalio.menu.ui.MenuSearchFragment.moneyFormatter")
    public static void injectMoneyFormatter(MenuSearchFragment instance, MoneyFormatter moneyFormatter) {
        instance.moneyFormatter = moneyFormatter;
    }

    @InjectedFieldSignature("com.renvalio.menu.ui.MenuSearchFragment.eventLogger")
    public static void injectEventLogger(MenuSearchFragment instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    @InjectedFieldSignature("com.renvalio.menu.ui.MenuSearchFragment.crashLogger")
    public static void injectCrashLogger(MenuSearchFragment instance, CrashLogger crashLogger) {
        instance.crashLogger = crashLogger;
    }

    @InjectedFieldSignature("com.renvalio.menu.ui.MenuSearchFragment.imageLoader")
    public static void injectImageLoader(MenuSearchFragment instance, ImageLoader imageLoader) {
        // Like the other static inject methods, this one can be called alone to set just this
        // field without touching the rest.
        instance.imageLoader = imageLoader;
    }
}
