/*
 * Captures device build details, screen size in dp and the Play services version into the
 * attribute map once, at construction. Every entry is tagged with the info log type.
 */
package app.logging

import android.content.Context
import android.os.Build
import java.util.Locale

internal class DeviceInfo(context: Context) : AttributeMap() {

    init {
        attributes["je_logtype"] = LogLevel.INFO.logType
        attributes["Board"] = Build.BOARD
        attributes["Bootloader"] = Build.BOOTLOADER
        attributes["Brand"] = Build.BRAND
        attributes["Device"] = Build.DEVICE
        attributes["Display"] = Build.DISPLAY
        attributes["Hardware"] = Build.HARDWARE
        attributes["Id"] = Build.ID
        attributes["Manufacturer"] = Build.MANUFACTURER
        attributes["Model"] = Build.MODEL
        attributes["Product"] = Build.PRODUCT
        // Locale.ROOT keeps the format independent of the device locale, giving for example "14
        // (34)".
        attributes["AndroidVersion"] = String.format(Locale.ROOT, "%s (%d)", Build.VERSION.RELEASE, Build.VERSION.SDK_INT)

        val displayMetrics = context.resources.displayMetrics
        // Pixels divided by density give dp, so 2400 px at density 3.0 gives "800.0".
        attributes["HeightDp"] = (displayMetrics.heightPixels / displayMetrics.density).toString()
        attributes["WidthDp"] = (displayMetrics.widthPixels / displayMetrics.density).toString()

        try {
            // If the package is not installed the lookup throws, and this key is simply left out.
            attributes["PlayServicesVersion"] = context.packageManager.getPackageInfo("com.google.android.gms", 0).versionCode.toString()
        } catch (e: Exception) {
        }
    }

    companion object

}
