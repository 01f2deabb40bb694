// Stand-in for the Braze (Appboy) SDK's content card view holder.
package com.appboy.ui.contentcards.view;

import android.view.View;
import androidx.recyclerview.widget.RecyclerView;

public class ContentCardViewHolder extends RecyclerView.ViewHolder {
    public ContentCardViewHolder(View view, boolean showUnreadIndicator) {
        super(view);
    }
}
