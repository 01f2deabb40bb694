package com.renvalio.justrecycle;

import android.util.SparseArray;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

/**
 * A RecyclerView adapter over a source S of items T. Each view type has a holder factory that
 * makes its rows, and may have a binder that puts an item on its row.
 */
public abstract class RecyclerAdapter<S, T> extends RecyclerView.Adapter<InjectableViewHolder> {

    public interface HolderFactory {
        InjectableViewHolder createViewHolder(ViewGroup parent);
    }

    private final SparseArray<HolderFactory> holderFactories = new SparseArray<>();
    private final SparseArray<Binder<T, ? super InjectableViewHolder>> binders = new SparseArray<>();
    private S source;

    public void registerHolderFactory(int viewType, HolderFactory holderFactory) {
        holderFactories.put(viewType, holderFactory);
    }

    /**
     * The binder receives the row's holder as its view, so the holder must implement the view type
     * the binder expects.
     */
    @SuppressWarnings("unchecked")
    public void registerBinder(int viewType, Binder<? extends T, ?> binder) {
        binders.put(viewType, (Binder<T, ? super InjectableViewHolder>) binder);
    }

    /**
     * Lets the registrar put its binders on this adapter.
     */
    public void setBinderRegistrar(BinderRegistrar<T> binderRegistrar) {
        binderRegistrar.registerBinders(this);
    }

    public S getSource() {
        return source;
    }

    /**
     * Shows the new source at once.
     */
    public void setSource(S source) {
        this.source = source;
        notifyDataSetChanged();
    }

    protected abstract int getSourceSize();

    protected abstract int onGetItemViewType(int position);

    protected abstract T getItemAtPosition(int position);

    @Override
    public int getItemCount() {
        return getSourceSize();
    }

    @Override
    public int getItemViewType(int position) {
        return onGetItemViewType(position);
    }

    /**
     * A view type with no registered factory fails here.
     */
    @Override
    public InjectableViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HolderFactory holderFactory = holderFactories.get(viewType);
        if (holderFactory == null) {
            throw new IllegalStateException("No holder factory registered for view type " + viewType);
        }
        return holderFactory.createViewHolder(parent);
    }

    /**
     * A row whose view type has no binder is left as its holder made it.
     */
    @Override
    public void onBindViewHolder(InjectableViewHolder viewHolder, int position) {
        Binder<T, ? super InjectableViewHolder> binder = binders.get(viewHolder.getItemViewType());
        if (binder != null) {
            binder.bind(getItemAtPosition(position), viewHolder);
        }
    }
}
