/*
 * Sealed base for the item selector's header and reminder row holders.
 */
package com.renvalio.menu.ui.adapter.viewholder

import android.view.View

import androidx.recyclerview.widget.RecyclerView

sealed class ItemSelectorViewHolder(view: View): RecyclerView.ViewHolder(view)
