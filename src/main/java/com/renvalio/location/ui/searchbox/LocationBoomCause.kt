/*
 * Names the four reasons a location request can fail, each giving the error framework an id, a
 * title and a description string resource.
 */
package com.renvalio.location.ui.searchbox

import androidx.annotation.StringRes
import com.renvalio.error.cause.Cause
import com.renvalio.location.R

/**
 * Why "use my location" gave no location. LOCATION_NOT_AVAILABLE shows no dialog.
 */
enum class LocationBoomCause(private val id: Int,
                             @StringRes private val titleId: Int,
                             @StringRes private val descriptionId: Int) : Cause {

    /**
     * Cause ids run from 60000 to 60003, below the 60100 range used by LocationBoomAction; all
     * four causes share one title and differ only in their description.
     */
    LOCATION_NOT_AVAILABLE(60000,
            titleId = R.string.location_error_title,
            descriptionId = R.string.location_error_not_available),
    LOCATION_DISABLED(60001,
            titleId = R.string.location_error_title,
            descriptionId = R.string.location_error_disabled),
    LOCATION_RATIONALE(60002,
            titleId = R.string.location_error_title,
            descriptionId = R.string.location_error_rationale),
    LOCATION_FAILED(60003,
            titleId = R.string.location_error_title,
            descriptionId = R.string.location_error_failed);

    override fun getDescription(): Int = descriptionId

    override fun getId(): Int = id

    override fun getTitle(): Int = titleId
}
