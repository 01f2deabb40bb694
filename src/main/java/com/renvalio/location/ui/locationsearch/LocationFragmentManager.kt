/*
 * Shows the location suggestions screen by replacing the contents of the activity's container with
 * a back-stacked fragment transaction. The suggestions fragment is found by its class simple name
 * as a tag, or else created from the activity intent's address extra. It is held in a lazy
 * property, so one manager resolves it only once. openLocationSuggestionsScreen is the public
 * entry point: it collects the fragment, tag, animations and container id and passes them to
 * replaceFragment.
 */
package com.renvalio.location.ui.locationsearch

import android.app.Activity
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.renvalio.location.R
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

class LocationFragmentManager(
    private val supportFragmentManager: FragmentManager,
    private val activity: Activity
) {

    /**
     * On first access, an instance already registered under the tag is reused, so a fragment the
     * fragment manager restored is not duplicated; otherwise a new one receives the address extra,
     * which is null when the intent lacks it.
     */
    private val locationSearchSuggestionsFragment: LocationSearchSuggestionsFragment by lazy {
        (supportFragmentManager.findFragmentByTag(LocationSearchSuggestionsFragment::class.java.simpleName)
            ?: LocationSearchSuggestionsFragment.newInstance(
                activity.intent.getStringExtra(LocationSearchActivity.BUNDLE_PARAM_ADDRESS)
            )) as LocationSearchSuggestionsFragment
    }

    private inline fun <reified T : Fragment> getFragment(function: () -> Fragment): T {
        val fragment = supportFragmentManager.findFragmentByTag(T::class.java.simpleName) ?: function()
        return fragment as T
    }

    /**
     * The order maps onto setCustomAnimations as enter, exit, popEnter and popExit, and
     * replaceFragment reads indices 0 to 3, so the list needs at least four entries.
     */
    private fun getTransitionAnimations(): List<Int> = listOf(
        R.anim.location_suggestions_enter_animation,
        R.anim.restaurant_list_exit_animation,
        R.anim.restaurant_list_enter_animation,
        R.anim.location_suggestions_exit_animation
    )

    private fun replaceFragment(
        fragment: Fragment,
        tag: String,
        animations: List<Int>,
        @IdRes containerId: Int
    ) {
        val transaction = supportFragmentManager.beginTransaction()
        transaction.setCustomAnimations(animations[0], animations[1], animations[2], animations[3])
        transaction.replace(containerId, fragment, tag)
        // Pressing back pops this transaction, which plays the third and fourth animations.
        transaction.addToBackStack(null)
        transaction.commitAllowingStateLoss()
    }

    @FlowPreview
    @ExperimentalCoroutinesApi
    fun openLocationSuggestionsScreen() {
        val fragment = getSuggestionsFragment()
        // This is the same tag the lazy lookup searches for, so later calls find this instance
        // instead of creating another.
        val tag = LocationSearchSuggestionsFragment::class.java.simpleName
        replaceFragment(fragment, tag, getTransitionAnimations(), R.id.location_search_fragment)
    }

    private fun getSuggestionsFragment(): LocationSearchSuggestionsFragment {
        return locationSearchSuggestionsFragment
    }
}
