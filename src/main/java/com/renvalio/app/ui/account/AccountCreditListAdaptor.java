/*
 * Rows come from the list last passed to setHistory, and the count is zero until one is set.
 * onCreateViewHolder inflates a row whose ViewHolder looks up its three text views once.
 * onBindViewHolder then fills that row's date, description and amount from the entry at its
 * position, resetting each text first, because a recycled holder still shows the previous row.
 */
package com.renvalio.app.ui.account;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renvalio.api.data.consumer.AccountCreditHistory;
import com.renvalio.app.R;
import com.renvalio.utilities.formatting.MoneyFormatter;
import com.renvalio.utilities.time.Dates;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * One row per credit history entry: its date, what it was for and the amount it added or took.
 */
public class AccountCreditListAdaptor extends RecyclerView.Adapter<AccountCreditListAdaptor.ViewHolder>
{
    private final Context context;
    private final MoneyFormatter moneyFormatter;
    /**
     * One formatter serves every bind. Locale.US keeps the day/month/year pattern and its digits
     * the same whatever the device locale.
     */
    private final SimpleDateFormat dateFormat = new SimpleDateFormat("dd/MM/yyyy", Locale.US);
    private List<AccountCreditHistory> history;

    public AccountCreditListAdaptor(Context context, MoneyFormatter moneyFormatter)
    {
        this.context = context;
        this.moneyFormatter = moneyFormatter;
    }

    /**
     * The list is kept as passed, so the adapter shows whatever that list holds. A null list gives
     * zero rows.
     */
    public void setHistory(List<AccountCreditHistory> history)
    {
        this.history = history;
        // No diff is computed, so every visible row is rebound after each call.
        notifyDataSetChanged();
    }

    /**
     * Guards against a null list so the RecyclerView can ask for a count before any history has
     * arrived.
     */
    @Override public int getItemCount() { return history != null ? history.size() : 0; }

    @Override public void onBindViewHolder(ViewHolder holder, int position)
    {
        AccountCreditHistory item = history.get(position);

        // Cleared first because holders are recycled; an empty or unparseable date leaves it blank.
        holder.textViewDate.setText("");
        if (!TextUtils.isEmpty(item.getDate())) {
            try {
                holder.textViewDate.setText(dateFormat.format(new Date(Dates.parseISO8601Date(item.getDate()))));
            } catch (ParseException e) {
                // Left blank.
            }
        }

        // Orders show their id, paycodes their code and plain credits the server's description.
        holder.textViewDescription.setText("");
        // Both order types show the order id. An order entry without an id keeps the blank set
        // above.
        if ("ORDER".equals(item.getType()) || "BADORDER".equals(item.getType())) {
            if (item.getOrderId() != null) {
                holder.textViewDescription.setText(context.getString(R.string.account_credit_history_order, item.getOrderId().toString()));
            }
        } else if ("PAYCODE".equals(item.getType())) {
            if (!TextUtils.isEmpty(item.getPaycode())) {
                holder.textViewDescription.setText(context.getString(R.string.account_credit_history_paycode, item.getPaycode()));
            }
        } else {
            // Any type other than the three checked above falls through to here, including a null
            // type.
            holder.textViewDescription.setText(item.getDescription());
        }

        // Only a strictly positive amount gets a plus sign: 5 is shown as "+" before the formatted
        // amount, while 0 and negative amounts are shown as formatted.
        String amount = moneyFormatter.formatMoney(item.getAmount(), false);
        holder.textViewAmount.setText(item.getAmount() > 0 ? "+" + amount : amount);
    }

    @Override public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType)
    {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.global_item_credit_history_line, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Holds direct references to the row's views, so binding needs no further lookups.
     */
    static class ViewHolder extends RecyclerView.ViewHolder
    {
        final TextView textViewDate;
        final TextView textViewDescription;
        final TextView textViewAmount;

        ViewHolder(View view)
        {
            super(view);
            textViewDate = view.findViewById(R.id.credit_history_date);
            textViewDescription = view.findViewById(R.id.credit_history_description);
            textViewAmount = view.findViewById(R.id.credit_history_amount);
        }
    }
}
