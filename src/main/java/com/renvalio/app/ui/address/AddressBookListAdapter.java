/*
 * Feeds a RecyclerView with one row per Address, showing name, city, address lines and a formatted
 * postcode. setAddresses swaps the list and redraws. onBindViewHolder fills a recycled row and
 * hides any text field left empty. Row taps reach AddressBookListener.onClickAddress through
 * dispatchAddressClick, and the edit icon calls onClickAddressEdit with the address bound to that
 * row.
 */
package com.renvalio.app.ui.address;

import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalio.api.data.consumer.Address;
import com.renvalio.app.R;
import com.renvalio.utilities.formatting.Strings;

import java.util.ArrayList;
import java.util.List;

public class AddressBookListAdapter extends RecyclerView.Adapter<AddressBookListAdapter.ViewHolder> {

    public interface AddressBookListener {
        void onClickAddress(Address address);
        void onClickAddressEdit(Address address);
    }

    private List<Address> addresses;
    private AddressBookListener listener;
    private Resources resources;
    /**
     * A scratch list reused by every onBindViewHolder call; it holds views only while one bind is
     * running.
     */
    private List<TextView> textViews;

    // Constructors

    public AddressBookListAdapter(AddressBookListener listener, Resources resources) {
        this.listener = listener;
        this.resources = resources;

        textViews = new ArrayList<>();
    }

    // Private Methods

    private void dispatchAddressClick(int position) {
        // Looks up the address by the row's position at the moment of the tap, so it follows the
        // list as it stands then.
        listener.onClickAddress(addresses.get(position));
    }

    // Package Methods

    void setAddresses(List<Address> addresses) {
        // Keeps the given list rather than copying it, and redraws every row.
        this.addresses = addresses;
        notifyDataSetChanged();
    }

    // Override Methods

    @Override
    public int getItemCount() {
        // Until a list arrives the adapter reports zero rows.
        return addresses != null ? addresses.size() : 0;
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        final Address address = addresses.get(position);

        holder.textViewLine1.setText(address.getLine1());
        holder.textViewLine2.setText(address.getLine2());
        holder.textViewLine3.setText(address.getLine3());
        holder.textViewLine4.setText(address.getLine4());

        // The postcode is cleared when no zip code is present, and otherwise formatted through
        // R.string.address_zipcode.
        if(!Strings.isNullOrEmpty(address.getZipCode())) {
            holder.textViewPostcode.setText(resources.getString(R.string.address_zipcode, address.getZipCode()));
        } else {
            // Clearing matters because rows are recycled; without it a row would keep the postcode
            // of the address it showed before.
            holder.textViewPostcode.setText(null);
        }

        holder.textViewAddressName.setText(address.getAddressName());
        holder.textViewCity.setText(address.getCity());

        // Cleared first so views from the previous bind are not checked again.
        textViews.clear();
        textViews.add(holder.textViewCity);
        textViews.add(holder.textViewLine1);
        textViews.add(holder.textViewLine2);
        textViews.add(holder.textViewLine3);
        textViews.add(holder.textViewLine4);
        textViews.add(holder.textViewPostcode);
        textViews.add(holder.textViewAddressName);

        // Visibility follows the text now displayed. For example, an address with line3 null and
        // line4 "" gets both lines set to GONE, while the postcode is tested on its formatted
        // text. VISIBLE is set explicitly because a recycled row may have been hidden before.
        for (TextView tv : textViews) {
            // Hide the fields that don't have a value.
            if(Strings.isNullOrEmpty(tv.getText().toString())) {
                tv.setVisibility(View.GONE);
            } else {
                tv.setVisibility(View.VISIBLE);
            }
        }

        // Replaced on every bind, so the edit callback always carries the address currently shown
        // in this row.
        holder.editAddressButton.setOnClickListener(v -> listener.onClickAddressEdit(address));
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater layoutInflater = LayoutInflater.from(parent.getContext());
        View addressBookLine = layoutInflater.inflate(R.layout.item_address_book_line, parent, false);
        return new ViewHolder(addressBookLine, this);
    }

    // ViewHolder

    public static class ViewHolder extends RecyclerView.ViewHolder {

        @BindView(R.id.address_book_address_line1)
        TextView textViewLine1;

        @BindView(R.id.address_book_address_line2)
        TextView textViewLine2;

        @BindView(R.id.address_book_address_line3)
        TextView textViewLine3;

        @BindView(R.id.address_book_address_line4)
        TextView textViewLine4;

        @BindView(R.id.address_book_address_city)
        TextView textViewCity;

        @BindView(R.id.address_book_address_postcode)
        TextView textViewPostcode;

        @BindView(R.id.address_book_address_name)
        TextView textViewAddressName;

        @BindView(R.id.button_edit_address)
        ImageView editAddressButton;

        public ViewHolder(View itemView, AddressBookListAdapter adapter) {
            super(itemView);

            // Set once per holder; the position is read when the row is clicked, not when the
            // holder is created.
            itemView.setOnClickListener(v -> adapter.dispatchAddressClick(getLayoutPosition()));

            ButterKnife.bind(this, itemView);
        }

    }

}
