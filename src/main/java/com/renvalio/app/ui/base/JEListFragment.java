/*
 * Base for fragments that show a list. bind finds the AbsListView with id list in the root view,
 * turns off its fading edge and sends item clicks and long clicks to two hooks that subclasses can
 * override. onSaveInstanceState saves the list's position and selection state under
 * ICICLE_LIST_VIEW_STATE, and onActivityCreated restores it, which works only if bind has already
 * set mListView. Subclasses supply the adapter through setListAdapter once the list is bound.
 */
package com.renvalio.app.ui.base;

import android.os.Bundle;
import android.os.Parcelable;
import android.view.View;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.ListAdapter;

import androidx.annotation.Nullable;

import com.renvalio.app.R;

public abstract class JEListFragment extends JEFragment {

    protected ListAdapter mAdapter;

    protected AbsListView mListView;

    /**
     * State last read back from the saved bundle. It stays null on a first start or when the list
     * was not yet bound, and subclasses read it through getListViewState.
     */
    private Parcelable listViewState;

    @Override
    protected void bind(View rootView) {
        mListView = (AbsListView) rootView.findViewById(R.id.list);
        mListView.setVerticalFadingEdgeEnabled(false);
        mListView.setOnItemClickListener(this::onListItemClick);
        mListView.setOnItemLongClickListener(this::onListItemLongClick);
    }

    public ListAdapter getAdapter() {
        return mAdapter;
    }

    public AbsListView getListView() {
        return mListView;
    }

    protected Parcelable getListViewState() {
        return listViewState;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState!= null) {
            if (mListView!=null) {
                listViewState = savedInstanceState.getParcelable("ICICLE_LIST_VIEW_STATE");
                mListView.onRestoreInstanceState(listViewState);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        if (mListView != null) {
            outState.putParcelable("ICICLE_LIST_VIEW_STATE", mListView.onSaveInstanceState());
        }
    }

    protected void onListItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Default implementation does nothing.
    }

    /**
     * Returning false leaves the long click unconsumed, so the view's normal long-press handling
     * still runs.
     */
    protected boolean onListItemLongClick(AdapterView<?> parent, View view, int position, long id) {
        // Default implementation does nothing.
        return false;
    }

    /**
     * bind must have run first: while mListView is still null this call throws a
     * NullPointerException.
     */
    protected void setListAdapter(ListAdapter adapter) {
        mAdapter = adapter;
        mListView.setAdapter(adapter);
    }

    @Override
    protected int getLayoutResourceId() {
        return R.layout.fragment_list;
    }
}
