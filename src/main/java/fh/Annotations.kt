package fh

/**
 * The renamed com.google.gson.annotations.SerializedName.
 */
typealias c_2 = com.google.gson.annotations.SerializedName
