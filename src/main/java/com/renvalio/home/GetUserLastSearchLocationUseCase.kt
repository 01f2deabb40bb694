package com.renvalio.home

import com.renvalio.location.UserLocation

/**
 * Where the user last searched, as the home screen needs it to fill its location box.
 */
interface GetUserLastSearchLocationUseCase {
    operator fun invoke(): UserLocation
}
