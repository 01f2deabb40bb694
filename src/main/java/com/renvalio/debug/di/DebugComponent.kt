/*
 * Dagger component that injects DebugFragment; bindings DebugModule needs but does not provide
 * itself, such as Application, must be exposed by AppComponent.
 */
package com.renvalio.debug.di

import androidx.preference.PreferenceFragmentCompat

import com.renvalio.debug.DebugFragment
import com.renvalio.di.AppComponent

import dagger.BindsInstance
import dagger.Component

@DebugScope
@Component(
    dependencies = [AppComponent::class],
    modules = [DebugModule::class]
)
interface DebugComponent {

    fun inject(fragment: DebugFragment)

    /**
     * Both the fragment instance and AppComponent must be supplied before build(), or the
     * generated builder throws.
     */
    @Component.Builder
    interface Builder {

        @BindsInstance
        fun preferenceFragment(preferenceFragment: PreferenceFragmentCompat): Builder

        fun appComponent(container: AppComponent): Builder

        fun build(): DebugComponent
    }
}
