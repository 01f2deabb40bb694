/*
 * Renders one row of the order status bar: a node indicator beside a title and subtitle, plus a
 * nested status reason section with its own icon and texts. After any node setter runs, the node
 * container holds only the new node, which is remembered so animateCompletedNode can play its
 * animation later. The reason section is filled by its show methods and made visible only by
 * showReason.
 */
package com.renvalio.orders.ui.orderdetails.orderstatusbar.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.core.content.ContextCompat
import androidx.core.content.res.ResourcesCompat
import com.renvalio.orders.R
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.StatusBarNode
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.views.CircularProgressNode
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.views.DefaultNode
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.views.PulsingNode
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.views.TickNode
import com.renvalio.orders.ui.orderdetails.orderstatusbar.nodes.views.WhiteNode
import com.renvalio.ordersapi.model.NestedStatusReason

internal class RowView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val nodeContainer: ViewGroup
    private val primaryTextView: TextView
    private val secondaryTextView: TextView

    private val nestedStatusReasonView: ViewGroup
    private val substatusPrimaryText: TextView
    private val substatusSecondaryText: TextView
    private val iconReason: ImageView

    /**
     * Null until a node setter runs, and while it is null animateCompletedNode does nothing.
     */
    private var currentNode: StatusBarNode? = null
    var nestedStatusReason: NestedStatusReason? = null

    init {
        inflate(context, R.layout.orders_view_row, this)
        nodeContainer = findViewById(R.id.node_container)
        primaryTextView = findViewById(R.id.primaryTextView)
        secondaryTextView = findViewById(R.id.secondaryTextView)

        nestedStatusReasonView = findViewById(R.id.nested_status_reason_view)
        substatusPrimaryText = findViewById(R.id.substatus_primaryText)
        substatusSecondaryText = findViewById(R.id.substatus_secondaryText)
        iconReason = findViewById(R.id.icon_reason)
    }

    fun setCircularNodeVisible() {
        val node = CircularProgressNode(context)
        // Clearing first keeps a single node in the container, and a fresh node is created on each
        // call, so any animation state of the old one is dropped.
        nodeContainer.removeAllViews()
        nodeContainer.addView(node)
        currentNode = node
    }

    fun setDefaultNodeVisible() {
        val node = DefaultNode(context)
        nodeContainer.removeAllViews()
        nodeContainer.addView(node)
        currentNode = node
    }

    fun setTickNodeVisible() {
        val node = TickNode(context)
        nodeContainer.removeAllViews()
        nodeContainer.addView(node)
        currentNode = node
    }

    fun setWhiteNodeVisible() {
        val node = WhiteNode(context)
        nodeContainer.removeAllViews()
        nodeContainer.addView(node)
        currentNode = node
    }

    fun setPulsingNodeVisible() {
        val node = PulsingNode(context)
        nodeContainer.removeAllViews()
        nodeContainer.addView(node)
        currentNode = node
    }

    fun animateCompletedNode() {
        // Plays on whichever node was set last, so the matching setter must be called first.
        currentNode?.playAnimation()
    }

    fun setSubTitle(@StringRes subTitle: Int) {
        val string: String = context.resources.getString(subTitle)
        secondaryTextView.text = string
    }

    fun setSubTitle(subTitle: String) {
        secondaryTextView.text = subTitle
    }

    /**
     * fontId is a font resource loaded through ResourcesCompat, while the title text is read from
     * resources by its id.
     */
    fun setTitle(@StringRes title: Int, fontId: Int) {
        primaryTextView.typeface = ResourcesCompat.getFont(primaryTextView.context, fontId)
        primaryTextView.text = context.resources.getString(title)
    }

    /**
     * Toggles the enabled state of both texts only, so state-dependent text styling can show the
     * row as active or inactive; the node is left unchanged.
     */
    fun enableTitles(isActive: Boolean) {
        primaryTextView.isEnabled = isActive
        secondaryTextView.isEnabled = isActive
    }

    // Nested Statuses

    fun showNestedStatusReasonIcon(@DrawableRes iconId: Int) {
        iconReason.setImageDrawable(ContextCompat.getDrawable(context, iconId))
    }

    fun showNestedStatusReasonTitle(@StringRes title: Int) {
        substatusPrimaryText.text = context.resources.getString(title)
    }

    fun showNestedStatusReasonSubTitle(@StringRes subtitle: Int) {
        substatusSecondaryText.text = context.resources.getString(subtitle)
    }

    /**
     * Nothing in this class hides the section again, so once shown it stays visible.
     */
    fun showReason() {
        nestedStatusReasonView.visibility = VISIBLE
    }
}
