/*
 * Shows a bottom sheet of help choices (call customer service, call the restaurant, open the help
 * centre) and forwards taps to the fragment set as its target. onAttach injects dependencies and
 * casts the target to OnHelpOptionListener. onCreateView inflates the layout and keeps the button
 * views, which onActivityCreated later hides according to an experiment and a feature flag.
 * onDetach swaps in NO_OP, so clicks after detach are dropped.
 */
package com.renvalio.helpcentre.ui.orderdetails.dialog

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.VisibleForTesting
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvalio.configuration.flags.Flag
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.experiment.fullstack.CallRestaurantButtonOrderDetailsFeature
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.di.HelpCentreComponent
import com.renvalio.helpcentre.injector.HelpCentreConfiguration
import com.renvalio.utilities.ui.goneUnless
import javax.inject.Inject

class HelpOptionSelectorFragment : BottomSheetDialogFragment(), View.OnClickListener {
    /**
     * Set by setDiComponent before attach or, failing that, from HelpCentreComponent.component()
     * in injectDependencies.
     */
    private lateinit var helpCentreComponent: HelpCentreComponent

    @Inject
    lateinit var helpCentreConfiguration: HelpCentreConfiguration

    @Inject
    lateinit var callRestaurantFeature: CallRestaurantButtonOrderDetailsFeature

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    private lateinit var callBrandButton: View
    private lateinit var callRestaurantDivider: View
    private lateinit var callRestaurantButton: View
    private lateinit var openHelpCentreButton: View
    /**
     * Holds the target fragment between onAttach and onDetach and NO_OP after detach.
     */
    private lateinit var listener: OnHelpOptionListener

    /**
     * Falls back to the default component only when none was set, so a component passed through
     * setDiComponent is the one used.
     */
    private fun injectDependencies() {
        if (!::helpCentreComponent.isInitialized) {
            helpCentreComponent = HelpCentreComponent.component()
        }
        helpCentreComponent.inject(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        val window = dialog?.window!!
        window.findViewById<View>(R.id.design_bottom_sheet)
            .setBackgroundResource(R.color.transparent) // make the bottom sheet container transparent

        val isEnabled = callRestaurantFeature.isFeatureEnabled

        callRestaurantButton.goneUnless(isEnabled)

        val isCallBrandButtonFlagEnabled =
            featureFlagManager.isFlagEnabled(Flag.CALL_BRAND_BUTTON_ORDER_DETAILS_VISIBLE)

        callBrandButton.goneUnless(isCallBrandButtonFlagEnabled)

        // The divider shows only when both call buttons show; for example, with the experiment on
        // and the flag off, only the restaurant button remains and the divider is gone.
        callRestaurantDivider.goneUnless(callRestaurantFeature.isFeatureEnabled && isCallBrandButtonFlagEnabled)
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        injectDependencies()
        // Precondition: the code showing this dialog must set a target fragment that implements
        // OnHelpOptionListener, or this cast throws.
        listener = targetFragment as OnHelpOptionListener
    }

    override fun onClick(v: View) {
        val id: Int = v.id
        // Taps on any other view id are ignored; the platform call passes the customer service
        // number from the injected configuration.
        if (id == R.id.bt_call_platform) {
            listener.onCallPlatformClick(helpCentreConfiguration.customerServiceConfig.customerServicePhoneNumber)
        } else if (id == R.id.bt_call_restaurant) {
            listener.onCallRestaurantClick()
        } else if (id == R.id.bt_open_helpcentre) {
            listener.onGoToHelpCentreClick()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // These view fields must be set here because onActivityCreated, which runs later, reads
        // them.
        val view = inflater.inflate(R.layout.fragment_help_option_selector, container, false)
        callBrandButton = view.findViewById(R.id.bt_call_platform)
        callBrandButton.setOnClickListener(this)
        callRestaurantButton = view.findViewById(R.id.bt_call_restaurant)
        callRestaurantButton.setOnClickListener(this)
        callRestaurantDivider = view.findViewById(R.id.divider_call_restaurant)
        openHelpCentreButton = view.findViewById(R.id.bt_open_helpcentre)
        openHelpCentreButton.setOnClickListener(this)
        return view
    }

    override fun onDetach() {
        super.onDetach()
        listener = OnHelpOptionListener.NO_OP
    }

    /**
     * Takes effect only if called before onAttach, since injection happens there.
     */
    @VisibleForTesting
    fun setDiComponent(component: HelpCentreComponent) {
        helpCentreComponent = component
    }

    interface OnHelpOptionListener {
        fun onGoToHelpCentreClick()
        fun onCallRestaurantClick()
        fun onCallPlatformClick(customerServicePhoneNumber: String)

        companion object {
            val NO_OP: OnHelpOptionListener = object : OnHelpOptionListener {
                override fun onGoToHelpCentreClick() {
                    // No-op.
                }

                override fun onCallRestaurantClick() {
                    // No-op.
                }

                override fun onCallPlatformClick(customerServicePhoneNumber: String) {
                    // No-op.
                }
            }
        }
    }
}
