/*
 * Adds each authorization view model to a Dagger multibound map whose key is the class given in
 * @ViewModelKey and whose value is a ViewModel binding. Any code that injects that map gets one
 * entry for each of the eight view models below and can build any of them on demand. No instance
 * is created here: each entry points to the concrete class's own binding, so that class must be
 * constructible by Dagger from this graph.
 */
package com.renvalio.authorization.ui.di

import androidx.lifecycle.ViewModel

import com.renvalio.authorization.ui.activity.viewmodel.AccountViewModel
import com.renvalio.authorization.ui.fragments.challenge.viewmodel.ChallengeViewModel
import com.renvalio.authorization.ui.fragments.createaccount.viewmodel.CreateAccountViewModel
import com.renvalio.authorization.ui.fragments.forgotpassword.viewmodel.ForgotPasswordViewModel
import com.renvalio.authorization.ui.fragments.login.viewmodel.LoginViewModel
import com.renvalio.authorization.ui.fragments.resetpassword.viewmodel.ResetPasswordViewModel
import com.renvalio.authorization.ui.guest.fragment.GuestRegistrationFragmentViewModel
import com.renvalio.authorization.ui.social.vm.SocialLoginViewModel
import com.renvalio.di.ViewModelKey

import dagger.Binds
import dagger.Module
import dagger.multibindings.IntoMap

/**
 * Detekt would otherwise flag the module, because it holds one function per view model.
 */
@Module
@Suppress("TooManyFunctions")
abstract class AuthorizationViewModelsModule {

    @Binds
    @IntoMap
    @ViewModelKey(AccountViewModel::class)
    abstract fun bindAccountViewModel(viewModel: AccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ChallengeViewModel::class)
    abstract fun bindChallengeViewModel(viewModel: ChallengeViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(CreateAccountViewModel::class)
    abstract fun bindCreateAccountViewModel(viewModel: CreateAccountViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ForgotPasswordViewModel::class)
    abstract fun bindForgotPasswordViewModel(viewModel: ForgotPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(GuestRegistrationFragmentViewModel::class)
    abstract fun bindGuestRegistrationFragmentViewModel(viewModel: GuestRegistrationFragmentViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(LoginViewModel::class)
    abstract fun bindLoginViewModel(viewModel: LoginViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(ResetPasswordViewModel::class)
    abstract fun bindResetPasswordViewModel(viewModel: ResetPasswordViewModel): ViewModel

    @Binds
    @IntoMap
    @ViewModelKey(SocialLoginViewModel::class)
    abstract fun bindSocialLoginViewModel(viewModel: SocialLoginViewModel): ViewModel
}
