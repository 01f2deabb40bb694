/*
 * Shows one service type's week. newInstance stores the daily opening info in the arguments
 * bundle, and onViewCreated reads it back and hands it to the layout's createSchedule.
 */
package com.renvalio.restaurantinfo.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import com.renvalio.restaurantinfo.R
import com.renvalio.restaurantinfo.model.DisplayDailyOpeningInfo

/**
 * One page of the opening times: the week of one service type.
 */
internal class OpeningTimesFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_opening_times, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requireArguments throws IllegalStateException for a fragment built without newInstance;
        // a missing list becomes empty, so the layout gets an empty schedule rather than null.
        val dailyOpeningInfo = requireArguments().getParcelableArrayList<DisplayDailyOpeningInfo>(ARG_DAILY_OPENING_INFO).orEmpty()
        view.findViewById<OpeningTimesLayout>(R.id.openingTimesLayout).createSchedule(dailyOpeningInfo)
    }

    companion object {
        /**
         * The one key that both newInstance and onViewCreated use.
         */
        private const val ARG_DAILY_OPENING_INFO = "daily_opening_info"

        fun newInstance(dailyOpeningInfo: List<DisplayDailyOpeningInfo>) = OpeningTimesFragment().apply {
            // Copied into an ArrayList so it can be stored as a parcelable array list; this works
            // because DisplayDailyOpeningInfo is Parcelable.
            arguments = bundleOf(ARG_DAILY_OPENING_INFO to ArrayList(dailyOpeningInfo))
        }
    }
}
