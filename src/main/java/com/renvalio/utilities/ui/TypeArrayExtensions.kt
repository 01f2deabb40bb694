/*
 * Runs the block, then recycles the array, which must not be used afterwards.
 */
package com.renvalio.utilities.ui

import android.content.res.TypedArray

fun TypedArray.use(block: (TypedArray) -> Unit) {
    block(this)
    recycle()
}
