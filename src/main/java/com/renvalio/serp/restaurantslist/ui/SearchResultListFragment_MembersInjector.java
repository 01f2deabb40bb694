/*
 * Fills the thirteen injected fields of a SearchResultListFragment, covering the view-model
 * factory, feature and experiment flags, event logging, Picasso and an ImageLoader, money and
 * distance formatting, color parsing and dish search handling. One Provider per field is stored at
 * construction. injectMembers fetches a value from each provider and passes it to the matching
 * static setter, which writes the fragment's field directly. Because the setters assign fields by
 * name, those fields must be visible from this package and keep these names. The static setters
 * can be called one at a time when only some fields need setting.
 */
package com.renvalio.serp.restaurantslist.ui;

import com.renvalio.analytics.EventLogger;
import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.experiment.fullstack.OffersTextSourceFeature;
import com.renvalio.experiment.fullstack.SerpEtaOnCardsFeature;
import com.renvalio.media.ImageLoader;
import com.renvalio.serp.campaigns.CheekyTuesdayFeatureHelper;
import com.renvalio.serp.dishsearch.DishSearchFeatureHandler;
import com.renvalio.serp.featureflags.SerpDeliveryPriceBandsFeature;
import com.renvalio.serp.screen.model.Model;
import com.renvalio.serp.screen.viewmodel.ViewModelFactory;
import com.renvalio.utilities.formatting.DistanceFormatter;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.squareup.picasso.Picasso;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Holds only providers, never the values they return. One injector can therefore serve many
 * fragment instances, and each instance gets the values fetched at its own injection.
 */
public final class SearchResultListFragment_MembersInjector implements MembersInjector<SearchResultListFragment> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    /**
     * The provider is named etaOnCardsFeatureProvider, while the value it supplies has type
     * SerpEtaOnCardsFeature and goes into the fragment's etaOnCardsFeature field.
     */
    private final Provider<SerpEtaOnCardsFeature> etaOnCardsFeatureProvider;
    private final Provider<EventLogger> eventLoggerProvider;
    private final Provider<Picasso> picassoProvider;
    private final Provider<MoneyFormatter> moneyFormatterProvider;
    private final Provider<DistanceFormatter> distanceFormatterProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    /**
     * Typed as the nested Model.ColorParser interface, so the fragment's colorParser field must
     * accept that type.
     */
    private final Provider<Model.ColorParser> colorParserProvider;
    private final Provider<CheekyTuesdayFeatureHelper> cheekyTuesdayFeatureHelperProvider;
    private final Provider<OffersTextSourceFeature> offersTextSourceFeatureProvider;
    private final Provider<DishSearchFeatureHandler> dishSearchFeatureHandlerProvider;
    private final Provider<SerpDeliveryPriceBandsFeature> serpDeliveryPriceBandsFeatureProvider;

    /**
     * Each of the thirteen parameters has a distinct Provider type argument, so passing two of
     * them in swapped positions fails to compile. The order here matches create.
     */
    public SearchResultListFragment_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<SerpEtaOnCardsFeature> etaOnCardsFeatureProvider, Provider<EventLogger> eventLoggerProvider, Provider<Picasso> picassoProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<DistanceFormatter> distanceFormatterProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Model.ColorParser> colorParserProvider, Provider<CheekyTuesdayFeatureHelper> cheekyTuesdayFeatureHelperProvider, Provider<OffersTextSourceFeature> offersTextSourceFeatureProvider, Provider<DishSearchFeatureHandler> dishSearchFeatureHandlerProvider, Provider<SerpDeliveryPriceBandsFeature> serpDeliveryPriceBandsFeatureProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.etaOnCardsFeatureProvider = etaOnCardsFeatureProvider;
        this.eventLoggerProvider = eventLoggerProvider;
        this.picassoProvider = picassoProvider;
        this.moneyFormatterProvider = moneyFormatterProvider;
        this.distanceFormatterProvider = distanceFormatterProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.colorParserProvider = colorParserProvider;
        this.cheekyTuesdayFeatureHelperProvider = cheekyTuesdayFeatureHelperProvider;
        this.offersTextSourceFeatureProvider = offersTextSourceFeatureProvider;
        this.dishSearchFeatureHandlerProvider = dishSearchFeatureHandlerProvider;
        this.serpDeliveryPriceBandsFeatureProvider = serpDeliveryPriceBandsFeatureProvider;
    }

    /**
     * Passes its arguments straight to the constructor in the same order; no provider is called
     * here.
     */
    public static MembersInjector<SearchResultListFragment> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<SerpEtaOnCardsFeature> etaOnCardsFeatureProvider, Provider<EventLogger> eventLoggerProvider, Provider<Picasso> picassoProvider, Provider<MoneyFormatter> moneyFormatterProvider, Provider<DistanceFormatter> distanceFormatterProvider, Provider<ImageLoader> imageLoaderProvider, Provider<Model.ColorParser> colorParserProvider, Provider<CheekyTuesdayFeatureHelper> cheekyTuesdayFeatureHelperProvider, Provider<OffersTextSourceFeature> offersTextSourceFeatureProvider, Provider<DishSearchFeatureHandler> dishSearchFeatureHandlerProvider, Provider<SerpDeliveryPriceBandsFeature> serpDeliveryPriceBandsFeatureProvider) {
        return new SearchResultListFragment_MembersInjector(viewModelFactoryProvider, featureFlagManagerProvider, etaOnCardsFeatureProvider, eventLoggerProvider, picassoProvider, moneyFormatterProvider, distanceFormatterProvider, imageLoaderProvider, colorParserProvider, cheekyTuesdayFeatureHelperProvider, offersTextSourceFeatureProvider, dishSearchFeatureHandlerProvider, serpDeliveryPriceBandsFeatureProvider);
    }

    /**
     * The static setters below each assign one fragment field named by their annotation. They are
     * listed alphabetically, while injectMembers calls them in the constructor's parameter order.
     */
    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.cheekyTuesdayFeatureHelper")
    public static void injectCheekyTuesdayFeatureHelper(SearchResultListFragment instance, CheekyTuesdayFeatureHelper cheekyTuesdayFeatureHelper) {
        instance.cheekyTuesdayFeatureHelper = cheekyTuesdayFeatureHelper;
    }

    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.colorParser")
    public static void injectColorParser(SearchResultListFragment instance, Model.ColorParser colorParser) {
        instance.colorParser = colorParser;
    }

    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.dishSearchFeatureHandler")
    public static void injectDishSearchFeatureHandler(SearchResultListFragment instance, DishSearchFeatureHandler dishSearchFeatureHandler) {
        instance.dishSearchFeatureHandler = dishSearchFeatureHandler;
    }

    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.distanceFormatter")
    public static void injectDistanceFormatter(SearchResultListFragment instance, DistanceFormatter distanceFormatter) {
        instance.distanceFormatter = distanceFormatter;
    }

    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.etaOnCardsFeature")
    public static void injectEtaOnCardsFeature(SearchResultListFragment instance, SerpEtaOnCardsFeature etaOnCardsFeature) {
        instance.etaOnCardsFeature = etaOnCardsFeature;
    }

    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.eventLogger")
    public static void injectEventLogger(SearchResultListFragment instance, EventLogger eventLogger) {
        instance.eventLogger = eventLogger;
    }

    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.featureFlagManager")
    public static void injectFeatureFlagManager(SearchResultListFragment instance, FeatureFlagManager featureFlagManager) {
        instance.featureFlagManager = featureFlagManager;
    }

    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.imageLoader")
    public static void injectImageLoader(SearchResultListFragment instance, ImageLoader imageLoader) {
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.moneyFormatter")
    public static void injectMoneyFormatter(SearchResultListFragment instance, MoneyFormatter moneyFormatter) {
        instance.moneyFormatter = moneyFormatter;
    }

    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.offersTextSourceFeature")
    public static void injectOffersTextSourceFeature(SearchResultListFragment instance, OffersTextSourceFeature offersTextSourceFeature) {
        instance.offersTextSourceFeature = offersTextSourceFeature;
    }

    /**
     * Picasso gets its own field, separate from the ImageLoader field; each comes from a separate
     * provider.
     */
    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.picasso")
    public static void injectPicasso(SearchResultListFragment instance, Picasso picasso) {
        instance.picasso = picasso;
    }

    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.serpDeliveryPriceBandsFeature")
    public static void injectSerpDeliveryPriceBandsFeature(SearchResultListFragment instance, SerpDeliveryPriceBandsFeature serpDeliveryPriceBandsFeature) {
        instance.serpDeliveryPriceBandsFeature = serpDeliveryPriceBandsFeature;
    }

    @InjectedFieldSignature("com.renvalio.serp.restaurantslist.ui.SearchResultListFragment.viewModelFactory")
    public static void injectViewModelFactory(SearchResultListFragment instance, ViewModelFactory viewModelFactory) {
        instance.viewModelFactory = viewModelFactory;
    }

    /**
     * Fetches all thirteen values and assigns them in constructor order. None of the setters reads
     * another field, so no assignment depends on an earlier one.
     */
    @Override
    public void injectMembers(SearchResultListFragment instance) {
        // If any provider's get throws, the fields before it keep their new values and the fields
        // after it are left as they were.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
        injectEtaOnCardsFeature(instance, etaOnCardsFeatureProvider.get());
        injectEventLogger(instance, eventLoggerProvider.get());
        injectPicasso(instance, picassoProvider.get());
        injectMoneyFormatter(instance, moneyFormatterProvider.get());
        injectDistanceFormatter(instance, distanceFormatterProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectColorParser(instance, colorParserProvider.get());
        injectCheekyTuesdayFeatureHelper(instance, cheekyTuesdayFeatureHelperProvider.get());
        injectOffersTextSourceFeature(instance, offersTextSourceFeatureProvider.get());
        injectDishSearchFeatureHandler(instance, dishSearchFeatureHandlerProvider.get());
        // Last assignment. When this returns, every injected field holds what its provider gave,
        // null included, since nothing here checks the values.
        injectSerpDeliveryPriceBandsFeature(instance, serpDeliveryPriceBandsFeatureProvider.get());
    }

}
