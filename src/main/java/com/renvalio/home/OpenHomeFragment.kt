/*
 * A home screen variant that uses the open home layout. When attached it sets a light status bar,
 * and in onCreate it injects its dependencies. onViewCreated hands the layout's views to the base
 * fragment's setters, then sets up the layout manager, observes the Jubako data and installs the
 * inset handling.
 */
package com.renvalio.home

import android.content.Context
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewStub
import android.widget.ViewFlipper
import androidx.appcompat.app.AppCompatActivity
import androidx.core.view.ViewCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.appbar.AppBarLayout
import com.renvalio.widget.ShimmerLayout

class OpenHomeFragment : HomeFragment() {

    private fun setLightStatusBar(context: Context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            // The cast throws if the host is not an AppCompatActivity. The API check limits this
            // to Android M and newer, where the light status bar flag exists.
            val activity = context as AppCompatActivity
            val window = activity.window
            val decorView = window.decorView
            // The assignment replaces every other system UI visibility flag with only the light
            // status bar flag.
            decorView.systemUiVisibility = View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun getLayoutResId() = R.layout.fragment_home_open

    override fun onAttach(context: Context) {
        super.onAttach(context)
        setLightStatusBar(context)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getComponent().inject(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setHomeView(view.findViewById<View>(R.id.homeCoordinatorContainer))
        setViewFlipper(view.findViewById<ViewFlipper>(R.id.viewFlipper))
        setShimmerViewContainer(view.findViewById<ShimmerLayout>(R.id.shimmerViewContainer))
        setRecyclerView(view.findViewById<RecyclerView>(R.id.recyclerView))
        setPromotion1LoadingViewStub(view.findViewById<ViewStub>(R.id.promotionCard1LoadingStub))
        setPromotion2LoadingViewStub(view.findViewById<ViewStub>(R.id.promotionCard2LoadingStub))
        // All view setters run first, so the views are registered before layout and observation
        // setup begin.
        setupRecyclerViewLayoutManager()
        observeJubako()
        setNotchInset(view)
    }

    override fun setNotchInset(view: View) {
        val appBarLayout: AppBarLayout = view.findViewById(R.id.appBarLayout)
        // The listener takes the place of the app bar's own inset handling. It returns the insets
        // untouched, so the app bar applies none of them itself.
        ViewCompat.setOnApplyWindowInsetsListener(appBarLayout) { _, insets ->
            insets
        }
    }
}
