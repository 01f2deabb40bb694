/*
 * Maps restaurant objects from the API layer into the app's net model classes, mostly field by
 * field. transformRestaurant is the main path. It copies scalar fields and converts the nested
 * logo, cuisine and deal lists through the matching list methods. It also derives a few values
 * itself: the rating, the collection-only flag, a minimum-order display rank from the first charge
 * band, and minimum and maximum delivery charges from DeliveryChargeCalculator. The mapper holds
 * no state, so one instance can be reused for any number of restaurants.
 */
package com.renvalio.app.data.mapper;

import androidx.annotation.NonNull;

import com.renvalio.api.data.restaurant.DeliveryChargeBand;
import com.renvalio.api.data.restaurant.Restaurant;
import com.renvalio.app.net.CuisineType;
import com.renvalio.app.net.Deal;
import com.renvalio.app.net.Logo;
import com.renvalio.app.net.SpecialOffer;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class DaoModelMapper {

    /**
     * Returns the first band's basket threshold price only when that band has no below-threshold
     * charge. A null or empty band list, or a first band that has such a charge, gives 0. Example:
     * a first band with threshold 10.0 and a null below-threshold charge gives 10.0.
     */
    private double firstBandThreshold(List<DeliveryChargeBand> bands) {
        if (bands != null && !bands.isEmpty() &&
                bands.get(0).getDeliveryChargeBelowThreshold() == null) {
            return bands.get(0).getBasketThresholdPrice();
        }
        return 0;
    }

    /**
     * Prefers the average rating when the API sends one and falls back to the star rating; with an
     * average of 4.3 and 4 stars the result is 4.3.
     */
    private double resolveRating(@NonNull Restaurant apiRestaurant) {
        if (apiRestaurant.getRatingAverage() != null) {
            return apiRestaurant.getRatingAverage();
        }
        return apiRestaurant.getRatingStars();
    }

    /**
     * Copies id, name, SEO name and top-cuisine flag into a new app CuisineType.
     */
    public CuisineType transformCuisineType(@NonNull com.renvalio.api.data.restaurant.CuisineType apiCuisineType) {
        CuisineType cuisineType = new CuisineType();
        cuisineType.setId(apiCuisineType.getId());
        cuisineType.setName(apiCuisineType.getName());
        cuisineType.setSeoName(apiCuisineType.getSeoName());
        cuisineType.setIsTopCuisine(apiCuisineType.getIsTopCuisine());
        return cuisineType;
    }

    /**
     * Keeps input order, and an empty input gives an empty list. The list must not be null;
     * transformRestaurant checks for null before calling this and the other list methods.
     */
    public List<CuisineType> transformCuisineTypesList(@NonNull List<com.renvalio.api.data.restaurant.CuisineType> apiCuisineTypeList) {
        List<CuisineType> list = new ArrayList<>();
        for (com.renvalio.api.data.restaurant.CuisineType apiCuisineType : apiCuisineTypeList) {
            list.add(transformCuisineType(apiCuisineType));
        }
        return list;
    }

    public Deal transformDeal(@NonNull com.renvalio.api.data.restaurant.Deal apiDeal) {
        Deal deal = new Deal();
        deal.setDescription(apiDeal.getDescription());
        deal.setDiscountFixed(apiDeal.getDiscountFixed());
        deal.setDiscountPercent(apiDeal.getDiscountPercent());
        deal.setQualifyingPrice(apiDeal.getQualifyingPrice());
        deal.setRestaurantId(apiDeal.getRestaurantId());
        // A missing offer is replaced by the NO_OFFER value before the lookup, so fromValue never
        // receives null from this line.
        deal.setOffer(SpecialOffer.fromValue(apiDeal.getOffer() != null ? apiDeal.getOffer() : SpecialOffer.NO_OFFER.getValue()));
        deal.setDiscountType(apiDeal.getDiscountType());
        return deal;
    }

    public List<Deal> transformDealsList(@NonNull List<com.renvalio.api.data.restaurant.Deal> apiDealList) {
        List<Deal> list = new ArrayList<>();
        for (com.renvalio.api.data.restaurant.Deal apiDeal : apiDealList) {
            list.add(transformDeal(apiDeal));
        }
        return list;
    }

    /**
     * Only the standard-resolution URL is carried over to the app Logo.
     */
    public Logo transformLogo(@NonNull com.renvalio.api.data.restaurant.Logo apiLogo) {
        Logo logo = new Logo();
        logo.setStandardResolutionURL(apiLogo.getStandardResolutionURL());
        return logo;
    }

    public List<Logo> transformLogosList(@NonNull List<com.renvalio.api.data.restaurant.Logo> apiLogoList) {
        List<Logo> list = new ArrayList<>();
        for (com.renvalio.api.data.restaurant.Logo apiLogo : apiLogoList) {
            list.add(transformLogo(apiLogo));
        }
        return list;
    }

    /**
     * Builds a complete app Restaurant from one API restaurant. Apart from the rating, the three
     * nested lists, the collection-only flag, the minimum-order rank and the two delivery charges,
     * each setter copies the API value unchanged.
     */
    public com.renvalio.app.net.Restaurant transformRestaurant(@NonNull Restaurant apiRestaurant) {
        com.renvalio.app.net.Restaurant restaurant = new com.renvalio.app.net.Restaurant();
        restaurant.setAddress(apiRestaurant.getAddress());
        restaurant.setLatitude(apiRestaurant.getLatitude());
        restaurant.setCity(apiRestaurant.getCity());
        restaurant.setDealDisplayRank(apiRestaurant.getDealDisplayRank());
        restaurant.setDefaultDisplayRank(apiRestaurant.getDefaultDisplayRank());
        restaurant.setDeliveryZipcode(apiRestaurant.getDeliveryZipcode());
        restaurant.setDriveDistance(apiRestaurant.getDriveDistance());
        restaurant.setDriveInfoCalculated(apiRestaurant.isDriveInfoCalculated());
        restaurant.setId(apiRestaurant.getId());
        restaurant.setIsHalal(apiRestaurant.isHalal());
        restaurant.setIsNew(apiRestaurant.isNew());
        restaurant.setIsOpenNow(apiRestaurant.isOpenNow());
        restaurant.setIsOpenNowForCollection(apiRestaurant.isOpenNowForCollection());
        restaurant.setIsOpenNowForDelivery(apiRestaurant.isOpenNowForDelivery());
        restaurant.setIsDelivery(apiRestaurant.isDelivery());
        restaurant.setIsCollection(apiRestaurant.isCollection());
        restaurant.setIsOpenNowForPreorder(apiRestaurant.isOpenNowForPreorder());
        restaurant.setIsSponsored(apiRestaurant.isSponsored());
        restaurant.setIsMenuDelDia(apiRestaurant.isMenuDelDia());
        restaurant.setIsTemporarilyOffline(apiRestaurant.isTemporarilyOffline());
        restaurant.setLongitude(apiRestaurant.getLongitude());
        restaurant.setMaxDiscountPercent(apiRestaurant.getMaxDiscountPercent());
        restaurant.setName(apiRestaurant.getName());
        restaurant.setUniqueName(apiRestaurant.getUniqueName());
        restaurant.setNumberOfRatings(apiRestaurant.getNumberOfRatings());
        restaurant.setOpeningTime(apiRestaurant.getOpeningTime());
        restaurant.setPostcode(apiRestaurant.getPostcode());
        restaurant.setRatingStars(resolveRating(apiRestaurant));
        restaurant.setReasonWhyTemporarilyOffline(apiRestaurant.getReasonWhyTemporarilyOffline());
        restaurant.setShowSmiley(apiRestaurant.isShowSmiley());
        restaurant.setSmileyDate(apiRestaurant.getSmileyDate());
        restaurant.setSmileyElite(apiRestaurant.getSmileyElite());
        restaurant.setSmileyUrl(apiRestaurant.getSmileyUrl());
        restaurant.setSmileyResult(apiRestaurant.getSmileyResult());
        // Null nested lists become empty lists from Collections.emptyList, which cannot be
        // modified, while non-null lists are converted into new ArrayLists.
        restaurant.setLogo(apiRestaurant.getLogo() != null ? transformLogosList(apiRestaurant.getLogo()) : Collections.<Logo>emptyList());
        restaurant.setCuisineTypes(apiRestaurant.getCuisineTypes() != null ? transformCuisineTypesList(apiRestaurant.getCuisineTypes()) : Collections.<CuisineType>emptyList());
        restaurant.setDeals(apiRestaurant.getDeals() != null ? transformDealsList(apiRestaurant.getDeals()) : Collections.<Deal>emptyList());
        restaurant.setDeliveryOpeningTime(apiRestaurant.getDeliveryOpeningTime());
        restaurant.setCollectionOpeningTime(apiRestaurant.getCollectionOpeningTime());
        restaurant.setConfidenceScore(apiRestaurant.getConfidenceScore());
        restaurant.setNewnessDate(apiRestaurant.getNewnessDate());
        // The minimum-order display rank is filled from the first band's threshold through
        // firstBandThreshold, not from a rank field of the API restaurant.
        restaurant.setMinimumOrderDisplayRank(firstBandThreshold(apiRestaurant.getDeliveryChargeBands()));
        // Collection-only is true only when the restaurant is open now for collection but not for
        // delivery; open for both, or for neither, gives false.
        restaurant.setIsCollectionOnly(apiRestaurant.isOpenNowForCollection() && !apiRestaurant.isOpenNowForDelivery());
        restaurant.setMenuIdDelivery(apiRestaurant.getMenuIdDelivery());
        restaurant.setMenuIdCollection(apiRestaurant.getMenuIdCollection());
        restaurant.setAlcoholId(apiRestaurant.getAlcoholId());
        restaurant.setAlcoholRegion(apiRestaurant.getAlcoholRegion());
        restaurant.setWorkingTimeRangeMinutes(apiRestaurant.getWorkingTimeRangeMinutes());

        // calculate must run before the two getters read the minimum and maximum charge. The band
        // list is passed exactly as returned, including null.
        DeliveryChargeCalculator deliveryChargeCalculator = new DeliveryChargeCalculator(apiRestaurant.getDeliveryChargeBands());
        deliveryChargeCalculator.calculate();
        restaurant.setMinimumDeliveryCharge(deliveryChargeCalculator.getMinimumDeliveryCharge());
        restaurant.setMaximumDeliveryCharge(deliveryChargeCalculator.getMaximumDeliveryCharge());
        return restaurant;
    }

    /**
     * Converts each restaurant in order with transformRestaurant, so each one gets its own
     * DeliveryChargeCalculator.
     */
    public List<com.renvalio.app.net.Restaurant> transformRestaurantsList(@NonNull List<Restaurant> apiRestaurantList) {
        List<com.renvalio.app.net.Restaurant> list = new ArrayList<>();
        for (Restaurant apiRestaurant : apiRestaurantList) {
            list.add(transformRestaurant(apiRestaurant));
        }
        return list;
    }
}
