/*
 * Wires the dependency graph for the account screens, combining app-wide bindings from
 * AppComponent with auth, Play services, SmartLock, validator, consumer and per-screen modules. A
 * caller sets the hosting Activity and the AppComponent on the Builder, calls build(), and then
 * passes the activity and each fragment to the matching inject method. Bindings marked
 * @FeatureScope are created once per built component, so they are shared only by objects injected
 * through that same instance.
 */
package com.renvalio.authorization.ui.di

import android.app.Activity

import com.renvalio.authorization.ui.activity.AccountActivity
import com.renvalio.authorization.ui.activity.di.AccountActivityModule
import com.renvalio.authorization.ui.fragments.challenge.ChallengeFragment
import com.renvalio.authorization.ui.fragments.challenge.di.ChallengeModule
import com.renvalio.authorization.ui.fragments.createaccount.CreateAccountFragment
import com.renvalio.authorization.ui.fragments.createaccount.di.CreateAccountModule
import com.renvalio.authorization.ui.fragments.forgotpassword.ForgotPasswordFragment
import com.renvalio.authorization.ui.fragments.login.LoginFragment
import com.renvalio.authorization.ui.fragments.login.di.LoginModule
import com.renvalio.authorization.ui.fragments.resetpassword.ResetPasswordFragment
import com.renvalio.authorization.ui.fragments.resetpassword.di.ResetPasswordModule
import com.renvalio.authorization.ui.guest.fragment.GuestRegistrationFragment
import com.renvalio.authorization.ui.social.SocialButtonsFragment
import com.renvalio.authorization.ui.social.di.SocialLoginModule
import com.renvalio.consumer.di.ConsumerModule
import com.renvalio.di.AppComponent
import com.renvalio.di.FeatureScope
import com.renvalio.di.modules.CommonRavelinModule
import com.renvalio.smartlock.di.SmartLockModule

import dagger.BindsInstance
import dagger.Component

@FeatureScope
@Component(
    dependencies = [AppComponent::class],
    modules = [
        AuthorizationViewModelsModule::class,
        CommonAuthModule::class,
        CommonRavelinModule::class,
        PlayServicesModule::class,
        SmartLockModule::class,
        PasswordValidatorModule::class,
        ForgotPasswordValidatorModule::class,
        AccountActivityModule::class,
        LoginModule::class,
        ResetPasswordModule::class,
        ChallengeModule::class,
        SocialLoginModule::class,
        ConsumerModule::class,
        CreateAccountModule::class
    ]
)
internal interface AccountComponent {

    /**
     * Dagger's members injection goes by the declared parameter type, so the call must be made
     * with exactly one of these types; for a subclass, only the fields declared in the listed
     * class get filled.
     */
    fun inject(activity: AccountActivity)
    fun inject(challengeFragment: ChallengeFragment)
    fun inject(createAccountFragment: CreateAccountFragment)
    fun inject(forgotPasswordFragment: ForgotPasswordFragment)
    fun inject(loginFragment: LoginFragment)
    fun inject(resetPasswordFragment: ResetPasswordFragment)
    fun inject(guestRegistrationFragment: GuestRegistrationFragment)
    fun inject(socialButtonsFragment: SocialButtonsFragment)

    /**
     * Both setters must be called before build(); Dagger's generated builder throws
     * IllegalStateException when the AppComponent dependency or the bound Activity is missing.
     */
    @Component.Builder
    interface Builder {
        // This instance satisfies every Activity parameter in the graph, such as the ones in
        // PlayServicesModule, so the builder and client made there are tied to this activity.
        @BindsInstance
        fun activity(activity: Activity): Builder
        fun appComponent(container: AppComponent): Builder
        fun build(): AccountComponent
    }
}
