/*
 * Gives the opening times pager one OpeningTimesFragment per service type, each built from that
 * service's daily opening info. setData replaces the whole list and signals a full change. The
 * page count equals the list size, so an empty list shows no pages.
 */
package com.renvalio.restaurantinfo.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.renvalio.restaurantinfo.model.DisplayOpeningTimesByService
import com.renvalio.restaurantinfo.ui.OpeningTimesFragment

internal class OpeningTimesAdapter(activity: FragmentActivity) : FragmentStateAdapter(activity) {

    private var data: List<DisplayOpeningTimesByService> = emptyList()

    override fun createFragment(position: Int): Fragment {
        return OpeningTimesFragment.newInstance(data[position].dailyOpeningInfo)
    }

    override fun getItemCount(): Int = data.size

    fun setData(dailyOpeningTimesByService: List<DisplayOpeningTimesByService>) {
        data = dailyOpeningTimesByService
        notifyDataSetChanged()
    }
}
