/*
 * Describes a fragment-level graph whose Builder takes a Fragment and the parent
 * MapValidationActivityComponent, so the fragment filled through inject reuses activity-level
 * dependencies.
 */
package app.mapvalidation.di

import androidx.fragment.app.Fragment
import com.renvalio.location.ui.mapvalidation.GlobalMapValidationFragment

/**
 * Component that injects [GlobalMapValidationFragment], built on top of [MapValidationActivityComponent].
 */
interface MapValidationFragmentComponent {
    interface Builder {
        fun fragment(fragment: Fragment): Builder
        fun container(container: MapValidationActivityComponent): Builder
        fun build(): MapValidationFragmentComponent
    }

    fun inject(fragment: GlobalMapValidationFragment)
}
