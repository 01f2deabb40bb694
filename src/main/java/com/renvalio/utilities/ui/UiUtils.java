package com.renvalio.utilities.ui;

import android.content.Context;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.StyleRes;
import androidx.appcompat.content.res.AppCompatResources;

/**
 * Static helpers for styling text views. The text appearance is applied through the Context form on
 * platforms older than Marshmallow.
 */
public final class UiUtils {

    private UiUtils() {
    }

    @SuppressWarnings("deprecation")
    public static void setTextAppearance(@NonNull TextView textView, @NonNull Context context, @StyleRes int styleResId) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            textView.setTextAppearance(styleResId);
        } else {
            textView.setTextAppearance(context, styleResId);
        }
    }

    public static void strikeTextView(@NonNull TextView textView) {
        textView.setPaintFlags(textView.getPaintFlags() | Paint.STRIKE_THRU_TEXT_FLAG);
    }

    /**
     * Vector drawables are loaded through AppCompat so they also inflate on platforms without
     * native vector support.
     */
    public static void setVectorCompoundDrawableLeft(@NonNull Context context, @NonNull TextView textView, @DrawableRes int drawableResId) {
        Drawable drawable = AppCompatResources.getDrawable(context, drawableResId);
        textView.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }
}
