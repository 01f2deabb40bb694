/*
 * Dish kinds; POPULAR is its only constant.
 */
package com.renvalio.menu.domain.model

enum class DishType {
    POPULAR
}
