/*
 * Builds help-flow widgets in code and adds them to a given container. addActionButton creates a
 * themed button for an Action, optionally with pre-text and post-text views made by addTextView.
 * On click it runs an optional gate, reports the button event to analytics and dispatches the
 * action to the ActionListener. addCheckedTextView inflates a checkbox row for an Item, restores
 * its checked state and any additional context from a CheckedItemList, and forwards each check
 * change to a click listener. addClickableTextView inflates a text row that dispatches its action
 * when tapped.
 */
package com.renvalio.helpcentre.util

import android.text.TextUtils
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.view.ContextThemeWrapper
import androidx.appcompat.widget.AppCompatButton
import androidx.core.content.res.ResourcesCompat
import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.databinding.ViewFlowCheckedItemBinding
import com.renvalio.helpcentre.model.consumerhelp.Action
import com.renvalio.helpcentre.model.consumerhelp.ButtonType
import com.renvalio.helpcentre.model.consumerhelp.CheckedItemList
import com.renvalio.helpcentre.model.consumerhelp.Item
import com.renvalio.helpcentre.ui.order.chapi.ActionListener
import com.renvalio.utilities.formatting.Strings
import com.renvalio.utilities.ui.UiUtils

class FlowUiUtils {
    companion object {

        /**
         * Action ids ending with this suffix produce a disabled button.
         */
        const val SUFFIX_SELECTED = "Selected"

        private fun addTextView(
            parent: ViewGroup,
            textList: List<String>?,
            paddingTop: Int,
            paddingBottom: Int
        ) {
            // A null or empty list adds nothing. Otherwise all strings become one centred TextView
            // with one line each, e.g. ["A", "B"] shows as A above B.
            if (!textList.isNullOrEmpty()) {
                val context = parent.context

                val textView = TextView(context)
                textView.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
                textView.setPadding(0, paddingTop, 0, paddingBottom)
                UiUtils.setTextAppearance(textView, context, R.style.TextAppearance)
                textView.typeface =
                    ResourcesCompat.getFont(context, com.renvalio.ordersapi.R.font.just_eat_basis_regular)

                val text = TextUtils.join("\n", textList)

                textView.text = text

                parent.addView(textView)
            }
        }

        /**
         * Adds an action button and also PreText/PostText if present.
         */
        @JvmStatic
        @JvmOverloads
        fun addActionButton(
            container: ViewGroup,
            orientation: Int,
            action: Action,
            helpCentreAnalytics: HelpCentreAnalytics,
            actionListener: ActionListener,
            onPreActionClick: (Action) -> Boolean = { true }
        ) {
            val context = container.context
            val resources = container.context.resources

            val topMarginPreText = resources.getDimensionPixelSize(R.dimen.grid_8)
            val margin = resources.getDimensionPixelSize(R.dimen.grid_16)
            val topMargin = resources.getDimensionPixelSize(R.dimen.grid_32)

            // The button type's style resource is given to the button twice: through the themed
            // context and as its default-style argument. Its look therefore comes from the type.
            val themeId = action.buttonType.styleId

            // Pre-text goes above the button with large top padding, and post-text goes below with
            // the same amount as bottom padding, which spaces the group from its neighbours.
            if (action.preText.isNotEmpty()) {
                addTextView(container, action.preText, topMargin, 0)
            }

            val btn = AppCompatButton(ContextThemeWrapper(context, themeId), null, themeId)

            // Only these three types get the bold font; other types keep whatever their style
            // sets.
            when (action.buttonType) {
                ButtonType.PRIMARY,
                ButtonType.SECONDARY,
                ButtonType.CLOSE_BUTTON -> {
                    btn.typeface = ResourcesCompat.getFont(
                        context,
                        R.font.just_eat_basis_bold
                    )
                }
                else -> {
                }
            }

            btn.text = Strings.capSentences(action.title)

            // FOOD_SAFETY buttons get no horizontal padding; all other types use grid_8 on both
            // sides.
            val padding =
                if (action.buttonType == ButtonType.FOOD_SAFETY) 0
                else topMarginPreText

            btn.setPadding(padding, 0, padding, 0)
            // Clearing the transformation keeps the title's case as set, instead of the all-caps
            // transformation that buttons can apply by default.
            btn.transformationMethod = null
            btn.minWidth = resources.getDimensionPixelSize(R.dimen.action_button_min_width)
            // Tagging the button with the action id lets other code find this button later by that
            // id.
            btn.tag = action.id

            btn.setOnClickListener {
                // If the gate returns false, the click does nothing: no analytics and no dispatch.
                // The default gate always allows the click. Analytics are sent before the
                // dispatch.
                if (onPreActionClick(action)) {
                    action.buttonEvent?.run {
                        helpCentreAnalytics.onClickActionButton(this)
                    }

                    Action.dispatchAction(actionListener, action)
                }
            }

            // For example, an id such as "refundSelected" produces a button that is shown but
            // cannot be clicked.
            if (action.id.endsWith(SUFFIX_SELECTED)) {
                btn.isEnabled = false
            }

            // in a horizontal row each button gets zero width and is sized by its weight
            val firstBtnWidth = if (orientation == LinearLayout.HORIZONTAL) 0 else LinearLayout.LayoutParams.MATCH_PARENT

            val params =
                LinearLayout.LayoutParams(firstBtnWidth, LinearLayout.LayoutParams.WRAP_CONTENT)

            // The weight makes horizontal buttons share the row evenly. The margins are grid_16 on
            // the sides and grid_8 at the top and bottom.
            params.weight = 1f
            params.setMargins(margin, topMarginPreText, margin, topMarginPreText)

            container.addView(btn, params)

            if (action.postText.isNotEmpty()) {
                addTextView(container, action.postText, 0, topMargin)
            }

            // The container is made visible on every call, so it can stay hidden until the first
            // button is added.
            container.visibility = View.VISIBLE
        }

        fun addCheckedTextView(
            parent: ViewGroup,
            item: Item,
            listener: View.OnClickListener,
            checkedItemList: CheckedItemList,
            placeholderTextReplacement: Map<String, String>
        ) {
            val inflater = LayoutInflater.from(parent.context)

            val view =
                inflater.inflate(
                    R.layout.view_flow_checked_item,
                    null
                )
            val binding = ViewFlowCheckedItemBinding.bind(view)
            val checkedItemView = binding.checkedItemView
            val checkedItem: CheckBox = binding.checkedItem
            val checkedItemPrice = binding.checkedItemPrice
            val itemAdditionalContextLayout = binding.itemAddtionalContextTextInputLayout
            val itemDescription = binding.itemDescription
            val additionalContext = binding.itemAddtionalContext
            checkedItemPrice.text = item.price

            // Only the "hint" key is read from this map; without it the layout keeps its own hint.
            placeholderTextReplacement["hint"]?.let {
                itemAdditionalContextLayout.hint = it
            }

            // Each check or uncheck passes the whole row view to listener, not the checkbox
            // itself.
            checkedItem.setOnCheckedChangeListener { _, _ ->
                listener.onClick(view)
            }
            if (item.description.isNullOrEmpty()) {
                itemDescription.visibility = View.GONE
                checkedItemView.visibility = View.GONE
            } else {
                itemDescription.text = item.description
                itemDescription.visibility = View.VISIBLE
                checkedItemView.visibility = View.VISIBLE
            }

            // Matched by id only; the first saved entry with this item's id decides the row's
            // state.
            val checkedItemState = checkedItemList.items.firstOrNull() {
                it.id == item.id
            }

            // The change listener is already attached, so checking a saved item here calls
            // listener.onClick while the row is still being built. Unchecking a box that is
            // already unchecked fires nothing.
            if (checkedItemState == null) {
                checkedItemView.isChecked = false
                checkedItem.isChecked = false
                additionalContext.visibility = View.GONE
            } else {
                checkedItemView.isChecked = true
                checkedItem.isChecked = true
                if (checkedItemState.additionalContext.isNullOrEmpty()) {
                    additionalContext.visibility = View.GONE
                } else {
                    additionalContext.text = checkedItemState.additionalContext
                    additionalContext.visibility = View.VISIBLE
                }
            }
            checkedItem.text = item.name
            // The item and its price view are stored on the checkbox so the listener can read them
            // back from it.
            checkedItem.tag = item
            checkedItem.setTag(R.id.checked_item_price, checkedItemPrice)

            // Tapping the row only ever checks the box; unchecking happens only through the
            // checkbox itself. Setting an already checked box to checked fires no change event.
            view.setOnClickListener {
                checkedItem.isChecked = true
            }

            parent.addView(view)
        }

        fun addClickableTextView(
            container: LinearLayout,
            orientation: Int,
            action: Action,
            helpCentreAnalytics: HelpCentreAnalytics,
            actionListener: ActionListener
        ) {
            val inflater = LayoutInflater.from(container.context)

            val view = inflater.inflate(
                R.layout.view_flow_text_item, null
            )
            val textView: TextView = view.findViewById(R.id.text_item)
            // Here the action is dispatched before the analytics event, the reverse of
            // addActionButton, and there is no pre-click gate.
            textView.setOnClickListener {
                Action.dispatchAction(actionListener, action)
                action.buttonEvent?.run {
                    helpCentreAnalytics.onClickActionButton(this)
                }
            }
            textView.text = action.title

            // Each call resets the container's orientation to the given value.
            container.orientation = orientation
            container.addView(view)
            container.visibility = View.VISIBLE
        }
    }
}
