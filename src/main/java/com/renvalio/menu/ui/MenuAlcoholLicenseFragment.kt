/*
 * Dependencies are injected from MenuActivity's component in onAttach. The fragment leaves a crash
 * breadcrumb each time its view is created. It then fills the licence text from the display menu
 * data of the activity-scoped MenuViewModel, updating it on every emission while the view exists.
 */
package com.renvalio.menu.ui

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.renvalio.analytics.EventLogger
import com.renvalio.logging.CrashLogger
import com.renvalio.menu.R
import com.renvalio.menu.viewmodel.MenuViewModel
import javax.inject.Inject

/**
 * Shows the restaurant's alcohol licence number, opened from the menu's landing page.
 */
class MenuAlcoholLicenseFragment : Fragment() {

    @Inject
    lateinit var eventLogger: EventLogger

    @Inject
    lateinit var crashLogger: CrashLogger

    // The landing page that opens this screen has already made the activity's menu view model.
    private val viewModel: MenuViewModel by activityViewModels()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (activity as MenuActivity).menuComponent.inject(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_menu_alcohol_license, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // This is logged on every view creation, including after recreation.
        crashLogger.logBreadcrumb("MenuAlcoholLicenseFragment", "alcohol licence shown")
        // Observing with viewLifecycleOwner stops updates once the view is destroyed; the TextView
        // is looked up again on each emission.
        viewModel.getDisplayMenuData().observe(viewLifecycleOwner) { displayMenu ->
            view.findViewById<TextView>(R.id.alcohol_license_id).text = displayMenu.alcoholLicenseId
        }
    }

    companion object {
        fun newInstance() = MenuAlcoholLicenseFragment()
    }
}
