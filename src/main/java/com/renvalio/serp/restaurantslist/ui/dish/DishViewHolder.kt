/*
 * Fills one dish row's header, name and price text views and forwards taps on the whole row to a
 * listener that receives no dish data.
 */
package com.renvalio.serp.restaurantslist.ui.dish

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.R
import com.renvalio.utilities.formatting.MoneyFormatter
import kotlinx.android.extensions.LayoutContainer

private typealias DishSelectedListener = () -> Unit

class DishViewHolder(
    override val containerView: View,
    private val moneyFormatter: MoneyFormatter
) : RecyclerView.ViewHolder(containerView), LayoutContainer {

    fun setDishClickListener(dishSelectedListener: DishSelectedListener) {
        containerView.setOnClickListener {
            dishSelectedListener()
        }
    }

    fun setDishInfo(dish: Dish) {
        containerView.findViewById<TextView>(R.id.header).text = dish.header
        containerView.findViewById<TextView>(R.id.dishName).text = dish.name
        // The price is divided by 100.0 before formatting, for example 1250 becomes 12.5; the two
        // boolean flags are passed straight to MoneyFormatter.
        containerView.findViewById<TextView>(R.id.dishPrice).text =
            moneyFormatter.formatMoney(dish.price / 100.0, true, false)
    }
}
