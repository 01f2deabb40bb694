/*
 * Maps a numeric review rating from 0 to 6 to the text, background drawable and text color used to
 * describe it, and from() looks a rating up with EMPTY as the fallback. Ratings 1 and 2 share the
 * bad background and the error color, 3 and 4 the average background and the default color, and 5
 * and 6 the good background and the success color.
 */
package com.renvalio.orders.ui.reviews;

import androidx.annotation.ColorRes;
import androidx.annotation.DrawableRes;
import androidx.annotation.StringRes;

import com.renvalio.orders.R;

public enum StarDescriptor {
    /**
     * EMPTY carries 0 as its background, where every other constant carries a drawable.
     */
    EMPTY(0, R.string.orders_empty, 0, R.color.text_color_error),
    ONE_STAR(1, R.string.orders_review_order_1star_descriptor, R.drawable.orders_bg_bad_round_rect, R.color.text_color_error),
    TWO_STARS(2, R.string.orders_review_order_2stars_descriptor, R.drawable.orders_bg_bad_round_rect, R.color.text_color_error),
    THREE_STARS(3, R.string.orders_review_order_3stars_descriptor, R.drawable.orders_bg_average_round_rect, R.color.text_color_default),
    FOUR_STARS(4, R.string.orders_review_order_4stars_descriptor, R.drawable.orders_bg_average_round_rect, R.color.text_color_default),
    FIVE_STARS(5, R.string.orders_review_order_5stars_descriptor, R.drawable.orders_bg_good_round_rect, R.color.text_color_success),
    SIX_STARS(6, R.string.orders_review_order_6stars_descriptor, R.drawable.orders_bg_good_round_rect, R.color.text_color_success);

    private final int mRating;
    private final int mDescriptor;
    private int mBackground;
    private int mTextColor;

    StarDescriptor(int rating, @StringRes int descriptor, @DrawableRes int background, @ColorRes int textColor) {
        mRating = rating;
        mDescriptor = descriptor;
        mBackground = background;
        mTextColor = textColor;
    }

    @DrawableRes
    public int getBackground() {
        return mBackground;
    }

    @StringRes
    public int getDescriptor() {
        return mDescriptor;
    }

    public int getRating() {
        return mRating;
    }

    @ColorRes
    public int getTextColor() {
        return mTextColor;
    }

    /**
     * Scans the constants in declaration order and returns the one with an equal rating; the
     * ratings are unique, so at most one matches. Example: from(4) gives FOUR_STARS, while from(7)
     * or from(-1) finds no match and gives EMPTY.
     */
    public static StarDescriptor from(int rating) {
        for (StarDescriptor descriptor : values()) {
            if (descriptor.getRating() == rating) {
                return descriptor;
            }
        }
        return EMPTY;
    }
}
