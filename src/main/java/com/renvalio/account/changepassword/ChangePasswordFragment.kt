/*
 * Runs the password change through a binder that it builds on each view creation. The binder is
 * given the view, resources, the country code's name, the parent fragment manager, the password
 * validator, the view lifecycle owner, the view model and the tracker, and is dropped when the
 * view goes. The injected fields come from a fragment component built on the app component during
 * onAttach.
 */
package com.renvalio.account.changepassword

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import com.renvalio.account.R
import com.renvalio.account.changepassword.validation.PasswordValidator
import com.renvalio.account.changepassword.viewmodel.ChangePasswordViewModel
import com.renvalio.account.di.DaggerAccountFragmentComponent
import com.renvalio.account.tracking.ChangePasswordTracker
import com.renvalio.configuration.CountryCode
import com.renvalio.di.AppComponent
import com.renvalio.utilities.ui.Keyboard
import com.renvalio.utilities.viewmodel.ViewModelFactory
import javax.inject.Inject

/**
 * Changes the signed-in user's password: the current one, then the new one twice.
 */
class ChangePasswordFragment : Fragment() {

    /**
     * Set by inject in onAttach; lateinit, so any read before that throws
     * UninitializedPropertyAccessException.
     */
    @Inject
    lateinit var viewModelFactory: ViewModelFactory

    @Inject
    lateinit var validator: PasswordValidator

    @Inject
    lateinit var keyboard: Keyboard

    @Inject
    lateinit var countryCode: CountryCode

    @Inject
    lateinit var changePasswordTracker: ChangePasswordTracker

    /**
     * Built lazily by the injected factory on first use in onViewCreated, and kept by the fragment
     * across view recreation.
     */
    private val viewModel: ChangePasswordViewModel by viewModels { viewModelFactory }

    private var viewBinder: ChangePasswordViewBinder? = null

    override fun onAttach(context: Context) {
        // A new component is built for every attach from the app component and the context's
        // resources.
        DaggerAccountFragmentComponent.builder()
            .appComponent(AppComponent.instance)
            .resources(context.resources)
            .build()
            .inject(this)
        // Injection precedes super.onAttach, so the fields are set for every later callback.
        super.onAttach(context)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_change_password, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The country code is passed on as its name string; the view lifecycle owner bounds what
        // the binder observes to this view.
        viewBinder = ChangePasswordViewBinder(
            view,
            resources,
            countryCode.name,
            parentFragmentManager,
            validator,
            viewLifecycleOwner,
            viewModel,
            changePasswordTracker
        )
    }

    override fun onDestroyView() {
        // Dropping the binder lets the old view go while the fragment may remain alive.
        viewBinder = null
        super.onDestroyView()
    }
}
