/*
 * Binds a list of Dish values to item_dish rows. setDishes replaces the whole list and redraws
 * every row. Every bound row gets the same no-argument listener, so a tap does not report which
 * dish was chosen.
 */
package com.renvalio.serp.restaurantslist.ui.dish

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.serp.R
import com.renvalio.utilities.formatting.MoneyFormatter

internal class DishAdapter(private val moneyFormatter: MoneyFormatter)
    : RecyclerView.Adapter<DishViewHolder>() {

    private var dishes: List<Dish> = listOf()

    /**
     * Defaults to a no-op, so taps before setDishSelectedListener is called do nothing.
     */
    private var dishSelectedListener: () -> Unit = {}

    override fun getItemCount(): Int {
        return dishes.size
    }

    fun setDishSelectedListener(listener: () -> Unit) {
        dishSelectedListener = listener
    }

    fun setDishes(dishes: List<Dish>) {
        this.dishes = dishes
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: DishViewHolder, position: Int) {
        holder.setDishInfo(dishes[position])
        // The listener is read at bind time, so rows already bound keep the old one until they are
        // rebound.
        holder.setDishClickListener(dishSelectedListener)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DishViewHolder =
        LayoutInflater.from(parent.context)
            .inflate(R.layout.item_dish, parent, false)
            .let { DishViewHolder(it, moneyFormatter) }
}
