/*
 * Shows address suggestions in a drop-down list, one row per Suggestion held by the ArrayAdapter
 * base. getView inflates or reuses a row, caches its bound views in a ViewHolder stored as the row
 * tag, and picks the icon and divider from the suggestion type. Filtering goes to a Filter
 * obtained from a Dagger Lazy. SuggestionFilter fills this adapter and reports hint messages and
 * the top place id through the nested Callback.
 */
package com.renvalio.location.data.autocomplete;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.Filter;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.content.res.AppCompatResources;
import androidx.core.content.ContextCompat;
import androidx.core.graphics.drawable.DrawableCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalio.location.R;
import com.renvalio.location.R2;

import dagger.Lazy;

public class ChooseAddressAutocompleteAdapter extends ArrayAdapter<Suggestion> {

    // ========================================
    //              STATIC
    // ========================================
    static class ViewHolder {
        /**
         * ButterKnife fills these four views from the row layout when the holder is constructed.
         */
        @BindView(R2.id.autocomplete_suggestion_text) TextView mAddress;
        @BindView(R2.id.autocomplete_suggestion_icon) ImageView mIcon;
        @BindView(R2.id.autocomplete_search_box_divider_full)  View mSearchBoxDividerFull;
        @BindView(R2.id.autocomplete_search_box_divider_inset)  View mSearchBoxDividerInset;

        public ViewHolder(View itemView) {
            ButterKnife.bind(this, itemView);
        }
    }

    public interface Callback {
        /**
         * Does nothing for either event, for callers that need no notifications.
         */
        Callback NO_OP = new Callback() {
            @Override
            public void onGooglePlacesHintEvent(int messageRes) {
            }
            @Override
            public void setRecentSuggestionPlaceId(String placeId) {
            }
        };

        /**
         * messageRes is a string resource id. SuggestionFilter passes 0 when no hint applies.
         */
        void onGooglePlacesHintEvent(int messageRes);

        void setRecentSuggestionPlaceId(String placeId);
    }

    // ========================================
    //             INSTANCE
    // ========================================

    private final Context appContext;
    private final LayoutInflater layoutInflater;
    /**
     * SuggestionFilter takes this adapter in its constructor. Supplying the filter through Lazy
     * lets the adapter be created before the filter exists.
     */
    private final Lazy<Filter> filterProvider;

    public ChooseAddressAutocompleteAdapter(@NonNull Context context, @NonNull Lazy<Filter> filterProvider) {
        // Resource id 0 is passed because getView inflates its own layout and never uses the base
        // class's default row.
        super(context.getApplicationContext(), 0);
        this.appContext = context.getApplicationContext();
        this.filterProvider = filterProvider;
        this.layoutInflater = LayoutInflater.from(context);
    }

    @NonNull
    @Override
    public View getView(int position, View convertView, @NonNull ViewGroup parent) {
        final ViewHolder holder;
        if (convertView == null) {
            convertView = layoutInflater.inflate(R.layout.item_address_suggestion, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Only AUTOCOMPLETE rows use the full-width divider; history and geolocation rows get the
        // inset one.
        boolean fullDivider = false;
        final Suggestion suggestion = getItem(position);
        holder.mAddress.setText(suggestion.getSuggestionText());
        switch (suggestion.getSuggestionType()) {
            case AUTOCOMPLETE:
                // Every branch sets icon visibility, because recycled rows keep whatever the
                // previous item set.
                holder.mIcon.setVisibility(View.GONE);
                fullDivider = true;
                break;
            case HISTORY:
                showIcon(holder, R.drawable.iconography_clock);
                break;
            case GEOLOCATION:
                showIcon(holder, R.drawable.iconography_geolocation_on);
                break;
        }


        // The final row shows no divider. With three items, position 2 hides both dividers, while
        // positions 0 and 1 each show one.
        if(position==getCount() - 1) {
            holder.mSearchBoxDividerInset.setVisibility(View.GONE);
            holder.mSearchBoxDividerFull.setVisibility(View.GONE);
        } else {
            holder.mSearchBoxDividerInset.setVisibility(fullDivider ? View.GONE : View.VISIBLE);
            holder.mSearchBoxDividerFull.setVisibility(fullDivider ? View.VISIBLE : View.GONE);
        }

        return convertView;
    }

    private void showIcon(ViewHolder holder, int drawable) {
        holder.mIcon.setVisibility(View.VISIBLE);

        Drawable d = AppCompatResources.getDrawable(appContext, drawable);
        if (d != null) {
            DrawableCompat.setTint(d, ContextCompat.getColor(appContext, R.color.icon_default_tint));
            holder.mIcon.setImageDrawable(d);
        }
    }

    @NonNull
    @Override
    public Filter getFilter() {
        return filterProvider.get();
    }
}
