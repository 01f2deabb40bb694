/*
 * Shows account credit through a binder that it builds on each view creation. The binder gets the
 * view, resources, injected collaborators, the view lifecycle owner, the view model and the parent
 * fragment manager, and is dropped when the view goes. Injection happens in onAttach through a
 * fragment component built on the app component.
 */
package com.renvalio.account.accountcredit

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.renvalio.account.R
import com.renvalio.account.accountcredit.viewmodel.AccountCreditViewModel
import com.renvalio.account.di.DaggerAccountFragmentComponent
import com.renvalio.account.tracking.AccountCreditTracker
import com.renvalio.configuration.DynamicConfig
import com.renvalio.di.AppComponent
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.ui.Keyboard
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * The account credit balance and its history, with a field to redeem a paycode.
 */
class AccountCreditFragment : Fragment() {

    /**
     * Filled by inject in onAttach; reading any of these before then throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var keyboard: Keyboard

    @Inject
    lateinit var moneyFormatter: MoneyFormatter

    @Inject
    lateinit var dynamicConfig: DynamicConfig

    @Inject
    lateinit var accountCreditTracker: AccountCreditTracker

    /**
     * Created lazily with the injected factory on first use in onViewCreated; it belongs to the
     * fragment, so it outlives a destroyed and recreated view.
     */
    private val viewModel: AccountCreditViewModel by viewModels { viewModelFactory }

    private var viewBinder: AccountCreditViewBinder? = null

    override fun onAttach(context: Context) {
        // A new component is built on each attach from the app-wide component and this context's
        // resources.
        DaggerAccountFragmentComponent.builder()
            .appComponent(AppComponent.instance)
            .resources(context.resources)
            .build()
            .inject(this)
        // Injection runs before super.onAttach, so the fields are set before any later callback
        // reads them.
        super.onAttach(context)
    }

    /**
     * attachToRoot is false because the fragment manager adds the returned view to the container
     * itself.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_credit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinder = AccountCreditViewBinder(
            view,
            resources,
            dynamicConfig,
            moneyFormatter,
            viewLifecycleOwner,
            viewModel,
            parentFragmentManager,
            accountCreditTracker
        )
    }

    override fun onDestroyView() {
        // Dropping the binder lets the destroyed view and its listeners go while the fragment
        // itself may stay alive.
        viewBinder = null
        super.onDestroyView()
    }
}
