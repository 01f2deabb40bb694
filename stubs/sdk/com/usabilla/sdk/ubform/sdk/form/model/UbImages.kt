// Stand-in for the Usabilla feedback SDK's rating images (drawable ids, lowest first).
package com.usabilla.sdk.ubform.sdk.form.model

class UbImages(val moods: List<Int>)
