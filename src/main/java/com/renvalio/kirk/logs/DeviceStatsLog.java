/*
 * Fills a log record's field map at construction with build properties, screen size in dp and,
 * when the package is present, the Google Play services version code.
 */
package com.renvalio.kirk.logs;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.os.Build;
import android.util.DisplayMetrics;

import java.util.HashMap;
import java.util.Locale;

public class DeviceStatsLog extends CaptainsLog {
    public DeviceStatsLog(Context appContext) {
        HashMap<String, Object> fields = getFields();

        fields.put("Board", Build.BOARD);
        fields.put("Bootloader", Build.BOOTLOADER);
        fields.put("Brand", Build.BRAND);
        fields.put("Device", Build.DEVICE);
        fields.put("Display", Build.DISPLAY);
        fields.put("Hardware", Build.HARDWARE);
        fields.put("Id", Build.ID);
        fields.put("Manufacturer", Build.MANUFACTURER);
        fields.put("Model", Build.MODEL);
        fields.put("Product", Build.PRODUCT);
        // Locale.ROOT keeps the number formatting independent of the device locale. For release
        // "13" and SDK 33 the value is "13 (33)".
        fields.put("AndroidVersion", String.format(Locale.ROOT, "%s (%d)",
                Build.VERSION.RELEASE,
                Build.VERSION.SDK_INT)
        );

        DisplayMetrics displayMetrics = appContext.getResources().getDisplayMetrics();

        // Integer pixels divided by the float density give dp as a float string. For example, 1920
        // px at density 3.0 becomes "640.0".
        fields.put("HeightDp", String.valueOf(displayMetrics.heightPixels / displayMetrics.density));
        fields.put("WidthDp", String.valueOf(displayMetrics.widthPixels / displayMetrics.density));

        // If the package is not installed, the lookup throws and the exception is swallowed, so
        // PlayServicesVersion is simply absent from the map.
        try {
            PackageInfo pInfo = appContext.getPackageManager().getPackageInfo("com.google.android.gms", 0);
            fields.put("PlayServicesVersion", String.valueOf(pInfo.versionCode));
        } catch (Exception ignored) {
        }
    }
}
