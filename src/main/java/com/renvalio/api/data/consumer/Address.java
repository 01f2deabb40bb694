package com.renvalio.api.data.consumer;

import com.google.gson.annotations.SerializedName;

/**
 * One address of the consumer's address book, as the consumer/me/address endpoints send and
 * take it. AddressId is null for an address that has not been stored yet.
 */
public class Address {

    @SerializedName("AddressId")
    private final Integer mAddressId;
    @SerializedName("AddressName")
    private final String mAddressName;
    @SerializedName("Line1")
    private final String mLine1;
    @SerializedName("Line2")
    private final String mLine2;
    @SerializedName("Line3")
    private final String mLine3;
    @SerializedName("Line4")
    private final String mLine4;
    @SerializedName("City")
    private final String mCity;
    @SerializedName("ZipCode")
    private final String mZipCode;
    /**
     * The postcode the basket check sends. Not every response fills it, so callers fall back to
     * the zip code.
     */
    @SerializedName("PostCode")
    private String mPostCode;

    public Address(Integer addressId, String addressName, String line1, String line2, String line3,
                   String line4, String city, String zipCode) {
        this.mAddressId = addressId;
        this.mAddressName = addressName;
        this.mLine1 = line1;
        this.mLine2 = line2;
        this.mLine3 = line3;
        this.mLine4 = line4;
        this.mCity = city;
        this.mZipCode = zipCode;
    }

    public Integer getAddressId() {
        return mAddressId;
    }

    public String getAddressName() {
        return mAddressName;
    }

    public String getLine1() {
        return mLine1;
    }

    public String getLine2() {
        return mLine2;
    }

    public String getLine3() {
        return mLine3;
    }

    public String getLine4() {
        return mLine4;
    }

    public String getCity() {
        return mCity;
    }

    public String getZipCode() {
        return mZipCode;
    }

    public String getPostCode() {
        return mPostCode;
    }

    public void setPostCode(String postCode) {
        this.mPostCode = postCode;
    }
}
