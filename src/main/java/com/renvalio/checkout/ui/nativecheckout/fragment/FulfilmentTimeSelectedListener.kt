/*
 * Passes each selected position from an adapter view to the callback; losing the selection calls
 * nothing.
 */
package com.renvalio.checkout.ui.nativecheckout.fragment

import android.view.View
import android.widget.AdapterView

private class FulfilmentTimeSelectedListener(private val onSelected: (Int) -> Unit) :
    AdapterView.OnItemSelectedListener {

    override fun onItemSelected(
        parent: AdapterView<*>,
        view: View?,
        position: Int,
        id: Long
    ) {
        // The row view and id are dropped.
        onSelected(position)
    }

    override fun onNothingSelected(parent: AdapterView<*>) {
        // no-op
    }
}
