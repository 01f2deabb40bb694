/*
 * Shows and edits account details through a binder that it builds on each view creation. The
 * binder gets the view, resources, account store, the name, email and phone validators, the
 * feature flag manager, the parent fragment manager, the view lifecycle owner, the view model and
 * the tracker. The fragment keeps the binder only while the view exists. All collaborators come
 * from a fragment component built on the app component when the fragment attaches.
 */
package com.renvalio.account.accountinfo

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.renvalio.account.R
import com.renvalio.account.accountinfo.validation.EmailValidator
import com.renvalio.account.accountinfo.validation.NameValidator
import com.renvalio.account.accountinfo.validation.PhoneNumberValidator
import com.renvalio.account.accountinfo.viewmodel.AccountInfoViewModel
import com.renvalio.account.di.DaggerAccountFragmentComponent
import com.renvalio.account.tracking.AccountInfoTracker
import com.renvalio.authorization.api.store.AccountStore
import com.renvalio.configuration.flags.feature.FeatureFlagManager
import com.renvalio.di.AppComponent
import com.renvalio.utilities.ui.Keyboard
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * The signed-in user's name, email, phone number and newsletter choice, editable in place.
 */
class AccountInfoFragment : Fragment() {

    /**
     * Filled by inject in onAttach; each is lateinit, so a read before attach throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var keyboard: Keyboard

    @Inject
    lateinit var featureFlagManager: FeatureFlagManager

    @Inject
    lateinit var accountStore: AccountStore

    @Inject
    lateinit var nameValidator: NameValidator

    @Inject
    lateinit var emailValidator: EmailValidator

    @Inject
    lateinit var phoneNumberValidator: PhoneNumberValidator

    @Inject
    lateinit var accountInfoTracker: AccountInfoTracker

    /**
     * Made lazily by the injected factory on first use in onViewCreated; scoped to the fragment,
     * so its state survives view recreation.
     */
    private val viewModel: AccountInfoViewModel by viewModels { viewModelFactory }

    private var viewBinder: AccountInfoViewBinder? = null

    override fun onAttach(context: Context) {
        // A fresh component per attach, built from the app component and the attaching context's
        // resources.
        DaggerAccountFragmentComponent.builder()
            .appComponent(AppComponent.instance)
            .resources(context.resources)
            .build()
            .inject(this)
        // super.onAttach comes after injection, so every injected field is ready for the callbacks
        // that follow.
        super.onAttach(context)
    }

    /**
     * attachToRoot is false; the fragment manager attaches the view to the container.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_account_info, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The binder observes the view model for the view's lifetime.
        viewBinder = AccountInfoViewBinder(
            view,
            resources,
            accountStore,
            emailValidator,
            nameValidator,
            phoneNumberValidator,
            featureFlagManager,
            parentFragmentManager,
            viewLifecycleOwner,
            viewModel,
            accountInfoTracker
        )
    }

    override fun onDestroyView() {
        // Clearing the binder releases its hold on the destroyed view while the fragment may live
        // on.
        viewBinder = null
        super.onDestroyView()
    }
}
