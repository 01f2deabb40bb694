/*
 * Gson-mapped content for one consumer help screen: header texts, body lines, action lists,
 * optional single actions, items, due dates, a message, refund text, a footer banner and an
 * experiment event. Two nullable JSON fields are kept private and read through getters that turn
 * null into an empty collection, so callers of dueDateHeader and placeholderTextReplacement never
 * handle null.
 */
package com.renvalio.helpcentre.model.consumerhelp

import com.google.gson.annotations.SerializedName
import org.threeten.bp.ZonedDateTime

data class Data(
    @SerializedName("header")
    val header: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("body")
    val body: List<String>?,
    @SerializedName("dueDateHeader")
    private val _dueDateHeader: List<String>?,
    @SerializedName("actions")
    val actions: List<Action>,
    @SerializedName("issueOptionActions")
    val issueOptionActions: List<Action>,
    @SerializedName("foodSafetyAction")
    val foodSafetyAction: Action?,
    @SerializedName("leaveReviewAction")
    val leaveReviewAction: Action?,
    @SerializedName("callRestaurantAction")
    val callRestaurantAction: Action?,
    @SerializedName("items")
    val items: List<Item>,
    @SerializedName("iconType")
    val iconType: IconType?,
    @SerializedName("closeButton")
    val closeButton: Action?,
    @SerializedName("quitFlowAction")
    val quitFlowAction: Action?,
    @SerializedName("event")
    val event: Event?,
    @SerializedName("dueDate")
    val dueDate: ZonedDateTime?,
    @SerializedName("newDueDate")
    val newDueDate: ZonedDateTime?,
    @SerializedName("message")
    val message: String?,
    @SerializedName("messageHeader")
    val messageHeader: String?,
    @SerializedName("footerBanner")
    val footerBanner: Banner?,
    @SerializedName("refundAmountHeader")
    val refundAmountHeader: String?,
    @SerializedName("refundAmount")
    val refundAmount: String?,
    @SerializedName("experimentEvent")
    val experimentEvent: ExperimentV2?,
    @SerializedName("additionalContextControl")
    private val _additionalContext: Map<String, String>?
) {
    // Computed on each read, so a missing or null "dueDateHeader" in the JSON gives an empty list
    // rather than null.
    val dueDateHeader: List<String> get() = _dueDateHeader.orEmpty()
    // Exposes the "additionalContextControl" JSON map under a different name; when it is absent
    // the map is empty, so every key lookup returns null.
    val placeholderTextReplacement: Map<String, String> get() = _additionalContext.orEmpty()
}
