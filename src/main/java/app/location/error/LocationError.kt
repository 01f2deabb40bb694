/*
 * Lists the location errors as ErrorInfo values, each pairing a numeric id with title and
 * description string resources. The precise-permission case is split into separate search and map
 * entries, each with its own id and texts.
 */
package app.location.error

import errorinfo.ErrorInfo
import location.R

enum class LocationError(override val id: Int, override val title: Int, override val description: Int) : ErrorInfo {
    LOCATION_FAILED(8001, R.string.location_error_generic_title, R.string.location_error_generic_description),
    LOCATION_RATIONALE(8003, R.string.error_location_guidance_title, R.string.error_location_guidance_description),
    LOCATION_PRECISE_PERMISSION_REQUIRED_SEARCH(
        8005,
        R.string.error_precise_location_required_search_title,
        R.string.error_precise_location_required_search_description
    ),
    LOCATION_PRECISE_PERMISSION_REQUIRED_MAP(
        8006,
        R.string.error_precise_location_required_map_title,
        R.string.error_precise_location_required_map_description
    );
}
