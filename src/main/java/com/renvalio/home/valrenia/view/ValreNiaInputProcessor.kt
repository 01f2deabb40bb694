/*
 * Connects the dialog's buttons to actions in two steps. The first question's early and late
 * buttons send FlipContent events that move to a follow-up question, and on time moves straight to
 * thank-you. The three time-difference buttons all move to thank-you, with only the event source
 * differing. The can't-remember labels and the ok and cross buttons dismiss the fragment directly
 * without sending any event. Every listed ID must exist in the inflated view, or the call fails
 * with a null dereference.
 */
package com.renvalio.home.valrenia.view

import android.view.View
import androidx.annotation.IdRes
import androidx.fragment.app.DialogFragment
import com.renvalio.home.R
import com.renvalio.home.valrenia.viewmodel.ValreNiaViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi

@ExperimentalCoroutinesApi
internal object ValreNiaInputProcessor {

    private inline fun <reified T : View> setClickListener(
        view: View,
        @IdRes id: Int,
        crossinline function: () -> Unit
    ) {
        view.findViewById<T>(id).setOnClickListener { function.invoke() }
    }

    /**
     * Each click sends a new FlipContent holding the fixed next content and source.
     */
    private fun setSendUiEventClickListener(
        view: View,
        @IdRes id: Int,
        viewModel: ValreNiaViewModel,
        nextDialogContent: ValreNiaContent,
        uiEventSource: UiEventSource
    ) {
        view.findViewById<View>(id).setOnClickListener {
            viewModel.sendUiEvent(
                FlipContent(
                    nextDialogContent,
                    uiEventSource
                )
            )
        }
    }

    /**
     * Declared on DialogFragment so that dismiss() in the listeners below closes the receiving
     * fragment.
     */
    fun DialogFragment.setUpUiEventsStream(
        view: View,
        viewModel: ValreNiaViewModel
    ) {
        setSendUiEventClickListener(
            view = view,
            id = R.id.earlyButton,
            viewModel = viewModel,
            nextDialogContent = ValreNiaContent.QUESTION_TWO_EARLY,
            uiEventSource = UiEventSource.CLICK_EARLY
        )
        setSendUiEventClickListener(
            view = view,
            id = R.id.onTimeButton,
            viewModel = viewModel,
            nextDialogContent = ValreNiaContent.THANK_YOU,
            uiEventSource = UiEventSource.CLICK_ON_TIME
        )
        setSendUiEventClickListener(
            view = view,
            id = R.id.lateButton,
            viewModel = viewModel,
            nextDialogContent = ValreNiaContent.QUESTION_TWO_LATE,
            uiEventSource = UiEventSource.CLICK_LATE
        )

        // These follow-up answers all lead to THANK_YOU, so the source is the only record of which
        // range was chosen.
        setSendUiEventClickListener(
            view = view,
            id = R.id.smallDeliveryTimeDifferenceButton,
            viewModel = viewModel,
            nextDialogContent = ValreNiaContent.THANK_YOU,
            uiEventSource = UiEventSource.CLICK_UNDER_10
        )
        setSendUiEventClickListener(
            view = view,
            id = R.id.mediumDeliveryTimeDifferenceButton,
            viewModel = viewModel,
            nextDialogContent = ValreNiaContent.THANK_YOU,
            uiEventSource = UiEventSource.CLICK_10_TO_20
        )
        setSendUiEventClickListener(
            view = view,
            id = R.id.bigDeliveryTimeDifferenceButton,
            viewModel = viewModel,
            nextDialogContent = ValreNiaContent.THANK_YOU,
            uiEventSource = UiEventSource.CLICK_OVER_20
        )

        // Calling dismiss() directly does not trigger the fragment's onCancel, so these exits send
        // no dismiss event.
        view.findViewById<View>(R.id.cantRememberLabelFirstQuestion)
            .setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.cantRememberLabelSecondQuestion)
            .setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.okButton)
            .setOnClickListener { dismiss() }
        view.findViewById<View>(R.id.crossButton)
            .setOnClickListener { dismiss() }
    }
}
