/*
 * A restaurant read by Gson from a search reply: identity and location, delivery and collection
 * status flags, ratings, smiley data, logos, cuisines, deals, delivery charge bands and menu ids.
 * Each getter returns its field as stored and does no work of its own. Primitive fields read as 0
 * or false when their key is absent. The boxed RatingAverage, MenuIdDelivery and MenuIdCollection
 * read as null instead, so callers can tell a missing value apart.
 */
package com.renvalio.api.data.restaurant;

import com.google.gson.annotations.SerializedName;
import java.util.List;

/**
 * A restaurant as the legacy restaurant search endpoints send it. RatingAverage may be
 * missing; RatingStars is then the rating.
 */
public class Restaurant {

    @SerializedName("Id")
    private int id;
    @SerializedName("Name")
    private String name;
    @SerializedName("UniqueName")
    private String uniqueName;
    @SerializedName("Address")
    private String address;
    @SerializedName("City")
    private String city;
    @SerializedName("Postcode")
    private String postcode;
    @SerializedName("Latitude")
    private double latitude;
    @SerializedName("Longitude")
    private double longitude;
    @SerializedName("DeliveryZipcode")
    private String deliveryZipcode;
    /**
     * A double read as sent; an absent key gives 0, which looks the same as a distance of 0.
     */
    @SerializedName("DriveDistance")
    private double driveDistance;
    @SerializedName("IsDriveInfoCalculated")
    private boolean driveInfoCalculated;
    /**
     * Two ranks are kept, DealDisplayRank as a double and DefaultDisplayRank as an int; neither is
     * used to sort anything in this class.
     */
    @SerializedName("DealDisplayRank")
    private double dealDisplayRank;
    @SerializedName("DefaultDisplayRank")
    private int defaultDisplayRank;
    @SerializedName("IsHalal")
    private boolean halal;
    /**
     * The field isNew and the getter isNew() both map the IsNew key.
     */
    @SerializedName("IsNew")
    private boolean isNew;
    /**
     * The four open flags arrive as separate keys: now, for collection, for delivery and for
     * preorder. Nothing here derives one from the others, so each must be read on its own.
     */
    @SerializedName("IsOpenNow")
    private boolean openNow;
    @SerializedName("IsOpenNowForCollection")
    private boolean openNowForCollection;
    @SerializedName("IsOpenNowForDelivery")
    private boolean openNowForDelivery;
    /**
     * Kept apart from the open-now flags above; no check here ties them together.
     */
    @SerializedName("IsDelivery")
    private boolean delivery;
    @SerializedName("IsCollection")
    private boolean collection;
    @SerializedName("IsOpenNowForPreorder")
    private boolean openNowForPreorder;
    @SerializedName("IsSponsored")
    private boolean sponsored;
    @SerializedName("IsMenuDelDia")
    private boolean menuDelDia;
    /**
     * May be null when the key is absent, whatever the offline flag says.
     */
    @SerializedName("IsTemporarilyOffline")
    private boolean temporarilyOffline;
    @SerializedName("ReasonWhyTemporarilyOffline")
    private String reasonWhyTemporarilyOffline;
    @SerializedName("MaxDiscountPercent")
    private double maxDiscountPercent;
    /**
     * Reads 0 when absent, the same as a restaurant with no ratings.
     */
    @SerializedName("NumberOfRatings")
    private int numberOfRatings;
    /**
     * Boxed, so an absent or null RatingAverage stays null; unboxing it into a double without a
     * check throws NullPointerException.
     */
    @SerializedName("RatingAverage")
    private Double ratingAverage;
    @SerializedName("RatingStars")
    private double ratingStars;
    /**
     * The three opening time texts are kept exactly as sent; no parsing or time zone handling
     * happens here.
     */
    @SerializedName("OpeningTime")
    private String openingTime;
    @SerializedName("DeliveryOpeningTime")
    private String deliveryOpeningTime;
    @SerializedName("CollectionOpeningTime")
    private String collectionOpeningTime;
    /**
     * The smiley values come as separate keys; SmileyDate is a string, not a parsed date.
     */
    @SerializedName("ShowSmiley")
    private boolean showSmiley;
    @SerializedName("SmileyDate")
    private String smileyDate;
    @SerializedName("SmileyElite")
    private boolean smileyElite;
    @SerializedName("SmileyUrl")
    private String smileyUrl;
    @SerializedName("SmileyResult")
    private String smileyResult;
    /**
     * Logos come as a list; getLogo returns it as stored, possibly null or empty, so callers check
     * before taking an element.
     */
    @SerializedName("Logo")
    private List<Logo> logo;
    @SerializedName("CuisineTypes")
    private List<CuisineType> cuisineTypes;
    @SerializedName("Deals")
    private List<Deal> deals;
    /**
     * ConfidenceScore and NewnessDate are read as sent; NewnessDate stays a string.
     */
    @SerializedName("ConfidenceScore")
    private double confidenceScore;
    @SerializedName("NewnessDate")
    private String newnessDate;
    /**
     * Each band holds a threshold and its charges; the list is returned as stored and may be null
     * when the key is absent.
     */
    @SerializedName("DeliveryChargeBands")
    private List<DeliveryChargeBand> deliveryChargeBands;
    /**
     * Boxed, so an absent id reads null rather than 0; unboxing a null throws
     * NullPointerException.
     */
    @SerializedName("MenuIdDelivery")
    private Integer menuIdDelivery;
    @SerializedName("MenuIdCollection")
    private Integer menuIdCollection;
    @SerializedName("AlcoholId")
    private String alcoholId;
    @SerializedName("AlcoholRegion")
    private String alcoholRegion;
    /**
     * Minutes as sent; an absent key gives 0.
     */
    @SerializedName("WorkingTimeRangeMinutes")
    private int workingTimeRangeMinutes;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getUniqueName() {
        return uniqueName;
    }

    public String getAddress() {
        return address;
    }

    public String getCity() {
        return city;
    }

    public String getPostcode() {
        return postcode;
    }

    public double getLatitude() {
        return latitude;
    }

    public double getLongitude() {
        return longitude;
    }

    public String getDeliveryZipcode() {
        return deliveryZipcode;
    }

    public double getDriveDistance() {
        return driveDistance;
    }

    public boolean isDriveInfoCalculated() {
        return driveInfoCalculated;
    }

    public double getDealDisplayRank() {
        return dealDisplayRank;
    }

    public int getDefaultDisplayRank() {
        return defaultDisplayRank;
    }

    public boolean isHalal() {
        return halal;
    }

    public boolean isNew() {
        return isNew;
    }

    public boolean isOpenNow() {
        return openNow;
    }

    public boolean isOpenNowForCollection() {
        return openNowForCollection;
    }

    public boolean isOpenNowForDelivery() {
        return openNowForDelivery;
    }

    public boolean isDelivery() {
        return delivery;
    }

    public boolean isCollection() {
        return collection;
    }

    public boolean isOpenNowForPreorder() {
        return openNowForPreorder;
    }

    public boolean isSponsored() {
        return sponsored;
    }

    public boolean isMenuDelDia() {
        return menuDelDia;
    }

    public boolean isTemporarilyOffline() {
        return temporarilyOffline;
    }

    public String getReasonWhyTemporarilyOffline() {
        return reasonWhyTemporarilyOffline;
    }

    public double getMaxDiscountPercent() {
        return maxDiscountPercent;
    }

    public int getNumberOfRatings() {
        return numberOfRatings;
    }

    public Double getRatingAverage() {
        return ratingAverage;
    }

    public double getRatingStars() {
        return ratingStars;
    }

    public String getOpeningTime() {
        return openingTime;
    }

    public String getDeliveryOpeningTime() {
        return deliveryOpeningTime;
    }

    public String getCollectionOpeningTime() {
        return collectionOpeningTime;
    }

    public boolean isShowSmiley() {
        return showSmiley;
    }

    public String getSmileyDate() {
        return smileyDate;
    }

    /**
     * Returns the primitive flag, false when the key is absent.
     */
    public boolean getSmileyElite() {
        return smileyElite;
    }

    public String getSmileyUrl() {
        return smileyUrl;
    }

    public String getSmileyResult() {
        return smileyResult;
    }

    public List<Logo> getLogo() {
        return logo;
    }

    public List<CuisineType> getCuisineTypes() {
        return cuisineTypes;
    }

    public List<Deal> getDeals() {
        return deals;
    }

    public double getConfidenceScore() {
        return confidenceScore;
    }

    public String getNewnessDate() {
        return newnessDate;
    }

    public List<DeliveryChargeBand> getDeliveryChargeBands() {
        return deliveryChargeBands;
    }

    public Integer getMenuIdDelivery() {
        return menuIdDelivery;
    }

    public Integer getMenuIdCollection() {
        return menuIdCollection;
    }

    public String getAlcoholId() {
        return alcoholId;
    }

    public String getAlcoholRegion() {
        return alcoholRegion;
    }

    public int getWorkingTimeRangeMinutes() {
        return workingTimeRangeMinutes;
    }
}
