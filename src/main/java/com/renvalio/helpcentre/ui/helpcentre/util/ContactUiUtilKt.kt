@file:JvmName("ContactUiUtilKt")

package com.renvalio.helpcentre.ui.helpcentre.util

/*
 randomly selected dummy data
 */
const val A_DAY = 24
/**
 * These form a fixed date used only to anchor times for formatting.
 */
const val A_MONTH = 12
const val A_YEAR = 1970
