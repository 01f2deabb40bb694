/*
 * Typed Bundle properties that ActiveBasketFinderFragment writes in newInstance and reads back in
 * onCreateView. Each one delegates to a bundle helper bound to one private key constant, so
 * callers never handle the raw key strings.
 */
@file:JvmName("ActiveBasketFinderFragmentKt")

package com.renvalio.serp.screen.ui

import android.os.Bundle

import com.renvalio.utilities.kotlin.bundleDouble
import com.renvalio.utilities.kotlin.bundleInt
import com.renvalio.utilities.kotlin.bundleString

internal var Bundle.restaurantLogoUrl by bundleString(ARG_RESTAURANT_LOGO_URL)

internal var Bundle.restaurantSeoName by bundleString(ARG_RESTAURANT_SEO_NAME)

internal var Bundle.numberOfItems by bundleInt(ARG_NUMBER_OF_ITEMS)

internal var Bundle.basketSubtotal by bundleDouble(ARG_BASKET_SUBTOTAL)

private const val ARG_RESTAURANT_LOGO_URL = "ARG_RESTAURANT_LOGO_URL"
private const val ARG_RESTAURANT_SEO_NAME = "ARG_RESTAURANT_SEO_NAME"
private const val ARG_NUMBER_OF_ITEMS = "ARG_NUMBER_OF_ITEMS"
private const val ARG_BASKET_SUBTOTAL = "ARG_BASKET_SUBTOTAL"
