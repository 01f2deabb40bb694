/*
 * Gives each reviews failure a fixed numeric id and the title and description string resources
 * shown for it, all read through the Cause getters.
 */
package com.renvalio.reviews.error

import androidx.annotation.StringRes
import com.renvalio.error.cause.Cause
import com.renvalio.reviews.R
import java.util.Locale

/**
 * Maps each reviews failure to a numeric id plus title and description string resources.
 */
internal enum class ReviewsCause(private val id: Int,
                                 @StringRes private val titleId: Int,
                                 @StringRes private val descriptionId: Int) : Cause {

    NO_INTERNET(60000,
            titleId = R.string.reviews_error_offline_title,
            descriptionId = R.string.reviews_error_offline_description),
    ERROR_LOADING_REVIEWS(60001,
            titleId = R.string.reviews_error_generic_title,
            descriptionId = R.string.reviews_error_generic_description);

    override fun getDescription(): Int = descriptionId

    override fun getId(): Int = id

    override fun getTitle(): Int = titleId

    /**
     * The root locale keeps the id in ASCII digits whatever the device language, so
     * ERROR_LOADING_REVIEWS always prints "Error type : 60001".
     */
    override fun toString(): String = String.format(Locale.ROOT, "Error type : %d", id)
}
