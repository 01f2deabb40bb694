/*
 * A CollapsibleTextView that pulls its EventLogger from the application's component while it is
 * being constructed.
 */
package com.renvalio.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.renvalio.analytics.EventLogger;
import com.renvalio.app.JEBaseApplication;

import javax.inject.Inject;

/**
 * The CollapsibleTextView used on the menu, injected from the application graph.
 */
public class CollapsibleTextViewForMenu extends CollapsibleTextView {

    @Inject
    EventLogger mEventLogger;

    public CollapsibleTextViewForMenu(Context context) {
        this(context, null);
    }

    public CollapsibleTextViewForMenu(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Both shorter constructors chain here, so injection runs whichever constructor inflation or
     * code uses.
     */
    public CollapsibleTextViewForMenu(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // mEventLogger stays null until this line, so anything run from the super constructor
        // cannot use it.
        JEBaseApplication.get(context).getApplicationComponent().inject(this);
    }
}
