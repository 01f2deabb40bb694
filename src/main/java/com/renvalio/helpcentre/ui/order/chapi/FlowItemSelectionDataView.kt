/*
 * Renders a list of checkable item rows into a button container and checks that each checked
 * complex item has additional text before submitting. Core, action and body behaviour come from
 * Kotlin interface delegation. `addItemButtons` builds the rows and gives every row the same click
 * listener. Each click syncs the row's checked state, shows or hides its extra text field and
 * recomputes which action control is enabled. `validateSubmit` later walks the same rows to flag
 * empty required text.
 */
package com.renvalio.helpcentre.ui.order.chapi

import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout

import androidx.transition.Slide
import androidx.transition.TransitionManager

import com.renvalio.helpcentre.R
import com.renvalio.helpcentre.analytics.HelpCentreAnalytics
import com.renvalio.helpcentre.databinding.ViewFlowCheckedItemBinding
import com.renvalio.helpcentre.model.consumerhelp.CheckedItemList
import com.renvalio.helpcentre.model.consumerhelp.Item
import com.renvalio.helpcentre.util.FlowUiUtils
import com.renvalio.helpcentre.util.UiUtils
import com.renvalio.utilities.text.TextWatcherAdapter

class FlowItemSelectionDataView(
    view: View,
    helpCentreAnalytics: HelpCentreAnalytics,
    actionListener: ActionListener
) : FlowTemplateView,
    FlowCoreView by FlowCoreView(view, helpCentreAnalytics, actionListener),
    FlowActionView by FlowActionView(view, helpCentreAnalytics, actionListener),
    FlowBodyView by FlowBodyView(view) {

    private val buttonsContainer: LinearLayout = view.findViewById(R.id.ll_buttons_container)
    /**
     * One listener serves every row: it binds the clicked view as a `ViewFlowCheckedItemBinding`
     * and casts the checkbox tag to `Item`, so rows must come from that layout with an `Item` tag
     * or the cast throws.
     */
    private val itemClickListener = View.OnClickListener {
        val binding = ViewFlowCheckedItemBinding.bind(it)
        binding.checkedItemView.apply {
            val item = binding.checkedItem.tag as Item

            // The delayed slide transition is started on the clicked row before any visibility
            // change, so showing or hiding the text field animates in from the start edge.
            val transition = Slide()
            transition.slideEdge = Gravity.START
            TransitionManager.beginDelayedTransition(it as ViewGroup, transition)

            // The checkbox's current state is copied onto `checkedItemView`, the receiver of
            // `apply`, so both stay in step.
            val isItemCheckedAfterChange = binding.checkedItem.isChecked

            isChecked = isItemCheckedAfterChange

            // Only complex items own an additional-context field, so for other items its
            // visibility is left untouched.
            if (item.isComplexItem()) {
                binding.itemAddtionalContextTextInputLayout.visibility =
                    if (isItemCheckedAfterChange) View.VISIBLE else View.GONE
            }

            // Clearing the text on uncheck means a row that is checked again starts empty, and
            // `validateItemRow` will ask for new input.
            if (!binding.checkedItem.isChecked) {
                binding.itemAddtionalContextEditText.setText("")
            }

            updateActionButton()
        }
    }

    /**
     * Resetting on construction puts every delegate in its starting state before any rows are
     * added.
     */
    init {
        reset()
    }

    /**
     * Rows are appended in list order, followed by one divider; calling this again appends more
     * rows without removing the existing ones.
     */
    fun addItemButtons(
        items: List<Item>,
        checkedItemList: CheckedItemList,
        placeholderTextReplacement: Map<String, String>
    ) {
        for (item in items) {
            FlowUiUtils.addCheckedTextView(
                buttonsContainer,
                item,
                itemClickListener,
                checkedItemList,
                placeholderTextReplacement
            )
        }

        UiUtils.addDivider(buttonsContainer)
    }

    /**
     * `reset` is declared by several delegated interfaces, so each one must be called by name; the
     * order is core, then body, then action.
     */
    override fun reset() {
        super<FlowCoreView>.reset()
        super<FlowBodyView>.reset()
        super<FlowActionView>.reset()
    }

    /**
     * Only the first child whose tag is a String ending in "Selected" is touched, enabled exactly
     * when any row is checked; if no child matches, nothing changes.
     */
    fun updateActionButton() {
        val hasItemsSelected = UiUtils.hasCheckedElements(buttonsContainer)
        for (i in 0 until buttonsContainer.childCount) {
            val child = buttonsContainer.getChildAt(i)
            val tag = child.tag
            if (tag is String && tag.endsWith("Selected")) {
                child.isEnabled = hasItemsSelected
                break
            }
        }
    }

    /**
     * `and` evaluates every row rather than stopping early: with rows A valid, B and C empty, the
     * result is false and both B and C show errors.
     */
    fun validateSubmit(placeholderTextReplacement: Map<String, String>): Boolean {
        var result = true
        for (i in 0 until buttonsContainer.childCount) {
            if (buttonsContainer.getChildAt(i)
                    .id == R.id.checked_item_container
            ) {
                val binding = ViewFlowCheckedItemBinding.bind(buttonsContainer.getChildAt(i))
                result = result and
                        validateItemRow(binding, placeholderTextReplacement)
            }
        }
        return result
    }

    private fun validateItemRow(
        binding: ViewFlowCheckedItemBinding,
        placeholderTextReplacement: Map<String, String>
    ): Boolean {
        // A row fails only when it is checked, tagged with an `Item` and that item is complex;
        // every other row passes.
        val item = binding.checkedItem.tag
        if (
            binding.checkedItem.isChecked &&
            item is Item &&
            item.isComplexItem()
        ) {
            if (binding.itemAddtionalContextEditText.text!!.isEmpty()) {
                // A caller-supplied "validationErrorEmptyField" entry overrides the default string
                // resource for the error text.
                val labelAdditionalContextError =
                    if (placeholderTextReplacement.containsKey("validationErrorEmptyField")) {
                        placeholderTextReplacement["validationErrorEmptyField"]
                    } else binding.itemAddtionalContext.resources.getString(R.string.label_additional_context_error_empty)

                binding.itemAddtionalContextTextInputLayout.error = labelAdditionalContextError
                // The watcher clears the error on the first non-empty text and then removes
                // itself, so each failed validation adds one short-lived watcher.
                binding.itemAddtionalContextEditText.addTextChangedListener(object : TextWatcherAdapter() {
                    override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {
                        super.onTextChanged(s, start, before, count)
                        if (s.isNotEmpty()) {
                            binding.itemAddtionalContextTextInputLayout.isErrorEnabled = false
                            binding.itemAddtionalContextEditText.removeTextChangedListener(this)
                        }
                    }
                })
                return false
            }
        }
        return true
    }
}
