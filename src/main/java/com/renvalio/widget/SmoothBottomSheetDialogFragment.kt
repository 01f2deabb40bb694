/*
 * Picks how this bottom sheet behaves each time its dialog is shown, based on the height of its
 * content. The show listener binds the sheet's views and measures the content view. Content taller
 * than the screen height minus the anchor-point dimension gets an AnchorBottomSheetBehavior, whose
 * slide callback shows a toolbar at full expansion. Shorter content gets a plain
 * BottomSheetBehavior that opens expanded, wraps its height and dismisses when hidden. A toolbar
 * is then inflated into the coordinator, and subclasses react through onShow, onShowAsAnchor and
 * onShowAsBottomSheet.
 */
package com.renvalio.widget

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import androidx.annotation.IdRes
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.renvalio.menu.ui.util.StatusBarLightSwitch

open class SmoothBottomSheetDialogFragment : BottomSheetDialogFragment() {

    /**
     * Id of the view looked up inside the dialog and measured to choose the behavior; it must
     * exist in the dialog's layout.
     */
    @IdRes
    open var contentResourceId = R.id.scrollViewContent
    private var dialogFrameLayout: ViewGroup? = null
    private lateinit var toolbar: Toolbar
    open var toolbarTitle: String = ""

    private var coordinatorLayout: CoordinatorLayout? = null
    private lateinit var behavior: CoordinatorLayout.Behavior<*>
    private lateinit var scrollViewContent: ViewGroup

    /**
     * Dimension resource read in pixels, both as the anchor point and as the margin subtracted
     * from the screen height in the scroll test.
     */
    open val bottomSheetDialogAnchorPoint = R.dimen.bottom_sheet_dialog_anchor_point
    /**
     * Color resource id; null keeps the sheet's default background.
     */
    open val customBackgroundColorId: Int? = null
    /**
     * Behavior first attached to the sheet frame, captured only on the first bind.
     */
    private var bottomSheetBehavior: BottomSheetBehavior<View>? = null


    /**
     * Dismisses when the sheet hides, and keeps the toolbar visible only while the sheet is fully
     * expanded.
     */
    private fun addAnchorCallback() {
        (behavior as AnchorBottomSheetBehavior<*>).addBottomSheetCallback(object : AnchorBottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
                // A release that is still settling below 0.3 dismisses, so a sheet let go at 0.2
                // closes instead of springing back.
                if ((behavior as AnchorBottomSheetBehavior<*>).state == BottomSheetBehavior.STATE_SETTLING && slideOffset < 0.3f) {
                    dismiss()
                }

                // Exact equality, so any offset short of full expansion hides the toolbar.
                if (slideOffset == 1f) {
                    showToolbar()
                } else {
                    hideToolbar()
                }

            }

        })

    }

    private fun addBottomSheetCallback() {
        (behavior as BottomSheetBehavior<*>).addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

            override fun onStateChanged(bottomSheet: View, newState: Int) {
                if (newState == BottomSheetBehavior.STATE_HIDDEN) {
                    dismiss()
                }

            }

            override fun onSlide(bottomSheet: View, slideOffset: Float) {
            }
        })
    }

    private fun addToolbar() {
        // Later shows reuse the same toolbar rather than adding a second one.
        if (::toolbar.isInitialized) {
            return
        }
        // With no coordinator found, no toolbar is created and the toolbar guards stay false.
        coordinatorLayout?.let {
            toolbar = LayoutInflater.from(requireContext()).inflate(R.layout.layout_bottom_sheet_toolbar, it, false) as Toolbar
            it.addView(toolbar)
            toolbar.visibility = View.GONE
            toolbar.setNavigationOnClickListener { dismiss() }
        }
    }

    private fun setupAnchorBehavior() {
        if (dialogFrameLayout != null) {
            (behavior as AnchorBottomSheetBehavior<*>).anchorPoint = resources.getDimensionPixelSize(bottomSheetDialogAnchorPoint)
            // Copies the coordinator's own layout params, attaches the anchor behavior and gives
            // them to the sheet frame, so the frame is driven by the new behavior.
            val layoutParams = CoordinatorLayout.LayoutParams((dialogFrameLayout?.parent as CoordinatorLayout).layoutParams)
            layoutParams.behavior = behavior
            dialogFrameLayout?.layoutParams = layoutParams
            (behavior as AnchorBottomSheetBehavior<*>).state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    private fun hideToolbar() {
        // Guards against calls before the toolbar exists or after the fragment is detached.
        if (::toolbar.isInitialized && isAdded) {
            toolbar.visibility = View.GONE
            StatusBarLightSwitch.setTransparent(requireActivity().window, dialog!!.window)
        }
    }

    private fun bindDialogViews(di: DialogInterface) {
        // Skips binding when the fragment is not attached to an activity.
        if (!isAdded) return

        di as BottomSheetDialog
        scrollViewContent = di.findViewById(contentResourceId)!!
        val container = di.findViewById<ViewGroup>(com.google.android.material.R.id.container)
        dialogFrameLayout = di.findViewById(com.google.android.material.R.id.design_bottom_sheet)
        dialogFrameLayout?.elevation = resources.getDimensionPixelSize(R.dimen.elevation_card).toFloat()
        coordinatorLayout = di.findViewById(com.google.android.material.R.id.coordinator)
        customBackgroundColorId?.let {
            dialogFrameLayout?.setBackgroundColor(ContextCompat.getColor(requireContext(), it))
        }
        // Keeps the first captured behavior across later shows.
        if (bottomSheetBehavior == null) {
            @Suppress("UNCHECKED_CAST")
            bottomSheetBehavior = (dialogFrameLayout!!.layoutParams as CoordinatorLayout.LayoutParams).behavior as BottomSheetBehavior<View>?
        }
    }

    open fun computeBestBehavior(dialog: DialogInterface) {
        bindDialogViews(dialog)

        val isScrollable = isContentScrollable(scrollViewContent)
        behavior = when (isScrollable) {
            true -> AnchorBottomSheetBehavior<View>(context, null)
            false -> {
                dialogFrameLayout?.let {
                    val params = it.layoutParams as CoordinatorLayout.LayoutParams
                    // Swaps in a fresh behavior, which BottomSheetBehavior.from below then returns
                    // from the frame.
                    params.behavior = BottomSheetBehavior<View>()
                    it.layoutParams = params
                }
                // Dims the activity behind the dialog for the short-content case.
                this.dialog!!.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
                BottomSheetBehavior.from<View>(dialogFrameLayout!!)
            }
        }

        if (behavior is AnchorBottomSheetBehavior<*>) {
            setupAnchorBehavior()
            addAnchorCallback()
            onShowAsAnchor()
        } else if (behavior is BottomSheetBehavior<*>) {
            (behavior as BottomSheetBehavior<*>).state = BottomSheetBehavior.STATE_EXPANDED
            (behavior as BottomSheetBehavior<*>).peekHeight = 0
            (behavior as BottomSheetBehavior<*>).isHideable = true
            (behavior as BottomSheetBehavior<*>).skipCollapsed = true

            // Lets the sheet shrink to its content instead of keeping a fixed height.
            dialogFrameLayout?.layoutParams?.height = ViewGroup.LayoutParams.WRAP_CONTENT
            hideToolbar()
            addBottomSheetCallback()
            onShowAsBottomSheet()
        }
        // Added after the behavior is set, starting hidden; tapping navigation dismisses.
        addToolbar()
    }


    /**
     * Example: heightPixels 1920 and an anchor dimension of 600 give a limit of 1320, so content
     * measured at 1400 is scrollable. Without an activity the metrics stay at 0, the limit goes
     * negative and any content counts as scrollable.
     */
    open fun isContentScrollable(scrollViewContent: ViewGroup): Boolean {
        val metrics = DisplayMetrics()
        activity?.windowManager?.defaultDisplay?.getMetrics(metrics)
        val dimensionPixelSize = resources.getDimensionPixelSize(bottomSheetDialogAnchorPoint)

        return scrollViewContent.measuredHeight > metrics.heightPixels - dimensionPixelSize


    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState) as BottomSheetDialog

        // Runs on every show, passing the outer dialog rather than di, before the onShow hook.
        dialog.setOnShowListener { di ->
            computeBestBehavior(dialog)
            onShow()
        }

        return dialog
    }

    /**
     * Assumes the toolbar is already initialized; it also sets the status bar to grey_400 for both
     * windows.
     */
    open fun showToolbar() {
        toolbar.visibility = View.VISIBLE
        toolbar.title = toolbarTitle

        val statusBarColor = ContextCompat.getColor(requireContext(), R.color.grey_400)
        StatusBarLightSwitch.setColor(statusBarColor, requireActivity().window, dialog!!.window)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Empty hooks for subclasses; onShow runs after the behavior-specific hook.
     */
    open fun onShow() {}
    open fun onShowAsAnchor() {}
    open fun onShowAsBottomSheet() {}
}
