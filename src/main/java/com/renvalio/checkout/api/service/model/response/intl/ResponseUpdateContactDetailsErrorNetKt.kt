/*
 * Sets the JVM class name that holds the top-level error code constant below.
 */
@file:JvmName("ResponseUpdateContactDetailsErrorNetKt")

package com.renvalio.checkout.api.service.model.response.intl

const val CODE_INVALID_ZIPCODE = 40003
