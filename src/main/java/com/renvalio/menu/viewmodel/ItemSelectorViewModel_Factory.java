/*
 * Supplies ItemSelectorViewModel objects from six providers: the selector mapper, the item state
 * handler, the basket-changes mapper, the button mapper, the qualified resolver and an event
 * logger. The constructor and create only store the providers. get() reads each one and passes the
 * six values positionally to newInstance, which calls the view model's constructor. Each get()
 * yields a new view model, while any sharing of dependencies is decided by the providers. The
 * state handler provider can be served by DisplayItemSelectorItemStateHandler_Factory.
 */
package com.renvalio.menu.viewmodel;

import com.renvalio.analytics.EventLogger;
import com.renvalio.menu.domain.mapper.BasketChangesMapper;
import com.renvalio.menu.model.mapper.DisplayItemQualifiedResolver;
import com.renvalio.menu.model.mapper.DisplayItemSelectorButtonMapper;
import com.renvalio.menu.model.mapper.DisplayItemSelectorMapper;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings("unchecked")
public final class ItemSelectorViewModel_Factory implements Factory<ItemSelectorViewModel> {
    /**
     * Field order matches the constructor's parameter order and the argument order used in get().
     * Keep all three in step when adding or removing a dependency.
     */
    private final Provider<DisplayItemSelectorMapper> mapperProvider;
    private final Provider<DisplayItemSelectorItemStateHandler> stateHandlerProvider;
    private final Provider<BasketChangesMapper> changesMapperProvider;
    private final Provider<DisplayItemSelectorButtonMapper> buttonMapperProvider;
    private final Provider<DisplayItemQualifiedResolver> qualifiedResolverProvider;
    private final Provider<EventLogger> loggerProvider;

    public ItemSelectorViewModel_Factory(Provider<DisplayItemSelectorMapper> mapperProvider, Provider<DisplayItemSelectorItemStateHandler> stateHandlerProvider, Provider<BasketChangesMapper> changesMapperProvider, Provider<DisplayItemSelectorButtonMapper> buttonMapperProvider, Provider<DisplayItemQualifiedResolver> qualifiedResolverProvider, Provider<EventLogger> loggerProvider) {
        this.mapperProvider = mapperProvider;
        this.stateHandlerProvider = stateHandlerProvider;
        this.changesMapperProvider = changesMapperProvider;
        this.buttonMapperProvider = buttonMapperProvider;
        this.qualifiedResolverProvider = qualifiedResolverProvider;
        this.loggerProvider = loggerProvider;
    }

    @Override
    public ItemSelectorViewModel get() {
        // Arguments are evaluated left to right, so the providers are queried in field order. A
        // provider that throws stops construction before the view model exists, and the providers
        // after it are never called.
        return newInstance(mapperProvider.get(), stateHandlerProvider.get(), changesMapperProvider.get(), buttonMapperProvider.get(), qualifiedResolverProvider.get(), loggerProvider.get());
    }

    public static ItemSelectorViewModel_Factory create(Provider<DisplayItemSelectorMapper> mapperProvider, Provider<DisplayItemSelectorItemStateHandler> stateHandlerProvider, Provider<BasketChangesMapper> changesMapperProvider, Provider<DisplayItemSelectorButtonMapper> buttonMapperProvider, Provider<DisplayItemQualifiedResolver> qualifiedResolverProvider, Provider<EventLogger> loggerProvider) {
        return new ItemSelectorViewModel_Factory(mapperProvider, stateHandlerProvider, changesMapperProvider, buttonMapperProvider, qualifiedResolverProvider, loggerProvider);
    }

    /**
     * Can be called directly with ready-made dependencies. get() also routes through here, so this
     * is the only call of the ItemSelectorViewModel constructor in this file.
     */
    public static ItemSelectorViewModel newInstance(DisplayItemSelectorMapper mapper, DisplayItemSelectorItemStateHandler stateHandler, BasketChangesMapper changesMapper, DisplayItemSelectorButtonMapper buttonMapper, DisplayItemQualifiedResolver qualifiedResolver, EventLogger logger) {
        return new ItemSelectorViewModel(mapper, stateHandler, changesMapper, buttonMapper, qualifiedResolver, logger);
    }
}
