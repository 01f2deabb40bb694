package com.renvalio.helpcentre.model.consumerhelp

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import com.google.gson.annotations.SerializedName
import com.renvalio.helpcentre.model.OrderWrapper
import com.renvalio.helpcentre.ui.order.chapi.ActionListener
import com.renvalio.logging.Logger

/**
 * One button of the help flow. Gson fills each field from the JSON key named in its annotation;
 * url carries the target of ARTICLE, CHAPI, LINK, MODAL and DEFERRED actions, value the phone
 * number of a CALL or the opening message of a chat.
 */
data class Action(
    @SerializedName("id")
    val id: String,
    @SerializedName("title")
    val title: String,
    @SerializedName("preText")
    private val _preText: List<String>?,
    @SerializedName("postText")
    private val _postText: List<String>?,
    @SerializedName("type")
    val type: ActionType,
    @SerializedName("buttonType")
    private val _buttonType: ButtonType?,
    @SerializedName("url")
    val url: String?,
    @SerializedName("value")
    val value: String?,
    @SerializedName("department")
    val department: String?,
    @SerializedName("tags")
    private val _tags: List<String>?,
    @SerializedName("notes")
    val notes: String?,
    @SerializedName("buttonEvent")
    val buttonEvent: ButtonEvent?,
    @SerializedName("data")
    private val _data: Map<String, Any>?
) {
    val preText: List<String> get() = _preText.orEmpty()

    val postText: List<String> get() = _postText.orEmpty()

    val buttonType: ButtonType get() = _buttonType ?: ButtonType.PRIMARY

    val tags: List<String> get() = _tags.orEmpty()

    val data: Map<String, Any> get() = _data.orEmpty()

    /**
     * Called by screens that show actions outside the flow (retry buttons and the like).
     */
    interface Listener {
        fun onClick(action: Action)
    }

    companion object {

        /**
         * Hands the action to the listener method of its type.
         */
        fun dispatchAction(listener: ActionListener, action: Action) {
            when (action.type) {
                ActionType.ARTICLE -> listener.openArticle(action.url.orEmpty())
                ActionType.CHAPI_GET -> listener.chapiGet(action.url.orEmpty())
                ActionType.CHAPI_POST -> listener.chapiPost(action.url.orEmpty(), action.data)
                ActionType.LINK -> listener.openLink(action.url.orEmpty())
                ActionType.CHATBOT -> listener.startChatBot(action.value, action.department, action.tags)
                ActionType.LIVECHAT -> listener.startLivechat(action.value, action.department, action.notes, action.tags)
                ActionType.MODAL -> listener.openModal(action.url.orEmpty())
                ActionType.CLOSE_MODAL -> listener.closeModal()
                ActionType.LOGIN -> listener.login()
                ActionType.CALL -> listener.callPhoneNumber(action.value.orEmpty())
                ActionType.MAIL -> listener.sendEmail()
                ActionType.END_FLOW -> listener.endFlow()
                ActionType.DEFERRED -> listener.deferredAction(action)
            }
        }

        /**
         * Opens the url in the browser. An "{orderId}" placeholder is filled from the order, when
         * there is one.
         */
        fun openLink(context: Context, url: String, orderWrapper: OrderWrapper?) {
            val link = if (orderWrapper?.orderId != null) url.replace("{orderId}", orderWrapper.orderId) else url
            val intent = Intent(Intent.ACTION_VIEW, Uri.parse(link))
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            try {
                context.startActivity(intent)
            } catch (e: ActivityNotFoundException) {
                Logger.e(e)
            }
        }
    }
}
