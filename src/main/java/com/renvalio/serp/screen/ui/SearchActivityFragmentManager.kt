/*
 * Manages the fragments of the search results screen through the FragmentManager it is given. Each
 * fragment is stored and looked up under a tag equal to its class's simple name, so after
 * recreation the manager reuses fragments the system restored instead of creating duplicates.
 * setUpFragments adds the base fragments on first creation only. The open methods then replace a
 * container and push one back-stack entry, which the close methods pop and areFilterScreensVisible
 * counts.
 */
package com.renvalio.serp.screen.ui

import android.os.Bundle
import androidx.annotation.IdRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.fragment.app.commit
import com.renvalio.serp.R
import com.renvalio.serp.cuisinesfilters.ui.RefineFragment
import com.renvalio.serp.dishsearch.ui.DishSearchSuggestionsFragment
import com.renvalio.serp.otherfilters.ui.GlobalFiltersFragment
import com.renvalio.serp.restaurantslist.ui.SearchResultListFragment
import com.renvalio.serp.screen.viewmodel.BasketFinderResult
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview

@FlowPreview
@ExperimentalCoroutinesApi
class SearchActivityFragmentManager(val supportFragmentManager: FragmentManager) {

    /**
     * Lazy, so the tag lookup runs once on first access; if the FragmentManager later replaces or
     * restores the fragment, this cached reference is not refreshed.
     */
    val searchResultListFragment by lazy {
        supportFragmentManager.findFragmentByTag(SearchResultListFragment::class.java.simpleName) as SearchResultListFragment?
            ?: SearchResultListFragment.newInstance()
    }
    val refineFragment by lazy {
        supportFragmentManager.findFragmentByTag(RefineFragment::class.java.simpleName) as RefineFragment?
            ?: RefineFragment.newInstance()
    }
    val globalFiltersFragment by lazy {
        supportFragmentManager.findFragmentByTag(GlobalFiltersFragment::class.java.simpleName) as GlobalFiltersFragment?
            ?: GlobalFiltersFragment.newInstance()
    }
    val dishSearchSuggestionsFragment by lazy {
        supportFragmentManager.findFragmentByTag(DishSearchSuggestionsFragment::class.java.simpleName) as DishSearchSuggestionsFragment?
            ?: DishSearchSuggestionsFragment.newInstance()
    }

    private fun addRefineFragment() = addFragment(
        refineFragment,
        RefineFragment::class.java.simpleName,
        R.id.serp_refine_container
    )

    /**
     * Plain commit with no back-stack entry; without allowStateLoss it throws if run after the
     * host's state has been saved, so it belongs in early setup.
     */
    private fun addFragment(fragment: Fragment, tag: String, @IdRes id: Int) =
        supportFragmentManager.commit {
            add(id, fragment, tag)
        }

    private fun addSearchResultListFragment() = addFragment(
        searchResultListFragment,
        SearchResultListFragment::class.java.simpleName,
        R.id.serp_result_list_container
    )

    /**
     * Order matches setCustomAnimations in replaceFragment: enter, exit, popEnter, popExit, so
     * suggestions come in over the exiting list and the list returns on pop.
     */
    private fun getDishSearchSuggestionsAnimations() = listOf(
        R.anim.dish_suggestions_enter_animation,
        R.anim.restaurant_list_exit_animation,
        R.anim.restaurant_list_enter_animation,
        R.anim.dish_suggestions_exit_animation
    )

    /**
     * Filter screens use one animation for both push and pop, hence the repeated pair.
     */
    private fun getFilterScreenAnimations() = listOf(
        R.anim.filters_screen_enter_animation,
        R.anim.filters_screen_exit_animation,
        R.anim.filters_screen_enter_animation,
        R.anim.filters_screen_exit_animation
    )

    // Reuses the fragment already tagged with T's simple name, or creates a new one.
    private inline fun <reified T : Fragment> getOrCreateFragment(create: () -> Fragment): T {
        val fragment = supportFragmentManager.findFragmentByTag(T::class.java.simpleName) as T?
            ?: create() as T

        return fragment
    }

    private fun replaceFragment(
        fragment: Fragment,
        tag: String,
        animations: List<Int>,
        @IdRes id: Int
    ) =
        supportFragmentManager.commit(allowStateLoss = true) {
            // Needs at least four entries; indexes 0 to 3 are enter, exit, popEnter and popExit.
            setCustomAnimations(animations[0], animations[1], animations[2], animations[3])
            replace(id, fragment, tag)
            // Every open call pushes exactly one unnamed entry, so popBackStack undoes the latest
            // open and backStackEntryCount equals the number of open overlays.
            addToBackStack(null)
        }

    fun areDishSearchSuggestionsVisible(): Boolean {
        return this.supportFragmentManager.findFragmentByTag(DishSearchSuggestionsFragment::class.java.simpleName) != null
    }

    /**
     * Any entry counts, so this is also true while dish suggestions are open, since they are
     * pushed through replaceFragment too.
     */
    fun areFilterScreensVisible(): Boolean {
        return supportFragmentManager.backStackEntryCount > 0
    }

    /**
     * Pops whichever entry is on top, the same as closeFiltersScreen.
     */
    fun closeDishSearchSuggestionsScreen() {
        supportFragmentManager.popBackStack()
    }

    fun closeFiltersScreen() {
        supportFragmentManager.popBackStack()
    }

    /**
     * basketFinderResult is used only when no tagged fragment exists yet; an existing fragment
     * keeps its original arguments.
     */
    fun getActiveBasketFragment(basketFinderResult: BasketFinderResult): ActiveBasketFinderFragment {
        return (this.supportFragmentManager.findFragmentByTag(ActiveBasketFinderFragment::class.java.simpleName)
            ?: ActiveBasketFinderFragment.newInstance(basketFinderResult)) as ActiveBasketFinderFragment
    }

    fun openActiveBasketBottomSheet(basketFinderResult: BasketFinderResult) {
        // Keeps a second bottom sheet from being added while one is already registered under the
        // tag.
        if (supportFragmentManager.findFragmentByTag(ActiveBasketFinderFragment::class.java.simpleName) != null) return
        supportFragmentManager.commit(allowStateLoss = true) {
            // Added without a container id, so it gets no view slot in the layout; allowStateLoss
            // lets this run even after state is saved.
            this.add(getActiveBasketFragment(basketFinderResult), ActiveBasketFinderFragment::class.java.simpleName)
        }
    }

    fun openCuisineFiltersScreen() {
        // android.R.id.content covers the whole window, so the filter screen replaces everything
        // shown, not just the list.
        replaceFragment(
            refineFragment,
            RefineFragment::class.java.simpleName,
            getFilterScreenAnimations(),
            android.R.id.content
        )
    }

    fun openDishSearchSuggestionsScreen() {
        replaceFragment(
            dishSearchSuggestionsFragment,
            DishSearchSuggestionsFragment::class.java.simpleName,
            getDishSearchSuggestionsAnimations(),
            R.id.serp_result_list_container
        )
    }

    fun openOtherFiltersScreen() {
        replaceFragment(
            globalFiltersFragment,
            GlobalFiltersFragment::class.java.simpleName,
            getFilterScreenAnimations(),
            android.R.id.content
        )
    }

    fun setUpFragments(savedInstanceState: Bundle?, isTabletModeEnabled: Boolean) {
        // On recreation the FragmentManager restores these fragments by itself, so adding them
        // again would create duplicates.
        if (savedInstanceState == null) {
            addSearchResultListFragment()
            if (isTabletModeEnabled) addRefineFragment()
        }
    }
}
