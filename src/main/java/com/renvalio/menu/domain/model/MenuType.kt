package com.renvalio.menu.domain.model

/**
 * Which of a service's menus applies now: one open now, one opening later today, one opening on
 * a later day, or none.
 */
sealed class MenuType
