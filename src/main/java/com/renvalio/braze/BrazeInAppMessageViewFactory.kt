/*
 * Builds the view for each Braze in-app message. A modal flagged by hasCustomUi is inflated from
 * modalLayoutId as a BrazeGlazedInAppMessageModalView. Every other supported type goes to its
 * matching stock Appboy factory. The four factories are created once per instance and reused for
 * every message.
 */
package com.renvalio.braze

import android.app.Activity
import android.view.View
import com.appboy.models.IInAppMessage
import com.appboy.models.InAppMessageFull
import com.appboy.models.InAppMessageHtmlFull
import com.appboy.models.InAppMessageModal
import com.appboy.models.InAppMessageSlideup
import com.appboy.ui.inappmessage.IInAppMessageViewFactory
import com.appboy.ui.inappmessage.factories.AppboyFullViewFactory
import com.appboy.ui.inappmessage.factories.AppboyHtmlFullViewFactory
import com.appboy.ui.inappmessage.factories.AppboyModalViewFactory
import com.appboy.ui.inappmessage.factories.AppboySlideupViewFactory
import com.appboy.ui.inappmessage.listeners.AppboyInAppMessageWebViewClientListener
import com.renvalio.braze.view.BrazeGlazedInAppMessageModalView
import javax.inject.Inject

/**
 * Our custom [IInAppMessageViewFactory]: modal messages flagged with a custom UI are shown in a
 * [BrazeGlazedInAppMessageModalView], all others go to the default Appboy factories.
 */
class BrazeInAppMessageViewFactory @Inject constructor() : IInAppMessageViewFactory {

    private val modalViewFactory = AppboyModalViewFactory()
    private val slideupViewFactory = AppboySlideupViewFactory()
    private val fullViewFactory = AppboyFullViewFactory()
    private val htmlFullViewFactory = AppboyHtmlFullViewFactory(AppboyInAppMessageWebViewClientListener())

    /**
     * The view is inflated with no parent. The cast fails with ClassCastException if the layout's
     * root is not a BrazeGlazedInAppMessageModalView. The cast to InAppMessageModal holds because
     * hasCustomUi is only true for modals.
     */
    private fun inflateModalView(activity: Activity, inAppMessage: IInAppMessage): View =
        activity.layoutInflater.inflate(modalLayoutId, null)
            .let { it as BrazeGlazedInAppMessageModalView }
            .also { view -> view.setInAppMessage(inAppMessage as InAppMessageModal) }

    override fun createInAppMessageView(activity: Activity, inAppMessage: IInAppMessage): View =
        when {
            inAppMessage.hasCustomUi -> inflateModalView(activity, inAppMessage)
            inAppMessage is InAppMessageModal -> modalViewFactory.createInAppMessageView(activity, inAppMessage)
            inAppMessage is InAppMessageSlideup -> slideupViewFactory.createInAppMessageView(activity, inAppMessage)
            inAppMessage is InAppMessageFull -> fullViewFactory.createInAppMessageView(activity, inAppMessage)
            inAppMessage is InAppMessageHtmlFull -> htmlFullViewFactory.createInAppMessageView(activity, inAppMessage)
            else -> throw IllegalArgumentException("Unknown InAppMessage type: $inAppMessage ")
        }
}
