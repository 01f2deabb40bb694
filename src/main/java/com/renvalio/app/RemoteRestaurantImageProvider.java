/*
 * Turns a restaurant record and a requested image size into a Uri. When the size and the record
 * are usable, it builds a remote image URL under the configured API address and language segment.
 * Otherwise it returns a local drawable resource Uri.
 */
package com.renvalio.app;

import android.net.Uri;

import com.renvalio.app.data.RestaurantsRecord;
import com.renvalio.configuration.network.NetworkConfiguration;

public class RemoteRestaurantImageProvider implements RestaurantImageProvider {

  private final String resourcePrefix;
  private final String apiLanguageHeader;
  private final String apiUrl;

  /**
   * The API URL and language header are read once here as strings, so an existing provider keeps
   * the values it captured at construction.
   */
  public RemoteRestaurantImageProvider(String packageName,
      NetworkConfiguration networkConfiguration) {
    this.resourcePrefix = "android.resource://" + packageName;
    this.apiUrl = networkConfiguration.getApiUrl();
    this.apiLanguageHeader = networkConfiguration.getApiLanguageHeader();
  }

  @Override
  public Uri getImageWithWidthAndHeightForType(RestaurantsRecord restaurant, String imageType,
      int width, int height) {
    if (width <= 0 || height <= 0) {
      return getFallbackImage(imageType);
    }
    return buildImageUri(restaurant, imageType, width, height);
  }

  @Override
  public Uri getImageWithHeightForType(RestaurantsRecord restaurant, String imageType, int height) {
    if (height <= 0) return getFallbackImage(imageType);
    // -1 marks a missing dimension for buildImageUri, so only positive sizes ever reach it as real
    // values.
    return buildImageUri(restaurant, imageType, -1, height);
  }

  @Override
  public Uri getImageWithWidthForType(RestaurantsRecord restaurant, String imageType, int width) {
    if (width <= 0) return getFallbackImage(imageType);
    return buildImageUri(restaurant, imageType, width, -1);
  }

  private Uri buildImageUri(RestaurantsRecord restaurant, String imageType, int width, int height) {
    // A jeid of 0 is handled the same way as a null record.
    if (restaurant == null || restaurant.getJeid() == 0L) return getFallbackImage(imageType);

    String url =
        apiUrl + "/images" + "/" + apiLanguageHeader + "/restaurant" + "/"
            + String.valueOf(restaurant.getJeid()) + "/" + imageType;

    // For width 200 and height 100 the URL ends in ?width=200&height=100&mode=crop; width only
    // gives ?width=200, height only gives ?height=100, and crop is added only when both are set.
    if (width != -1) {
      url += "?width=" + String.valueOf(width);
      if (height != -1) {
        url += "&height=" + String.valueOf(height);
      }
    } else {
      url += "?height=" + String.valueOf(height);
    }

    if (width != -1 && height != -1) url += "&mode=crop";

    // Uri.parse does not validate the string, so the catch only covers unexpected failures and
    // falls back to the local drawable.
    try {
      return Uri.parse(url);
    } catch (Exception ex) {
      return getFallbackImage(imageType);
    }
  }

  private Uri getFallbackImage(String imageType) {
    // Every image type, banner included, falls back to the generic cuisine drawable
    switch (imageType) {
      case "banner":
      default:
        return Uri.parse(resourcePrefix + "/drawable/cuisine_generic_1");
    }
  }
}
