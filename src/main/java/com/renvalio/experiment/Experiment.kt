/*
 * Holds one experiment, read by Gson from capitalized JSON keys, with a partition of any type.
 */
package com.renvalio.experiment

import com.google.gson.annotations.SerializedName

data class Experiment<out T>(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Slot")
    val slot: Int,
    @SerializedName("Partition")
    val partition: T,
    @SerializedName("AssociatedTicket")
    val associatedTicket: String?,
    @SerializedName("Version")
    val version: Int,
    @SerializedName("UseBackendHttpHeaders")
    val useBackendHttpHeaders: Boolean?,
    @SerializedName("IsTrackingDisabled")
    val isTrackingDisabled: Boolean?
) {
    fun getPartitionAsString(): String {
        return "$partition"
    }

    /**
     * True only when the partition's text equals "true" ignoring case; a null partition prints as
     * "null" and gives false.
     */
    fun getPartitionAsBoolean(): Boolean {
        return "$partition".toBoolean()
    }
}
