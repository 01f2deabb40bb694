/*
 * Builds the header row: a URI field with a clear icon, a lookup button and two spinners for
 * region and deep link type. Lookup sends the selected Region and the typed URI to the
 * DeepLinkSelectionListener when the field is not empty, and changing either spinner sends both
 * current spinner values to filterBy. Each spinner's tag acts as an armed flag, so the first
 * selection callback after setup sends no filter. bind fills the field and moves the spinners to
 * the context's enum ordinals, so it relies on each names() list following its enum's ordinal
 * order.
 */
package com.renvalio.app.deeplink_tester.list

import android.content.Context
import android.graphics.Paint
import android.view.MotionEvent
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.SpinnerAdapter
import androidx.appcompat.widget.AppCompatButton
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.textfield.TextInputEditText
import com.renvalio.app.deeplink_tester.model.DeepLinkContext
import com.renvalio.app.deeplink_tester.model.DeepLinkType
import com.renvalio.app.deeplink_tester.model.Region
import com.renvalio.test_uitools.deeplink_tester.R

/**
 * ViewHolder for deep link header
 */
internal class HeaderViewHolder(itemView: View, private val selectionListener: DeepLinkSelectionListener) : RecyclerView.ViewHolder(itemView) {

    var deepLinkText: TextInputEditText
    var regionSpinner: Spinner
    var deepLinkSpinner: Spinner

    init {
        deepLinkText = itemView.findViewById(R.id.deepLinkText)

        with(deepLinkText) {
            val drawable = ContextCompat.getDrawable(itemView.context, R.drawable.iconography_close)
            // setCompoundDrawables draws with the drawable's existing bounds, so they are set to
            // the intrinsic size first; a null drawable leaves the field without an icon.
            drawable?.setBounds(0, 0, drawable.intrinsicWidth, drawable.intrinsicHeight)
            setCompoundDrawables(null, null, drawable, null)
            // A touch on the trailing close icon clears the text
            setOnTouchListener(object : View.OnTouchListener {
                override fun onTouch(view: View, event: MotionEvent): Boolean {
                    if (view is TextInputEditText) {
                        // totalPaddingRight covers the right padding plus the icon's width; e.g.
                        // with a width of 400 and a totalPaddingRight of 60, touches at x 340 or
                        // more hit the icon.
                        if (event.x >= view.width - view.totalPaddingRight) {
                            if (event.action == MotionEvent.ACTION_UP) {
                                clearDeepLink()
                            }
                            // Every event on the icon is consumed, not only the release, so the
                            // field does not move its cursor there; the text is cleared only on
                            // ACTION_UP.
                            return true
                        }
                    }
                    // Touches outside the icon fall through to the field's normal handling.
                    return false
                }
            })
        }

        val deepLinkDescTitle = itemView.findViewById<AppCompatTextView>(R.id.deepLinkDescTitle)
        // OR-ing the flag adds an underline and keeps the paint flags that are already set.
        deepLinkDescTitle.paintFlags = deepLinkDescTitle.paintFlags.or(Paint.UNDERLINE_TEXT_FLAG)

        regionSpinner = itemView.findViewById(R.id.deeplinkRegion)
        deepLinkSpinner = itemView.findViewById(R.id.deeplinkFilterType)
        with(regionSpinner) {
            // false means not yet armed.
            this.tag = false
            this.adapter = createSpinnerAdapter(itemView.context, Region.names())
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    /** Not important for the selection */
                }

                // The first callback comes from the initial setup and only arms the spinner
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (regionSpinner.tag == true) {
                        val selectedRegion = parent?.selectedItem
                        // applyFilter reads both spinners, so the current type filter is sent
                        // again along with the new region.
                        applyFilter()
                    } else {
                        regionSpinner.tag = true
                    }
                }
            }
        }

        val lookupButton = itemView.findViewById<AppCompatButton>(R.id.lookupButton)
        lookupButton.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                if (inputIsValid()) {
                    // The region is found by matching the spinner's displayed text to the enum
                    // without regard to case.
                    selectionListener.lookup(Region.valueOfIgnoreCase(regionSpinner.selectedItem.toString()), deepLinkText.text.toString())
                }
            }
        })
        lookupButton.requestFocus()

        with(deepLinkSpinner) {
            // Uses the same arming as regionSpinner.
            this.tag = false
            this.adapter = createSpinnerAdapter(itemView.context, DeepLinkType.names())
            this.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onNothingSelected(parent: AdapterView<*>?) {
                    /** Not important for selection */
                }

                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    if (deepLinkSpinner.tag == true) {
                        val selectedStaticFilter = parent?.selectedItem
                        applyFilter()
                    } else {
                        deepLinkSpinner.tag = true
                    }
                }
            }
        }
    }

    private fun applyFilter() {
        val region = Region.valueOfIgnoreCase(regionSpinner.selectedItem.toString())
        // This lookup only works when the strings from DeepLinkType.names() match the enum names
        // apart from case.
        val staticFilter = DeepLinkType.valueOfIgnoreCase(deepLinkSpinner.selectedItem.toString())
        selectionListener.filterBy(region, staticFilter)
    }

    /**
     * The spinner's closed view and its drop-down list use separate layouts.
     */
    private fun createSpinnerAdapter(context: Context, list: List<String>): SpinnerAdapter = ArrayAdapter<String>(context, R.layout.view_spinner, list).apply {
        setDropDownViewResource(R.layout.view_drop_down_list)
    }

    /**
     * Runs whenever the adapter rebinds the header, such as after a row tap or a new context.
     */
    fun bind(uri: String, deepLinkContext: DeepLinkContext) {
        deepLinkText.setText(uri)

        // setSelection fires onItemSelected only when the position changes; once a spinner is
        // armed, such a change calls filterBy again.
        setSpinnerSelection(regionSpinner, deepLinkContext.region.ordinal)
        setSpinnerSelection(deepLinkSpinner, deepLinkContext.deepLinkType.ordinal)
    }

    fun clearDeepLink() {
        deepLinkText.setText("")
    }

    /**
     * Only checks for empty text, so whitespace alone passes.
     */
    fun inputIsValid(): Boolean {
        return deepLinkText.text.toString().isNotEmpty()
    }

    fun setSpinnerSelection(spinner: Spinner, position: Int) {
        spinner.setSelection(position)
    }
}
