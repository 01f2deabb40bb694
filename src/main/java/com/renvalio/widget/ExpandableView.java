/*
 * A vertical LinearLayout whose first child is a title TextView it creates itself. The expanded
 * flag is the state everything else reads. Tapping the title flips it, shows or hides the body and
 * tells the listener. setChildAsExpandable only points the view at a body, while setCustomBody
 * also adds that body as a child. A body can be set before or after toggling, because it is
 * matched to the current flag when assigned.
 */
package com.renvalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.renvalio.R;

/**
 * A title that shows and hides a body when tapped. The body is either a view placed inside with
 * {@link #setCustomBody(View)} or a view elsewhere in the layout given to
 * {@link #setChildAsExpandable(View)}. It starts collapsed.
 */
public class ExpandableView extends LinearLayout {

    public interface OnExpandableListener {
        void onExpand();

        void onCollapse();
    }

    private final TextView titleView;
    @Nullable
    private View expandableChild;
    @Nullable
    private OnExpandableListener expandableListener;
    private int titleColor;
    /**
     * Starts false, which is why a body starts hidden.
     */
    private boolean expanded;

    public ExpandableView(Context context) {
        this(context, null);
    }

    public ExpandableView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        titleView = new TextView(context);
        titleView.setId(R.id.expandable_title);
        // 16 dp in pixels, used for the title's top and bottom padding and its start margin. At a
        // density of 2 this is 32 px.
        int padding = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 16,
                getResources().getDisplayMetrics());
        titleView.setPadding(0, padding, 0, padding);
        LayoutParams titleParams = new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT);
        titleParams.setMarginStart(padding);
        titleParams.leftMargin = padding;
        addView(titleView, titleParams);
        titleView.setOnClickListener(v -> setExpanded(!expanded));
    }

    public CharSequence getTitleText() {
        return titleView.getText();
    }

    public void setTitleText(CharSequence titleText) {
        titleView.setText(titleText);
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
        titleView.setTextColor(titleColor);
    }

    /**
     * Places body under the title, replacing any body placed before.
     */
    public void setCustomBody(View body) {
        // Only a body this view added is removed. A view elsewhere in the layout that was given to
        // setChildAsExpandable stays where it is and is just no longer controlled.
        if (expandableChild != null && expandableChild.getParent() == this) {
            removeView(expandableChild);
        }
        // Added after the title, so it sits below it.
        addView(body);
        setChildAsExpandable(body);
    }

    public void setChildAsExpandable(View child) {
        expandableChild = child;
        // The new body takes the current state at once, and the listener is not called.
        child.setVisibility(expanded ? VISIBLE : GONE);
    }

    public void setExpandableListener(@Nullable OnExpandableListener expandableListener) {
        this.expandableListener = expandableListener;
    }

    private void setExpanded(boolean expanded) {
        this.expanded = expanded;
        if (expandableChild != null) {
            expandableChild.setVisibility(expanded ? VISIBLE : GONE);
        }
        // The listener is called on every toggle, even when there is no body.
        if (expandableListener != null) {
            if (expanded) {
                expandableListener.onExpand();
            } else {
                expandableListener.onCollapse();
            }
        }
    }
}
