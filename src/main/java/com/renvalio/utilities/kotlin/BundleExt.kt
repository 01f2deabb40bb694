/*
 * Property delegates that keep a value in a Bundle under a fixed key, so extension properties on
 * Bundle can read and write that key like plain fields. The key comes from the name argument, and
 * the property's own name is ignored, so two properties given the same name share one entry. A
 * missing key reads as null, 0 or 0.0, depending on the type.
 */
package com.renvalio.utilities.kotlin

import android.os.Bundle
import kotlin.properties.ReadWriteProperty
import kotlin.reflect.KProperty

fun bundleString(name: String): ReadWriteProperty<Bundle, String?> =
    object : ReadWriteProperty<Bundle, String?> {
        // Returns null when the key is absent or holds a non-string value.
        override fun getValue(
            thisRef: Bundle,
            property: KProperty<*>
        ): String? =
            thisRef.getString(name)

        override fun setValue(
            thisRef: Bundle,
            property: KProperty<*>,
            value: String?
        ) {
            thisRef.putString(name, value)
        }
    }

fun bundleInt(name: String): ReadWriteProperty<Bundle, Int> =
    object : ReadWriteProperty<Bundle, Int> {
        // Returns 0 when the key is absent or holds a non-int value.
        override fun getValue(
            thisRef: Bundle,
            property: KProperty<*>
        ): Int =
            thisRef.getInt(name)

        override fun setValue(
            thisRef: Bundle,
            property: KProperty<*>,
            value: Int
        ) {
            thisRef.putInt(name, value)
        }
    }

fun bundleDouble(name: String): ReadWriteProperty<Bundle, Double> =
    object : ReadWriteProperty<Bundle, Double> {
        // Returns 0.0 when the key is absent or holds a non-double value.
        override fun getValue(
            thisRef: Bundle,
            property: KProperty<*>
        ): Double =
            thisRef.getDouble(name)

        override fun setValue(
            thisRef: Bundle,
            property: KProperty<*>,
            value: Double
        ):
                Unit =
            thisRef.putDouble(name, value)
    }
