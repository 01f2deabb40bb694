/*
 * Shows stored consumer addresses as RecyclerView rows. ListAdapter diffs each submitted list
 * through DiffCallbackAddress, and each row is inflated from the address book line layout.
 * ItemViewHolder fills the row, hides every text field that is null or blank, and forwards row
 * taps and edit-icon taps to the Callback. Listeners are set again on every bind, so a recycled
 * row always reports the address it currently shows.
 */
package com.renvalio.addressbook.ui.addressbook.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.addressbook.ui.R
import com.renvalio.consumer.api.repository.model.ConsumerAddress

/**
 * Adapter to display address book addresses.
 */
class AddressAdapter(
        private val callback: Callback
) : ListAdapter<ConsumerAddress, AddressAdapter.ItemViewHolder>(DiffCallbackAddress()) {

    /**
     * The host implements this to react to the two kinds of tap that a row offers.
     */
    interface Callback {

        fun onEditAddress(address: ConsumerAddress)

        fun onClickAddress(address: ConsumerAddress)
    }

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        holder.bind(getItem(position), callback)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
            ItemViewHolder(
                    LayoutInflater.from(parent.context)
                            .inflate(R.layout.global_item_address_book_line, parent, false)
            )

    /**
     * [RecyclerView.ViewHolder] implementation for displaying address items.
     */
    class ItemViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

        // Visibility is set on both branches because views are recycled. A row that hid line2 for
        // one address must show it again for the next address.
        fun bind(address: ConsumerAddress, callback: Callback) {

            itemView.setOnClickListener { callback.onClickAddress(address) }

            with(address) {

                val cityText = city
                // goneIf returns true when the value is blank, so orElse sets the text only on
                // fields that stay visible. For example, a city of "" makes the view GONE and
                // leaves its text untouched, while "Lyon" makes it VISIBLE and shows "Lyon".
                goneIf(itemView.findViewById<TextView>(R.id.address_book_address_city), cityText.isNullOrBlank()).orElse {
                    itemView.findViewById<TextView>(R.id.address_book_address_city).text = cityText
                }
                val line1Text = line1
                goneIf(itemView.findViewById<TextView>(R.id.address_book_address_line1), line1Text.isNullOrBlank()).orElse {
                    itemView.findViewById<TextView>(R.id.address_book_address_line1).text = line1Text
                }
                val line2Text = line2
                goneIf(itemView.findViewById<TextView>(R.id.address_book_address_line2), line2Text.isNullOrBlank()).orElse {
                    itemView.findViewById<TextView>(R.id.address_book_address_line2).text = line2Text
                }
                val line3Text = line3
                goneIf(itemView.findViewById<TextView>(R.id.address_book_address_line3), line3Text.isNullOrBlank()).orElse {
                    itemView.findViewById<TextView>(R.id.address_book_address_line3).text = line3Text
                }
                val line4Text = line4
                goneIf(itemView.findViewById<TextView>(R.id.address_book_address_line4), line4Text.isNullOrBlank()).orElse {
                    itemView.findViewById<TextView>(R.id.address_book_address_line4).text = line4Text
                }
                val nameText = addressName
                goneIf(itemView.findViewById<TextView>(R.id.address_book_address_name), nameText.isNullOrBlank()).orElse {
                    itemView.findViewById<TextView>(R.id.address_book_address_name).text = nameText
                }
                val zipCodeText = zipCode
                goneIf(itemView.findViewById<TextView>(R.id.address_book_address_postcode), zipCodeText.isNullOrBlank()).orElse {
                    // The postcode goes through the address_zipcode string resource with the code
                    // as its format argument, instead of being shown raw.
                    itemView.findViewById<TextView>(R.id.address_book_address_postcode).text = itemView.resources.getString(R.string.address_zipcode, zipCodeText)
                }

                // Because the edit icon has its own listener, a tap on it reports an edit rather
                // than the row click.
                itemView.findViewById<ImageView>(R.id.button_edit_address)
                        .setOnClickListener { callback.onEditAddress(address) }
            }
        }
    }
}
