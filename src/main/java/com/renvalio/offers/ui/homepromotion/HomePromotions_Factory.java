/*
 * Assembles a HomePromotions object from four promotion use cases and three feature objects. The
 * use cases are passed in as dagger Lazy wrappers, so a use case that is never read from its Lazy
 * is never created. The three feature objects, by contrast, are resolved as soon as get() runs.
 * create and newInstance give the provider-based and value-based ways to reach the same
 * constructor.
 */
package com.renvalio.offers.ui.homepromotion;

import com.renvalio.offers.featureflags.HomePromotion1Feature;
import com.renvalio.offers.featureflags.HomePromotion2Feature;
import com.renvalio.offers.featureflags.HomePromotionsBrandFilterFeature;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class HomePromotions_Factory implements Factory<HomePromotions> {
    /**
     * The four use-case providers are stored as plain Provider, not Lazy; get() wraps them in new
     * Lazy instances on each call.
     */
    private final Provider<HomePromotion1UseCase> homePromotion1UseCase;

    private final Provider<HomePromotion1UseCaseV2> homePromotion1UseCaseV2;

    private final Provider<HomePromotion2UseCase> homePromotion2UseCase;

    private final Provider<HomePromotion2UseCaseV2> homePromotion2UseCaseV2;

    private final Provider<HomePromotion1Feature> homePromotion1Feature;

    private final Provider<HomePromotion2Feature> homePromotion2Feature;

    private final Provider<HomePromotionsBrandFilterFeature> homePromotionsBrandFilterFeature;

    public HomePromotions_Factory(
            final Provider<HomePromotion1UseCase> homePromotion1UseCase,
            final Provider<HomePromotion1UseCaseV2> homePromotion1UseCaseV2,
            final Provider<HomePromotion2UseCase> homePromotion2UseCase,
            final Provider<HomePromotion2UseCaseV2> homePromotion2UseCaseV2,
            final Provider<HomePromotion1Feature> homePromotion1Feature,
            final Provider<HomePromotion2Feature> homePromotion2Feature,
            final Provider<HomePromotionsBrandFilterFeature> homePromotionsBrandFilterFeature) {
        this.homePromotion1UseCase = homePromotion1UseCase;
        this.homePromotion1UseCaseV2 = homePromotion1UseCaseV2;
        this.homePromotion2UseCase = homePromotion2UseCase;
        this.homePromotion2UseCaseV2 = homePromotion2UseCaseV2;
        this.homePromotion1Feature = homePromotion1Feature;
        this.homePromotion2Feature = homePromotion2Feature;
        this.homePromotionsBrandFilterFeature = homePromotionsBrandFilterFeature;
    }

    /**
     * Every call yields a separate HomePromotions with its own set of Lazy wrappers.
     */
    @Override
    public HomePromotions get() {
        // DoubleCheck.lazy wraps each provider so that the first get() on the Lazy calls the
        // provider and later calls return that same object. The memoized value belongs to this
        // HomePromotions only, so two objects from two get() calls do not share use cases through
        // it. The three feature providers are called here, before the constructor runs.
        return newInstance(
                DoubleCheck.lazy(homePromotion1UseCase),
                DoubleCheck.lazy(homePromotion1UseCaseV2),
                DoubleCheck.lazy(homePromotion2UseCase),
                DoubleCheck.lazy(homePromotion2UseCaseV2),
                homePromotion1Feature.get(),
                homePromotion2Feature.get(),
                homePromotionsBrandFilterFeature.get());
    }

    /**
     * Keeps the seven providers in constructor order. Each V1 and V2 use-case provider has a
     * different type, so a swapped pair fails to compile rather than miswiring.
     */
    public static HomePromotions_Factory create(
            final Provider<HomePromotion1UseCase> homePromotion1UseCase,
            final Provider<HomePromotion1UseCaseV2> homePromotion1UseCaseV2,
            final Provider<HomePromotion2UseCase> homePromotion2UseCase,
            final Provider<HomePromotion2UseCaseV2> homePromotion2UseCaseV2,
            final Provider<HomePromotion1Feature> homePromotion1Feature,
            final Provider<HomePromotion2Feature> homePromotion2Feature,
            final Provider<HomePromotionsBrandFilterFeature> homePromotionsBrandFilterFeature) {
        return new HomePromotions_Factory(
                homePromotion1UseCase,
                homePromotion1UseCaseV2,
                homePromotion2UseCase,
                homePromotion2UseCaseV2,
                homePromotion1Feature,
                homePromotion2Feature,
                homePromotionsBrandFilterFeature);
    }

    /**
     * Takes Lazy handles for the use cases and concrete feature objects; a caller building
     * HomePromotions directly must supply its own Lazy wrappers, for example from
     * DoubleCheck.lazy.
     */
    public static HomePromotions newInstance(
            final Lazy<HomePromotion1UseCase> homePromotion1UseCase,
            final Lazy<HomePromotion1UseCaseV2> homePromotion1UseCaseV2,
            final Lazy<HomePromotion2UseCase> homePromotion2UseCase,
            final Lazy<HomePromotion2UseCaseV2> homePromotion2UseCaseV2,
            final HomePromotion1Feature homePromotion1Feature,
            final HomePromotion2Feature homePromotion2Feature,
            final HomePromotionsBrandFilterFeature homePromotionsBrandFilterFeature) {
        return new HomePromotions(
                homePromotion1UseCase,
                homePromotion1UseCaseV2,
                homePromotion2UseCase,
                homePromotion2UseCaseV2,
                homePromotion1Feature,
                homePromotion2Feature,
                homePromotionsBrandFilterFeature);
    }
}
