/*
 * Static helpers that build display text for addresses and look up a restaurant's delivery
 * zipcode. formatRestaurantAddress adds a comma to an address that has none, splitting off an
 * all-digit last or first word. getDeliveryZipcode reads one column from the restaurants content
 * provider and falls back to a caller-supplied default. getLocation joins the non-empty location
 * parts with ", ".
 */
package com.renvalio.app.util;

import android.database.Cursor;
import android.text.TextUtils;

import com.renvalio.app.data.RenvaLioContract;
import com.renvalio.utilities.formatting.Strings;
import com.robotoworks.mechanoid.db.SQuery;

import java.util.LinkedList;
import java.util.List;

public final class AddressTextUtils {
	private static final String[] zipcodeProjection = {"delivery_zipcode"};

	private AddressTextUtils() {
	}

	private static void addIfNotEmpty(String text, List<String> list) {
		if (!TextUtils.isEmpty(text)) {
			list.add(text);
		}
	}

	private static boolean isDigitsOnly(String text) {

		// Null or empty text counts as not digits, so an empty token never triggers the comma
		// insertion below.
		return !Strings.isNullOrEmpty(text) && Strings.isDigitsOnly(text);
	}

	public static String formatRestaurantAddress(String address) {
		address = address.trim();
		int firstSpace = address.indexOf(' ');
		int lastSpace = address.lastIndexOf(' ');
		int comma = address.indexOf(',');
		// Only a comma-free address with at least one space is reshaped, so firstSpace is also
		// non-negative here and both substrings are in range.
		if (comma == -1 && lastSpace != -1) {
			String firstPart = address.substring(0, firstSpace);
			String lastPart = address.substring(lastSpace + 1, address.length());

			// The trailing token is checked first: "12 Main 3456" becomes "12 Main, 3456" and the
			// leading "12" is left alone.
			if (isDigitsOnly(lastPart)) { // <- probably postcode, separate it with a comma
				address = address.substring(0, lastSpace) + ", " + lastPart;
			} else if (isDigitsOnly(firstPart)) { // <- probably street number, separate it with a comma
				// For example "12 Main Street" becomes "12, Main Street".
				address = firstPart + ", " + address.substring(firstSpace + 1, address.length());
			}
		}

		return address;
	}

	public static String getDeliveryZipcode(long restaurantId, String defaultZipcode) {

		Cursor restaurantCursor = SQuery.newQuery().expr("jeid", " = ", restaurantId)
				.select(RenvaLioContract.Restaurants.CONTENT_URI, zipcodeProjection);
		try {
			if (restaurantCursor.moveToFirst()) {
				return restaurantCursor.getString(0);
			}
		} finally {
			// The cursor is closed on both the early return and the fallthrough.
			restaurantCursor.close();
		}
		// No row matched restaurantId, so the caller's default is returned.
		return defaultZipcode;
	}

	public static String getLocation(String city, String area, String stateRegion, String country) {
		List<String> list = new LinkedList<>();
		addIfNotEmpty(city, list);
		addIfNotEmpty(area, list);
		addIfNotEmpty(stateRegion, list);
		addIfNotEmpty(country, list);
		// With every part null or empty the result is an empty string.
		return TextUtils.join(", ", list);
	}
}
