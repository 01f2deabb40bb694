/*
 * Dependencies are injected from MenuActivity's component in onAttach. The prompt's display is
 * logged only on a fresh creation, and each button logs its own event before closing the prompt
 * through the back stack. Only the continue path then dispatches
 * ProceedFromAgeVerificationPromptToPaymentEvent to the activity-scoped MenuViewModel.
 */
package com.renvalio.menu.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renvalio.analytics.EventLogger
import com.renvalio.utilities.viewmodel.ViewModelFactory
import com.renvalio.menu.R
import com.renvalio.menu.analytics.ageVerificationBackToOrderButtonClickedEvent
import com.renvalio.menu.analytics.ageVerificationContinueButtonClickedEvent
import com.renvalio.menu.analytics.ageVerificationPromptDisplayedEvent
import com.renvalio.menu.ui.event.ProceedFromAgeVerificationPromptToPaymentEvent
import com.renvalio.menu.viewmodel.MenuViewModel
import javax.inject.Inject

/**
 * Asks the customer to confirm they are over 18 before a basket holding alcohol goes to checkout.
 * Continuing hands on to payment; going back returns to the basket.
 */
class MenuAgeVerificationFragment : Fragment() {

    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var eventLogger: EventLogger

    // Shared with the basket screen, which asked for this prompt.
    private val viewModel: MenuViewModel by activityViewModels { viewModelFactory }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MenuActivity).menuComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu_age_verification, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A saved state means recreation, so the display is not logged a second time.
        if (savedInstanceState == null) {
            eventLogger.logEvent(ageVerificationPromptDisplayedEvent)
        }
        view.findViewById<Button>(R.id.age_verification_continue).setOnClickListener {
            eventLogger.logEvent(ageVerificationContinueButtonClickedEvent)
            // popBackStack is asynchronous, so the pop is only queued when the payment event is
            // dispatched on the next line.
            parentFragmentManager.popBackStack()
            viewModel.dispatchUiEvent(ProceedFromAgeVerificationPromptToPaymentEvent)
        }
        view.findViewById<Button>(R.id.age_verification_back_to_order).setOnClickListener {
            eventLogger.logEvent(ageVerificationBackToOrderButtonClickedEvent)
            // Going back to the order only closes the prompt; nothing is dispatched to the view
            // model.
            parentFragmentManager.popBackStack()
        }
    }

    companion object {
        fun newInstance() = MenuAgeVerificationFragment()
    }
}
