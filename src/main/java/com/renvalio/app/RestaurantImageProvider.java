package com.renvalio.app;

import android.net.Uri;

import com.renvalio.app.data.RestaurantsRecord;

/**
 * Builds the URI of a restaurant's image of the given type ("logo", "banner", ...) at the given
 * size.
 */
public interface RestaurantImageProvider {

    Uri getImageWithWidthAndHeightForType(RestaurantsRecord restaurant, String imageType, int width, int height);

    Uri getImageWithHeightForType(RestaurantsRecord restaurant, String imageType, int height);

    Uri getImageWithWidthForType(RestaurantsRecord restaurant, String imageType, int width);
}
