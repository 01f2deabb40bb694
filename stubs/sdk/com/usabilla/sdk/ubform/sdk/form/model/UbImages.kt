// Stand-in for the Usabilla feedback SDK's rating images (drawable ids, lowest first), which the
// stand-in's plain form doesn't show.
package com.usabilla.sdk.ubform.sdk.form.model

@Suppress("UNUSED_PARAMETER")
class UbImages(moods: List<Int>)
