/*
 * Lists the three buttons a location error can offer, each giving the error framework a numeric id
 * and a string resource for its label.
 */
package com.renvalio.location.ui.searchbox

import androidx.annotation.StringRes
import com.renvalio.error.action.Action
import com.renvalio.location.R

/**
 * The buttons offered with a "use my location" error.
 */
enum class LocationBoomAction(private val id: Int, @StringRes private val titleId: Int) : Action {
    SETTINGS(60100, R.string.location_action_settings),
    RETRY(60101, R.string.location_action_retry),
    CANCEL(60102, R.string.location_action_cancel);

    override fun getId(): Int = id

    override fun getTitle(): Int = titleId
}
