/*
 * Holds the layout and custom-UI test that pick the glazed modal view.
 */
@file:JvmName("BrazeInAppMessageViewFactoryKt")

package com.renvalio.braze

import com.appboy.models.IInAppMessage
import com.appboy.models.InAppMessageModal

internal val modalLayoutId = R.layout.braze_inapp_message_modal

/**
 * True only for modals with a non-null custom_ui extra.
 */
internal val IInAppMessage.hasCustomUi: Boolean
    get() = (this is InAppMessageModal) && this.extras?.get("custom_ui") != null
