package com.renvalio.justrecycle;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A view holder that looks up its child views once, in injectViews, when it is made.
 */
public abstract class InjectableViewHolder extends RecyclerView.ViewHolder {

    public InjectableViewHolder(View itemView) {
        super(itemView);
        injectViews(itemView);
    }

    /**
     * Runs from the constructor, before the subclass's own constructor body.
     */
    protected abstract void injectViews(View itemView);
}
