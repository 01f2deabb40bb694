/*
 * Pairs two three-entry int arrays with index fields that pick one entry from each array by
 * position.
 */
package gc;

public final class StyleableIds {
    /**
     * Left at the default 0, so with imageAspectRatio at 1 and imageAspectRatioAdjust at 2,
     * LoadingImageView[LoadingImageView_imageAspectRatio] gives 2130969272.
     */
    public static int LoadingImageView_circleCrop;
    public static int LoadingImageView_imageAspectRatio = 1;
    public static int LoadingImageView_imageAspectRatioAdjust = 2;
    public static int SignInButton_buttonSize;
    public static int SignInButton_colorScheme = 1;
    public static int SignInButton_scopeUris = 2;
    public static int[] LoadingImageView = {2130968835, 2130969272, 2130969273};
    public static int[] SignInButton = {2130968762, 2130968912, 2130969954};
}
