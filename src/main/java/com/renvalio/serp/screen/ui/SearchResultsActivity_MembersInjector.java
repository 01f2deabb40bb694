/*
 * Populates thirteen fields of a SearchResultsActivity, covering navigation dispatchers, feature
 * and experiment objects, image loading and view-model creation. injectMembers resolves the
 * providers one after another and passes each value to a static method that writes exactly one
 * field. Those static methods can also be used on their own to set a single field. The injector
 * keeps no state besides its providers, so one instance can inject several activities, each
 * getting values from new provider calls.
 */
package com.renvalio.serp.screen.ui;

import com.renvalio.configuration.flags.feature.FeatureFlagManager;
import com.renvalio.dispatcher.Dispatcher;
import com.renvalio.experiment.fullstack.ActiveBasketFinderFeature;
import com.renvalio.experiment.fullstack.CuisineCarouselSeeMoreFeature;
import com.renvalio.experiment.fullstack.GlobalMenuFeature;
import com.renvalio.media.ImageLoader;
import com.renvalio.serp.dishsearch.DishSearchFeatureHandler;
import com.renvalio.serp.dishsearch.PredictiveDishSearchFeatureHandler;
import com.renvalio.serp.screen.model.Model;
import com.renvalio.serp.screen.viewmodel.ViewModelFactory;
import com.renvalio.utilities.ui.ScreenUtils;

import dagger.MembersInjector;
import dagger.internal.InjectedFieldSignature;

import javax.inject.Provider;

/**
 * Nothing is resolved when this injector is built; it holds one provider per field and asks each
 * one only inside injectMembers.
 */
public final class SearchResultsActivity_MembersInjector implements MembersInjector<SearchResultsActivity> {
    private final Provider<ViewModelFactory> viewModelFactoryProvider;
    private final Provider<ScreenUtils> screenUtilsProvider;
    /**
     * Dispatcher.Restaurant, Dispatcher.Menu and Dispatcher.Home are distinct nested types, so
     * each has its own provider and field even though all come from Dispatcher.
     */
    private final Provider<Dispatcher.Restaurant> restaurantDispatcherProvider;
    private final Provider<Dispatcher.Menu> menuDispatcherProvider;
    private final Provider<Dispatcher.Home> homeDispatcherProvider;
    private final Provider<FeatureFlagManager> featureFlagManagerProvider;
    private final Provider<GlobalMenuFeature> globalMenuFeatureProvider;
    private final Provider<ImageLoader> imageLoaderProvider;
    private final Provider<CuisineCarouselSeeMoreFeature> cuisineCarouselSeeMoreFeatureProvider;
    private final Provider<Model.RefineWidgetExperimentHandler> refineWidgetExperimentHandlerProvider;
    private final Provider<DishSearchFeatureHandler> dishSearchFeatureHandlerProvider;
    private final Provider<ActiveBasketFinderFeature> activeBasketFinderFeatureProvider;
    private final Provider<PredictiveDishSearchFeatureHandler> predictiveDishSearchFeatureHandlerProvider;

    /**
     * The parameter order here decides which field each provider fills. Because every parameter
     * has a different type, swapping two of them in a caller fails to compile instead of crossing
     * the assignments.
     */
    public SearchResultsActivity_MembersInjector(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ScreenUtils> screenUtilsProvider, Provider<Dispatcher.Restaurant> restaurantDispatcherProvider, Provider<Dispatcher.Menu> menuDispatcherProvider, Provider<Dispatcher.Home> homeDispatcherProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<GlobalMenuFeature> globalMenuFeatureProvider, Provider<ImageLoader> imageLoaderProvider, Provider<CuisineCarouselSeeMoreFeature> cuisineCarouselSeeMoreFeatureProvider, Provider<Model.RefineWidgetExperimentHandler> refineWidgetExperimentHandlerProvider, Provider<DishSearchFeatureHandler> dishSearchFeatureHandlerProvider, Provider<ActiveBasketFinderFeature> activeBasketFinderFeatureProvider, Provider<PredictiveDishSearchFeatureHandler> predictiveDishSearchFeatureHandlerProvider) {
        this.viewModelFactoryProvider = viewModelFactoryProvider;
        this.screenUtilsProvider = screenUtilsProvider;
        this.restaurantDispatcherProvider = restaurantDispatcherProvider;
        this.menuDispatcherProvider = menuDispatcherProvider;
        this.homeDispatcherProvider = homeDispatcherProvider;
        this.featureFlagManagerProvider = featureFlagManagerProvider;
        this.globalMenuFeatureProvider = globalMenuFeatureProvider;
        this.imageLoaderProvider = imageLoaderProvider;
        this.cuisineCarouselSeeMoreFeatureProvider = cuisineCarouselSeeMoreFeatureProvider;
        this.refineWidgetExperimentHandlerProvider = refineWidgetExperimentHandlerProvider;
        this.dishSearchFeatureHandlerProvider = dishSearchFeatureHandlerProvider;
        this.activeBasketFinderFeatureProvider = activeBasketFinderFeatureProvider;
        this.predictiveDishSearchFeatureHandlerProvider = predictiveDishSearchFeatureHandlerProvider;
    }

    /**
     * Returns the injector under its MembersInjector interface, with a parameter list that mirrors
     * the constructor exactly.
     */
    public static MembersInjector<SearchResultsActivity> create(Provider<ViewModelFactory> viewModelFactoryProvider, Provider<ScreenUtils> screenUtilsProvider, Provider<Dispatcher.Restaurant> restaurantDispatcherProvider, Provider<Dispatcher.Menu> menuDispatcherProvider, Provider<Dispatcher.Home> homeDispatcherProvider, Provider<FeatureFlagManager> featureFlagManagerProvider, Provider<GlobalMenuFeature> globalMenuFeatureProvider, Provider<ImageLoader> imageLoaderProvider, Provider<CuisineCarouselSeeMoreFeature> cuisineCarouselSeeMoreFeatureProvider, Provider<Model.RefineWidgetExperimentHandler> refineWidgetExperimentHandlerProvider, Provider<DishSearchFeatureHandler> dishSearchFeatureHandlerProvider, Provider<ActiveBasketFinderFeature> activeBasketFinderFeatureProvider, Provider<PredictiveDishSearchFeatureHandler> predictiveDishSearchFeatureHandlerProvider) {
        return new SearchResultsActivity_MembersInjector(viewModelFactoryProvider, screenUtilsProvider, restaurantDispatcherProvider, menuDispatcherProvider, homeDispatcherProvider, featureFlagManagerProvider, globalMenuFeatureProvider, imageLoaderProvider, cuisineCarouselSeeMoreFeatureProvider, refineWidgetExperimentHandlerProvider, dishSearchFeatureHandlerProvider, activeBasketFinderFeatureProvider, predictiveDishSearchFeatureHandlerProvider);
    }

    /**
     * Every static inject method below assigns a field of the activity directly. That works only
     * while the field is non-private and keeps the name quoted in its annotation, so renaming a
     * field means updating both the assignment and the string.
     */
    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.activeBasketFinderFeature")
    public static void injectActiveBasketFinderFeature(SearchResultsActivity instance, ActiveBasketFinderFeature activeBasketFinderFeature) {
        // This overwrites any value already present; calling it again replaces the feature object
        // without touching the other twelve fields.
        instance.activeBasketFinderFeature = activeBasketFinderFeature;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.cuisineCarouselSeeMoreFeature")
    public static void injectCuisineCarouselSeeMoreFeature(SearchResultsActivity instance, CuisineCarouselSeeMoreFeature cuisineCarouselSeeMoreFeature) {
        // The reference is stored as given, with no check and no copy.
        instance.cuisineCarouselSeeMoreFeature = cuisineCarouselSeeMoreFeature;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.dishSearchFeatureHandler")
    public static void injectDishSearchFeatureHandler(SearchResultsActivity instance, DishSearchFeatureHandler dishSearchFeatureHandler) {
        // The plain dish-search handler and the predictive one are separate types in separate
        // fields; setting one does not set the other.
        instance.dishSearchFeatureHandler = dishSearchFeatureHandler;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.featureFlagManager")
    public static void injectFeatureFlagManager(SearchResultsActivity instance, FeatureFlagManager featureFlagManager) {
        // No null check is made here, so a null argument is stored as null.
        instance.featureFlagManager = featureFlagManager;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.globalMenuFeature")
    public static void injectGlobalMenuFeature(SearchResultsActivity instance, GlobalMenuFeature globalMenuFeature) {
        instance.globalMenuFeature = globalMenuFeature;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.homeDispatcher")
    public static void injectHomeDispatcher(SearchResultsActivity instance, Dispatcher.Home homeDispatcher) {
        instance.homeDispatcher = homeDispatcher;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.imageLoader")
    public static void injectImageLoader(SearchResultsActivity instance, ImageLoader imageLoader) {
        // The activity loads images through an ImageLoader, while the fragment's injector supplies
        // Picasso directly.
        instance.imageLoader = imageLoader;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.menuDispatcher")
    public static void injectMenuDispatcher(SearchResultsActivity instance, Dispatcher.Menu menuDispatcher) {
        instance.menuDispatcher = menuDispatcher;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.predictiveDishSearchFeatureHandler")
    public static void injectPredictiveDishSearchFeatureHandler(SearchResultsActivity instance, PredictiveDishSearchFeatureHandler predictiveDishSearchFeatureHandler) {
        instance.predictiveDishSearchFeatureHandler = predictiveDishSearchFeatureHandler;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.refineWidgetExperimentHandler")
    public static void injectRefineWidgetExperimentHandler(SearchResultsActivity instance, Model.RefineWidgetExperimentHandler refineWidgetExperimentHandler) {
        // Model.RefineWidgetExperimentHandler is a nested type of Model from the screen model
        // package and goes into its own field.
        instance.refineWidgetExperimentHandler = refineWidgetExperimentHandler;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.restaurantDispatcher")
    public static void injectRestaurantDispatcher(SearchResultsActivity instance, Dispatcher.Restaurant restaurantDispatcher) {
        // The restaurant dispatcher is the first of the three dispatchers to be assigned in
        // injectMembers.
        instance.restaurantDispatcher = restaurantDispatcher;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.screenUtils")
    public static void injectScreenUtils(SearchResultsActivity instance, ScreenUtils screenUtils) {
        // Screen utilities are set second, right after the view model factory.
        instance.screenUtils = screenUtils;
    }

    @InjectedFieldSignature("com.renvalio.serp.screen.ui.SearchResultsActivity.viewModelFactory")
    public static void injectViewModelFactory(SearchResultsActivity instance, ViewModelFactory viewModelFactory) {
        // injectMembers calls this first, before any other field is set.
        instance.viewModelFactory = viewModelFactory;
    }

    @Override
    public void injectMembers(SearchResultsActivity instance) {
        // Assignments run in this fixed order, from the view model factory first to the predictive
        // dish-search handler last. Providers are asked only now, one at a time, so if a provider
        // throws partway through, the fields before it are already set and those after it are not.
        injectViewModelFactory(instance, viewModelFactoryProvider.get());
        injectScreenUtils(instance, screenUtilsProvider.get());
        // The three dispatchers are filled one after another: restaurant, menu, home.
        injectRestaurantDispatcher(instance, restaurantDispatcherProvider.get());
        injectMenuDispatcher(instance, menuDispatcherProvider.get());
        injectHomeDispatcher(instance, homeDispatcherProvider.get());
        injectFeatureFlagManager(instance, featureFlagManagerProvider.get());
        // The feature objects are not grouped: the global-menu one is set here, the
        // cuisine-carousel one after the image loader, and the active-basket-finder one near the
        // end.
        injectGlobalMenuFeature(instance, globalMenuFeatureProvider.get());
        injectImageLoader(instance, imageLoaderProvider.get());
        injectCuisineCarouselSeeMoreFeature(instance, cuisineCarouselSeeMoreFeatureProvider.get());
        injectRefineWidgetExperimentHandler(instance, refineWidgetExperimentHandlerProvider.get());
        injectDishSearchFeatureHandler(instance, dishSearchFeatureHandlerProvider.get());
        injectActiveBasketFinderFeature(instance, activeBasketFinderFeatureProvider.get());
        // This is the last assignment; once it returns, all thirteen fields hold the values their
        // providers gave on this call.
        injectPredictiveDishSearchFeatureHandler(instance, predictiveDishSearchFeatureHandlerProvider.get());
    }

}
