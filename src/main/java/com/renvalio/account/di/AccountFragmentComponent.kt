/*
 * Dagger component that injects the three account fragments. It combines bindings exposed by
 * AppComponent with the account, consumer and view-model modules. Objects it scopes live under
 * FragmentScope, one set per built component.
 */
package com.renvalio.account.di

import android.content.res.Resources
import com.renvalio.account.accountcredit.AccountCreditFragment
import com.renvalio.account.accountinfo.AccountInfoFragment
import com.renvalio.account.changepassword.ChangePasswordFragment
import com.renvalio.consumer.di.ConsumerModule
import com.renvalio.di.AppComponent
import dagger.BindsInstance
import dagger.Component

@FragmentScope
@Component(
    dependencies = [AppComponent::class],
    modules = [AccountModule::class, ConsumerModule::class, AccountViewModelsModule::class]
)
interface AccountFragmentComponent {
    fun inject(accountCreditFragment: AccountCreditFragment)
    fun inject(accountInfoFragment: AccountInfoFragment)
    fun inject(changePasswordFragment: ChangePasswordFragment)

    /**
     * Dagger requires appComponent and resources to be supplied before build(). Resources is bound
     * as an instance, so the graph can inject it directly.
     */
    @Component.Builder
    interface Builder {
        fun appComponent(container: AppComponent): Builder

        @BindsInstance
        fun resources(resources: Resources): Builder

        fun build(): AccountFragmentComponent
    }
}
