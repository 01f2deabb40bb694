package com.renvalio.utilities.ui;

import android.view.View;

import androidx.annotation.IdRes;

/**
 * Finds views nested in containers.
 */
public final class Views {

    private Views() {
    }

    /**
     * Follows the ids in turn, each looked up inside the view the one before found: find(root,
     * R.id.container, R.id.button) is the button inside the container. Null when a view on the way
     * is missing.
     */
    @SuppressWarnings("unchecked")
    public static <T extends View> T find(View root, @IdRes int... ids) {
        View view = root;
        for (int id : ids) {
            if (view == null) {
                return null;
            }
            view = view.findViewById(id);
        }
        return (T) view;
    }
}
