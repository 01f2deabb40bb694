package com.renvalio.app.util;

import android.view.View;

import androidx.annotation.IdRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public class Views {

    /**
     * Each id is looked up inside the view found for the previous one. With no ids, parent itself
     * is returned; any miss returns null. parent must not be null.
     */
    public View findNestedViewById(View parent, int... ids) {
        View currentView = parent;

        for (int id : ids) {
            currentView = currentView.findViewById(id);
            if (currentView == null) {
                return null;
            }
        }

        return currentView;
    }


    /**
     * Search up the view tree from a leaf view for the
     * superview that has a specific ID.
     *
     * @param leafView view in a hierarchy to search up from
     * @param id       of the expected superview
     * @return the superview if found, null otherwise
     */
    @Nullable
    public View findParentViewById(@NonNull View leafView,
                                   @IdRes int id) {

        // The leaf itself counts as a match.
        if (leafView.getId() == id) {
            return leafView;
        }

        // Stops at the top of the hierarchy, where the parent is null or not a View.
        if (!(leafView.getParent() instanceof View)) {
            return null;
        }

        return findParentViewById((View) leafView.getParent(), id);
    }
}
