/*
 * Shows text that switches between one ellipsized line and its full height when tapped, with a
 * chevron icon drawn at the top right. Construction reads the collapsed flag from attributes, sets
 * a right padding to clear the icon and starts with no line limit. The first onDraw only records
 * the full line count. Later draws either apply the single-line or unlimited-line settings when a
 * toggle is pending, or paint the text plus the matching icon. Clicks flip the flag and mark a
 * pending relayout, and onLayout places both icons in the same box.
 */
package com.renvalio.app.widget;

import android.content.Context;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.renvalio.app.R;

/**
 * This class provides a multi line TextView which can collapse and expand on click.
 */
public class CollapsibleTextView extends TextView implements View.OnClickListener {

    /**
     * Target state. It defaults to true from the collapsed attribute and flips on each click.
     */
    private boolean collapsed;
    /**
     * Cleared for good once the measured text has two lines or fewer, so short text never
     * collapses and shows no icon.
     */
    private boolean showToggle = true;
    private boolean needsRelayout = true;
    private Drawable expandIcon;
    private Drawable collapseIcon;
    private Rect iconBounds = new Rect();
    /**
     * Set by the first onDraw, which stores the unrestricted line count in lineCount before any
     * collapse is applied.
     */
    private boolean linesMeasured;
    private int lineCount;

    public CollapsibleTextView(Context context) {
        this(context, null);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CollapsibleTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.CollapsibleTextView,
            defStyleAttr, 0);
        collapsed = a.getBoolean(R.styleable.CollapsibleTextView_collapsed, true); //set collapsed to true by default
        a.recycle();
        initView();
    }

    /**
     * Forces a single line ending in an ellipsis. It is reached only from onDraw, never directly
     * from a click.
     */
    private void applyCollapsedLines() {
        collapsed = true;
        setLines(1);
        setMinLines(1);
        setMaxLines(1);
        setSingleLine(true);
        setEllipsize(TextUtils.TruncateAt.END);
    }

    private void applyExpandedLines() {
        collapsed = false;
        setLines(0);
        setMinLines(0);
        setEllipsize(null);
        setMaxLines(Integer.MAX_VALUE);
        setSingleLine(false);
    }

    private void initView() {
        setOnClickListener(this);
        setCollapsed(collapsed); // need to init collapsed state
        // The right padding reserves room so text does not run under the icon placed by onLayout.
        setPadding(getPaddingLeft(), getPaddingTop(), getResources().
            getDimensionPixelSize(R.dimen.rhythm), getPaddingBottom());
        int expandResourceId = R.drawable.iconography_chevron_down_active;
        int collapseResourceId = R.drawable.iconography_chevron_up_active;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            expandIcon = getResources().getDrawable(expandResourceId, null);
            collapseIcon = getResources().getDrawable(collapseResourceId, null);
        } else {
            expandIcon = getResources().getDrawable(expandResourceId);
            collapseIcon = getResources().getDrawable(collapseResourceId);
        }
        // Starts with no line limit, without touching collapsed, so the first onDraw counts every
        // line of the text.
        setLines(0);
        setMinLines(0);
        setEllipsize(null);
        setMaxLines(Integer.MAX_VALUE);
        setSingleLine(false);
    }

    private void setCollapsed(boolean collapsed) {
        needsRelayout = true;
        this.collapsed = collapsed;
    }

    @Override
    public void onClick(View v) {
        setCollapsed(!collapsed);
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // First pass: records the line count and asks for another draw without painting anything.
        if (!linesMeasured) {
            linesMeasured = true;
            lineCount = getLineCount();
            needsRelayout = true;
            invalidate();
            return;
        }
        if (lineCount <= 2) {
            showToggle = false;
        }
        // When a state change is pending, this pass only changes the line settings and draws
        // nothing. A later draw takes the else branch once needsRelayout is false.
        if(showToggle && needsRelayout) {
            if (collapsed) {
                applyCollapsedLines();
            } else {
                applyExpandedLines();
            }
            needsRelayout = false;
        } else {
            super.onDraw(canvas);
            if (showToggle) {
                // A collapsed view shows the down chevron and an expanded view shows the up
                // chevron.
                Drawable drawable = collapsed ? expandIcon :collapseIcon;
                drawable.draw(canvas);
            }
        }
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        Resources res = getResources();
        // The parent must supply MarginLayoutParams, or this cast throws.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) this.getLayoutParams();
        int padding = res.getDimensionPixelSize(R.dimen.grid_8);
        int topMargin = res.getDimensionPixelSize(R.dimen.grid_8);
        int imageSize = res.getDimensionPixelSize(R.dimen.grid_16);
        // The icon is a square of imageSize placed topMargin from the top, with its right edge
        // inset by padding plus rightMargin. For example, with width 400, padding 8, margin 0 and
        // size 16, it spans x 376 to 392 and y 8 to 24.
        iconBounds.set((right - left) - padding - params.rightMargin - imageSize, topMargin,
            (right - left) - padding - params.rightMargin, topMargin + imageSize);
        // Both icons share one bounds box, so onDraw can pick either one without setting bounds
        // again.
        expandIcon.setBounds(iconBounds);
        collapseIcon.setBounds(iconBounds);
    }
}
