/*
 * A plain mutable record of one restaurant listing: identity and address, map position, which
 * services it offers and whether each is open now, ratings, hygiene smiley data, display ranks,
 * deals, cuisines, logos, menu ids and the delivery charge range. Every field is private and
 * written only through its matching setter, which stores the argument as given with no check,
 * conversion or copy. Nothing ties one field to another, so callers must set related fields
 * together for the record to be consistent.
 */
package com.renvalio.app.net;

import java.util.List;

public class Restaurant {

    /**
     * Primitive fields such as this one read 0 or false until their setter runs; only the String,
     * List and Integer fields start as null.
     */
    private int id;
    private String name;
    private String uniqueName;
    private String address;
    private String city;
    private String postcode;
    /**
     * Latitude and longitude are plain doubles, so a restaurant whose position was never set reads
     * 0.0, 0.0, the same as a real point at those coordinates.
     */
    private double latitude;
    private double longitude;
    private String deliveryZipcode;
    /**
     * Stored apart from driveInfoCalculated; setting one never changes the other.
     */
    private double driveDistance;
    private boolean driveInfoCalculated;
    private double dealDisplayRank;
    private int defaultDisplayRank;
    private boolean isHalal;
    private boolean isNew;
    /**
     * The general open flag and the per-service open flags are independent booleans; setting
     * isOpenNow does not update isOpenNowForCollection, isOpenNowForDelivery or
     * isOpenNowForPreorder.
     */
    private boolean isOpenNow;
    private boolean isOpenNowForCollection;
    private boolean isOpenNowForDelivery;
    private boolean isDelivery;
    private boolean isCollection;
    /**
     * isCollectionOnly is not derived from isDelivery and isCollection, so all three can be set to
     * values that disagree.
     */
    private boolean isCollectionOnly;
    private boolean isOpenNowForPreorder;
    private boolean isSponsored;
    private boolean isMenuDelDia;
    private boolean isTemporarilyOffline;
    /**
     * Kept separately from isTemporarilyOffline; it can hold text while the flag is false, or be
     * null while the flag is true.
     */
    private String reasonWhyTemporarilyOffline;
    private double maxDiscountPercent;
    private int numberOfRatings;
    private double ratingStars;
    /**
     * Opening times are kept as raw strings in whatever form the caller supplies; nothing here
     * parses or validates them.
     */
    private String openingTime;
    private String deliveryOpeningTime;
    private String collectionOpeningTime;
    private boolean showSmiley;
    private String smileyDate;
    private boolean smileyElite;
    private String smileyUrl;
    private String smileyResult;
    /**
     * The three lists are null until set, and the setters hold the caller's list itself, so later
     * changes to that list show up here.
     */
    private List<Logo> logo;
    private List<CuisineType> cuisineTypes;
    private List<Deal> deals;
    private double confidenceScore;
    private String newnessDate;
    private double minimumOrderDisplayRank;
    /**
     * Boxed Integer rather than int, so an unset or absent menu id stays null instead of reading
     * 0.
     */
    private Integer menuIdDelivery;
    private Integer menuIdCollection;
    private String alcoholId;
    private String alcoholRegion;
    private int workingTimeRangeMinutes;
    /**
     * Nothing checks that the minimum charge is at most the maximum; a caller can store, for
     * example, 5.0 and 2.0.
     */
    private double minimumDeliveryCharge;
    private double maximumDeliveryCharge;

    public void setId(int id) {
        this.id = id;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setUniqueName(String uniqueName) {
        this.uniqueName = uniqueName;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setPostcode(String postcode) {
        this.postcode = postcode;
    }

    public void setLatitude(double latitude) {
        this.latitude = latitude;
    }

    public void setLongitude(double longitude) {
        this.longitude = longitude;
    }

    public void setDeliveryZipcode(String deliveryZipcode) {
        this.deliveryZipcode = deliveryZipcode;
    }

    public void setDriveDistance(double driveDistance) {
        this.driveDistance = driveDistance;
    }

    public void setDriveInfoCalculated(boolean driveInfoCalculated) {
        this.driveInfoCalculated = driveInfoCalculated;
    }

    public void setDealDisplayRank(double dealDisplayRank) {
        this.dealDisplayRank = dealDisplayRank;
    }

    public void setDefaultDisplayRank(int defaultDisplayRank) {
        this.defaultDisplayRank = defaultDisplayRank;
    }

    public void setIsHalal(boolean isHalal) {
        this.isHalal = isHalal;
    }

    public void setIsNew(boolean isNew) {
        this.isNew = isNew;
    }

    public void setIsOpenNow(boolean isOpenNow) {
        this.isOpenNow = isOpenNow;
    }

    public void setIsOpenNowForCollection(boolean isOpenNowForCollection) {
        this.isOpenNowForCollection = isOpenNowForCollection;
    }

    public void setIsOpenNowForDelivery(boolean isOpenNowForDelivery) {
        this.isOpenNowForDelivery = isOpenNowForDelivery;
    }

    public void setIsDelivery(boolean isDelivery) {
        this.isDelivery = isDelivery;
    }

    public void setIsCollection(boolean isCollection) {
        this.isCollection = isCollection;
    }

    public void setIsCollectionOnly(boolean isCollectionOnly) {
        this.isCollectionOnly = isCollectionOnly;
    }

    public void setIsOpenNowForPreorder(boolean isOpenNowForPreorder) {
        this.isOpenNowForPreorder = isOpenNowForPreorder;
    }

    public void setIsSponsored(boolean isSponsored) {
        this.isSponsored = isSponsored;
    }

    public void setIsMenuDelDia(boolean isMenuDelDia) {
        this.isMenuDelDia = isMenuDelDia;
    }

    public void setIsTemporarilyOffline(boolean isTemporarilyOffline) {
        this.isTemporarilyOffline = isTemporarilyOffline;
    }

    public void setReasonWhyTemporarilyOffline(String reasonWhyTemporarilyOffline) {
        this.reasonWhyTemporarilyOffline = reasonWhyTemporarilyOffline;
    }

    public void setMaxDiscountPercent(double maxDiscountPercent) {
        this.maxDiscountPercent = maxDiscountPercent;
    }

    public void setNumberOfRatings(int numberOfRatings) {
        this.numberOfRatings = numberOfRatings;
    }

    public void setRatingStars(double ratingStars) {
        this.ratingStars = ratingStars;
    }

    public void setOpeningTime(String openingTime) {
        this.openingTime = openingTime;
    }

    public void setDeliveryOpeningTime(String deliveryOpeningTime) {
        this.deliveryOpeningTime = deliveryOpeningTime;
    }

    public void setCollectionOpeningTime(String collectionOpeningTime) {
        this.collectionOpeningTime = collectionOpeningTime;
    }

    public void setShowSmiley(boolean showSmiley) {
        this.showSmiley = showSmiley;
    }

    public void setSmileyDate(String smileyDate) {
        this.smileyDate = smileyDate;
    }

    public void setSmileyElite(boolean smileyElite) {
        this.smileyElite = smileyElite;
    }

    public void setSmileyUrl(String smileyUrl) {
        this.smileyUrl = smileyUrl;
    }

    public void setSmileyResult(String smileyResult) {
        this.smileyResult = smileyResult;
    }

    /**
     * Stores the reference it is given; null is accepted and leaves the field null.
     */
    public void setLogo(List<Logo> logo) {
        this.logo = logo;
    }

    public void setCuisineTypes(List<CuisineType> cuisineTypes) {
        this.cuisineTypes = cuisineTypes;
    }

    public void setDeals(List<Deal> deals) {
        this.deals = deals;
    }

    public void setConfidenceScore(double confidenceScore) {
        this.confidenceScore = confidenceScore;
    }

    public void setNewnessDate(String newnessDate) {
        this.newnessDate = newnessDate;
    }

    public void setMinimumOrderDisplayRank(double minimumOrderDisplayRank) {
        this.minimumOrderDisplayRank = minimumOrderDisplayRank;
    }

    /**
     * Accepts null, which is how a missing delivery menu id is stored.
     */
    public void setMenuIdDelivery(Integer menuIdDelivery) {
        this.menuIdDelivery = menuIdDelivery;
    }

    /**
     * Same as the delivery menu id: null is allowed and is kept as null.
     */
    public void setMenuIdCollection(Integer menuIdCollection) {
        this.menuIdCollection = menuIdCollection;
    }

    public void setAlcoholId(String alcoholId) {
        this.alcoholId = alcoholId;
    }

    public void setAlcoholRegion(String alcoholRegion) {
        this.alcoholRegion = alcoholRegion;
    }

    public void setWorkingTimeRangeMinutes(int workingTimeRangeMinutes) {
        this.workingTimeRangeMinutes = workingTimeRangeMinutes;
    }

    public void setMinimumDeliveryCharge(double minimumDeliveryCharge) {
        this.minimumDeliveryCharge = minimumDeliveryCharge;
    }

    public void setMaximumDeliveryCharge(double maximumDeliveryCharge) {
        this.maximumDeliveryCharge = maximumDeliveryCharge;
    }
}
