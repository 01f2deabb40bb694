package com.renvalio.addressbook.ui.addressbook.fragment

import androidx.recyclerview.widget.DiffUtil
import com.renvalio.consumer.api.repository.model.ConsumerAddress

/**
 * The same address id is the same row; its contents changed when any field differs.
 */
class DiffCallbackAddress : DiffUtil.ItemCallback<ConsumerAddress>() {

    override fun areItemsTheSame(oldItem: ConsumerAddress, newItem: ConsumerAddress): Boolean =
        oldItem.addressId == newItem.addressId

    override fun areContentsTheSame(oldItem: ConsumerAddress, newItem: ConsumerAddress): Boolean =
        oldItem == newItem
}
