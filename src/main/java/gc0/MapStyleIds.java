/*
 * Holds two consecutive named int values, with the dark-mode entry one above the base entry.
 */
package gc0;

public final class MapStyleIds {
    public static int maps_style_lightning = 2131951629;
    public static int maps_style_lightning_dark_mode = 2131951630;
}
