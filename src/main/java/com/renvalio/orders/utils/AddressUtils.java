/*
 * Turns an Order's consumer delivery address or restaurant postal address into one display line.
 * The address lines are joined with ", ", then the city and postal code are appended, and any part
 * that is null or empty is skipped.
 */
package com.renvalio.orders.utils;

import android.text.TextUtils;

import app.order.AddressInfo;
import app.order.Order;

import java.util.List;

import javax.inject.Inject;

public class AddressUtils {


    @Inject
    public AddressUtils() {
    }

    /**
     * Each part that is present gets ", " after it, except the postal code; e.g. "1 Main St",
     * "Leeds", "LS1" gives "1 Main St, Leeds, LS1".
     */
    private String formatAddress(String addressLines, String city, String code) {
        return (!TextUtils.isEmpty(addressLines) ? addressLines + ", " : "") +
                (!TextUtils.isEmpty(city) ? city + ", " : "") +
                (!TextUtils.isEmpty(code) ? code : "");
    }

    /**
     * Lines are joined in list order, e.g. ["Flat 2", "1 Main St"] gives "Flat 2, 1 Main St".
     */
    private String joinAddressLines(List<String> addressLines) {
        return TextUtils.join(", ", addressLines);
    }

    public String buildConsumerAddress(Order order) {

        AddressInfo consumerAddress = order.getConsumerInfo().getDeliveryAddress();

        return formatAddress(
                joinAddressLines(consumerAddress.getAddressLines()),
                consumerAddress.getCity(),
                consumerAddress.getPostalCode());
    }


    public String buildRestaurantAddress(Order order) {

        AddressInfo postalAddress = order.getRestaurantInfo().getPostalAddress();

        return formatAddress(
                joinAddressLines(postalAddress.getAddressLines()),
                postalAddress.getCity(),
                postalAddress.getPostalCode());
    }

}
