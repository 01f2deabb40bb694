/*
 * Shows one deep link definition as a clickable row and colors all three of its texts with one of
 * two colors picked by the definition's working flag. A tap tints the row background, forwards the
 * holder's adapter position to the SelectionListener and, 350 ms later, sets the background back
 * to transparent. The two colors are handed in by the creator of the holder.
 */
package com.renvalio.app.deeplink_tester.list

import android.graphics.Color
import android.os.Handler
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.app.deeplink_tester.model.DeepLinkDef
import com.renvalio.test_uitools.deeplink_tester.R

/**
 * ViewHolder for deep links
 */
internal class DeepLinkViewHolder(itemView: View, private val workingTextColor: Int, private val notWorkingTextColor: Int, listener: SelectionListener) :
    RecyclerView.ViewHolder(itemView) {

    /**
     * Views are looked up once per holder, so bind only sets text and colors.
     */
    private val schemaHostText = itemView.findViewById<AppCompatTextView>(R.id.schemahost)
    private val descriptionText = itemView.findViewById<AppCompatTextView>(R.id.description)
    private val helpText = itemView.findViewById<AppCompatTextView>(R.id.help)

    init {
        with(itemView) {
            setOnClickListener(object : View.OnClickListener {
                override fun onClick(view: View) {
                    setBackgroundColor(ContextCompat.getColor(view.context, R.color.text_color_link))
                    // The adapter position counts the header row, and the adapter's selected
                    // subtracts one to reach the list entry.
                    listener.selected(adapterPosition)
                    // Remove the click highlight after a short delay
                    Handler().postDelayed({ view.setBackgroundColor(Color.TRANSPARENT) }, 350)
                }
            })
        }
    }

    /**
     * Both branches set a color, so a recycled holder never keeps the color of the row it showed
     * before.
     */
    fun bind(deepLink: DeepLinkDef) {
        if (deepLink.working) {
            setLinkColor(workingTextColor)
        } else {
            setLinkColor(notWorkingTextColor)
        }

        schemaHostText.text = "${deepLink.schema}://${deepLink.host}"
        descriptionText.text = deepLink.description
        helpText.text = deepLink.help
    }

    fun setLinkColor(color: Int) {
        schemaHostText.setTextColor(color)
        descriptionText.setTextColor(color)
        helpText.setTextColor(color)
    }
}
