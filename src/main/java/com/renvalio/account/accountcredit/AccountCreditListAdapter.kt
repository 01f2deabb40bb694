/*
 * A RecyclerView adapter for credit history rows: setHistory swaps in the list and redraws, and
 * onBindViewHolder writes each item's date, a description chosen by transaction type, and a signed
 * amount into the three TextViews held by a ViewHolder.
 */
package com.renvalio.account.accountcredit

import android.content.res.Resources
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.renvalio.account.R
import com.renvalio.consumer.api.repository.model.CreditHistoryItem
import com.renvalio.consumer.api.repository.model.TransactionType
import com.renvalio.consumer.api.repository.model.transactionType
import com.renvalio.utilities.formatting.MoneyFormatter
import com.renvalio.utilities.time.Dates
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

class AccountCreditListAdapter(
        private val resources: Resources,
        private val moneyFormatter: MoneyFormatter
) : RecyclerView.Adapter<AccountCreditListAdapter.ViewHolder>() {

    /**
     * Null until setHistory is called; getItemCount then reports zero, so no rows are bound and
     * the !! reads in onBindViewHolder are not reached.
     */
    private var history: List<CreditHistoryItem>? = null
    /**
     * Dates are shown as day/month/year, with Locale.US fixing the digits whatever the device
     * locale.
     */
    private val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.US)

    override fun getItemCount() = history?.size ?: 0

    fun setHistory(accountCreditItems: List<CreditHistoryItem>?) {
        history = accountCreditItems
        // Every row is rebound, since no difference between the old and new list is worked out.
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val historyItem = history!![position]
        // The item's fields are read by position: components 1, 2, 3, 5 and 6 give the date
        // string, description, amount, paycode and order id, and component 4 is not read.
        val dateString = historyItem.component1()
        val description = historyItem.component2()
        val amount = historyItem.component3()
        val paycode = historyItem.component5()
        val orderId = historyItem.component6()
        val transactionType = history!![position].transactionType

        // Cleared first because rows are recycled; without this, an empty or unparseable date
        // would leave an earlier row's date showing.
        holder.textViewDate.text = ""

        if (!TextUtils.isEmpty(dateString)) {
            try {
                // Only ParseException is caught, and the text is set only once parsing succeeds.
                val date = Date(Dates.parseISO8601Date(dateString))
                holder.textViewDate.text = dateFormat.format(date)
            } catch (e: ParseException) {
                // An unparseable date leaves the date view blank.
            }

        }

        // Cleared for the same recycling reason, since several branches below may set nothing.
        holder.textViewDescription.text = ""

        // Order and BadOrder show the order id unless it is -1, PayCode needs a non-empty code,
        // Credit shows the raw description, and any other type leaves the text blank.
        if (transactionType is TransactionType.Order || transactionType is TransactionType.BadOrder) {
            if (orderId != -1) {
                holder.textViewDescription.text = resources.getString(R.string.account_credit_history_order, orderId.toString())
            }
        } else if (transactionType is TransactionType.PayCode) {
            if (paycode.isNotEmpty()) {
                holder.textViewDescription.text = resources.getString(R.string.account_credit_history_paycode, paycode)
            }
        } else if (transactionType is TransactionType.Credit) {
            holder.textViewDescription.text = description
        }

        // Only positive amounts get a "+" prefix: an amount of 5 shows as "+" followed by the
        // formatted 5, while zero and negative amounts get no prefix.
        var amountStr = moneyFormatter.formatMoney(amount, false).toString()
        if (amount > 0) {
            amountStr = "+" + amountStr
        }
        holder.textViewAmount.text = amountStr
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val v = LayoutInflater.from(parent.context)
                .inflate(R.layout.global_item_credit_history_line, parent, false)
        return ViewHolder(v)
    }

    /**
     * The three TextViews are looked up once per inflated row, so binding does not repeat
     * findViewById.
     */
    class ViewHolder(v: View) : RecyclerView.ViewHolder(v) {
        var textViewDate: TextView = v.findViewById(R.id.credit_history_date)
        var textViewDescription: TextView = v.findViewById(R.id.credit_history_description)
        var textViewAmount: TextView = v.findViewById(R.id.credit_history_amount)
    }
}
