/*
 * Wraps the alcohol license footer row and forwards clicks on its button, with the clicked View,
 * to a caller-supplied listener.
 */
package viewholder

import android.view.View
import android.widget.Button
import res.IdResources

data class FooterViewHolder(private val view: View) : IViewHolder(view) {

    private val footerButton: Button = itemView.findViewById(IdResources.alcoholLicenseFooterButton)

    fun setOnButtonClickListener(clickListener: (View) -> Unit) {
        footerButton.setOnClickListener { clickListener(it) }
    }
}
