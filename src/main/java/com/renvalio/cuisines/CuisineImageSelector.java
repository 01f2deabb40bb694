/*
 * Picks one bundled asset image per cuisine and turns it into a file URI. Images for a cuisine
 * name are handed out in round-robin order through rotationIndices. The chosen file is then cached
 * per cuisine id in selectedImages, so repeated calls for one id keep the same image.
 */
package com.renvalio.cuisines;

import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;

import java.util.HashMap;
import java.util.List;

public class CuisineImageSelector {

    public static final String CUISINE_IMAGES_ASSETS_PATH = "cuisine_images";

    private final HashMap<String, List<String>> cuisineImageLists;
    private HashMap<String, String> selectedImages = new HashMap<>();
    private HashMap<String, Integer> rotationIndices = new HashMap<>();

    public CuisineImageSelector(@NonNull HashMap<String, List<String>> cuisineImageLists) {
        this.cuisineImageLists = cuisineImageLists;
        initRotationIndices();
    }

    private int nextIndex(String cuisineName) {

        if (cuisineImageLists.get(cuisineName) == null) {
            return -1;
        }

        int nextIndex = rotationIndices.get(cuisineName);

        // This wraps the rotation. With three images the calls return 0, 1 and 2; on the next call
        // the stored 3 is reset, 0 is returned again and 1 is stored.
        if (nextIndex >= cuisineImageLists.get(cuisineName).size()) {
            nextIndex = 0;
        }

        rotationIndices.put(cuisineName, nextIndex + 1);

        return nextIndex;
    }

    private void initRotationIndices() {
        for (String cuisineName : cuisineImageLists.keySet()) {
            rotationIndices.put(cuisineName, 0);
        }
    }


    private String resolveImage(@NonNull String cuisineId, String cuisineName) {

        if (!selectedImages.containsKey(cuisineId)) {
            int imageIndex = nextIndex(cuisineName);
            // For an unknown cuisine name, nextIndex has returned -1. This check returns null
            // before that index is used, and nothing is cached for the id.
            if (!cuisineImageLists.containsKey(cuisineName)) {
                return null;
            }

            String image = cuisineImageLists.get(cuisineName).get(imageIndex);
            selectedImages.put(cuisineId, image);
        }

        return selectedImages.get(cuisineId);
    }

    public Uri selectImageUri(@NonNull String cuisineId, String cuisineName) {

        if (TextUtils.isEmpty(cuisineId)) {
            return Uri.EMPTY;
        }

        String imageFileName = resolveImage(cuisineId, cuisineName);

        if (TextUtils.isEmpty(imageFileName)) {
            return Uri.EMPTY;
        }
        return Uri.parse(String.format("file:///android_asset/%s/%s", CUISINE_IMAGES_ASSETS_PATH, imageFileName));
    }
}
