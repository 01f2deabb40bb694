package com.renvalio.menu.network.model

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * source names the image host, such as "Cloudinary" or "Cloudinaryv2"; path is the image's path there.
 */
@Parcelize
data class ImageSource(
    @SerializedName("Path")
    val path: String,
    @SerializedName("Source")
    val source: String
) : Parcelable
