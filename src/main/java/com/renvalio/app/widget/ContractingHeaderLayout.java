/*
 * Lays out a header child above a content child and lets vertical drags and flings slide the
 * header up until only headerMinY pixels of it remain; the content grows to fill the freed space.
 * The layout intercepts touches unless a child has disallowed it. It feeds them to a
 * GestureDetector for flings and to its own drag tracking, and forwards them to the child under
 * the finger in that child's coordinates. Drags and Handler-stepped Scroller flings both go
 * through doMove, which clamps, consults the callbacks and requests layout.
 */
package com.renvalio.app.widget;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.os.Parcel;
import android.os.Parcelable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.animation.Interpolator;
import android.view.animation.LinearInterpolator;
import android.widget.Scroller;

import androidx.core.view.MotionEventCompat;

/**
 * This class is a ViewGroup with a header which collapses as the content below it is scrolled.
 */
public class ContractingHeaderLayout extends ViewGroup {

    private final GestureDetector.OnGestureListener gestureListener = new GestureDetector.OnGestureListener() {
        public boolean onDown(MotionEvent e) {
            return false;
        }

        public void onLongPress(MotionEvent e) {
        }

        public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
            return false;
        }

        public void onShowPress(MotionEvent e) {
        }

        public boolean onSingleTapUp(MotionEvent e) {
            return false;
        }

        // Only mostly vertical flings are taken. Returning true makes onTouchEvent skip its own
        // action handling for that event.
        public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
            if (Math.abs(velocityY) > Math.abs(velocityX)) {
                doFling(velocityY);
                return true;
            }
            return false;
        }
    };
    /**
     * Message 0 is the only message used; each one advances the fling by one step.
     */
    private final Handler scrollHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 0) {
                updateScroll();
            }
        }
    };
    private final GestureDetector gestureDetector;
    private final Scroller scroller;
    private final int touchSlop;
    private ViewGroup headerView;
    private ViewGroup contentView;
    /**
     * Measured once, on the first onMeasure that sees a nonzero header, and then kept. It is the
     * offset at which the header is fully shown.
     */
    private int headerHeight;
    private int headerMinY;
    /**
     * Bottom of the header and top of the content, kept between headerMinY and headerHeight. -1
     * means not yet set, and onMeasure then shows the full header.
     */
    private int headerOffset = -1;
    private boolean touchDisallowed;
    private float lastY;
    private float lastX;
    /**
     * Sum of absolute offset changes since the last ACTION_DOWN, counting moves the callbacks
     * rejected. Once it exceeds touchSlop, the gesture ends as a drag.
     */
    private int totalScrolled;
    /**
     * Must not be null, because doMove calls it on every move without a check.
     */
    public ContractingHeaderCallbacks mCallbacks = new DefaultCallbacks();

    public ContractingHeaderLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The default minimum is 40dp in pixels, e.g. 80 px at a density of 2.
        setHeaderMinY((int) TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, 40, getResources().getDisplayMetrics()));
        gestureDetector = new GestureDetector(getContext(), gestureListener);
        scroller = new Scroller(getContext(), createInterpolator(), false);
        touchSlop = ViewConfiguration.get(getContext()).getScaledTouchSlop();
    }

    /**
     * Sends a synthetic ACTION_CANCEL so the child drops any gesture or pressed state begun by
     * events forwarded earlier.
     */
    private void cancelTouch(View v) {
        MotionEvent e = MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, 0, 0, 0);
        v.dispatchTouchEvent(e);
        e.recycle();
    }

    /**
     * Shifts the event's location in place. Any exception from a child is swallowed and reported
     * as not handled.
     */
    private boolean dispatchTouchToChildren(MotionEvent e) {
        try {
            if (e.getY() > headerOffset) {
                // The content top sits at headerOffset, so a touch at y 300 with offset 120
                // reaches the content at y 180. The header gets a cancel so only one child tracks
                // the touch.
                e.offsetLocation(0, -headerOffset);
                final boolean onTouch = contentView.dispatchTouchEvent(e);
                cancelTouch(headerView);
                return onTouch;
            } else {
                // The header's top is at headerOffset minus headerHeight, so with height 200 and
                // offset 120, y 50 becomes 130 in the header's frame.
                e.offsetLocation(0, headerHeight - headerOffset);
                final boolean onTouch = headerView.dispatchTouchEvent(e);
                cancelTouch(contentView);
                return onTouch;
            }
        } catch (Exception ex) {
            return false;
        }
    }

    /**
     * While the scroller is still animating, another step is queued about 16 ms later. doMove runs
     * even on the final call, so the header lands on the scroller's end position.
     */
    private void updateScroll() {
        if (scroller.computeScrollOffset()) {
            scrollHandler.sendEmptyMessageDelayed(0, 16);
        }
        doMove(scroller.getCurrY());
    }

    private void scheduleScrollUpdate() {
        // Clearing pending messages keeps a single update loop running when flings overlap.
        scrollHandler.removeMessages(0);
        scrollHandler.sendEmptyMessage(0);
    }

    protected Interpolator createInterpolator() {
        return new LinearInterpolator();
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            touchDisallowed = false;
        }
        return super.dispatchTouchEvent(ev);
    }

    protected void doFling(float velocity) {
        scroller.forceFinished(true);
        scroller.setFriction(0.2f);
        // Starts from the current offset and limits the end position to the allowed range. A
        // positive, downward velocity expands the header.
        scroller.fling(0, headerOffset, 0, (int) velocity, 0, 0, getHeaderMinY(), headerHeight);
        scheduleScrollUpdate();
    }

    protected void doMove(int y) {
        // Clamps first: with headerHeight 200 and headerMinY 80, y 250 becomes 200 and y 50
        // becomes 80.
        if (y > headerHeight) {
            y = headerHeight;
        } else if (y < getHeaderMinY()) {
            y = getHeaderMinY();
        }
        totalScrolled += Math.abs(headerOffset - y);
        // The callbacks may veto the change, leaving the offset and layout as they are. onContract
        // still receives the clamped target.
        if (mCallbacks.canContract(headerOffset, y)) {
            headerOffset = y;
            requestLayout();
        }
        mCallbacks.onContract(y);
    }

    protected void doScroll(float distanceY) {
        // distanceY is the previous y minus the current y, so moving the finger up 10 px lowers
        // the offset by 10 and contracts the header.
        doMove((int) (headerOffset - distanceY));
    }

    public int getHeaderMinY() {
        return headerMinY;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // onMeasure and onLayout use both fields, so the layout needs two ViewGroup children,
        // header first.
        headerView = (ViewGroup) getChildAt(0);
        contentView = (ViewGroup) getChildAt(1);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        // Claims every event for onTouchEvent unless a child called
        // requestDisallowInterceptTouchEvent(true).
        return !touchDisallowed;
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        // The header keeps its full height and is shifted up, so only its bottom headerOffset
        // pixels show.
        headerView.layout(0, headerOffset - headerHeight, headerView.getMeasuredWidth(), headerOffset);
        contentView.layout(0, headerOffset, contentView.getMeasuredWidth(), headerOffset + contentView.getMeasuredHeight());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = MeasureSpec.getSize(heightMeasureSpec);
        // Runs only until the header reports a nonzero height. This is where the initial or
        // restored offset is fitted into range.
        if (headerHeight == 0) {
            measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
            headerHeight = headerView.getMeasuredHeight();

            if (headerOffset == -1) {
                headerOffset = headerHeight;
            } else if (headerOffset <= getHeaderMinY()) {
                headerOffset = getHeaderMinY();
            } else if (headerOffset >= headerHeight) {
                headerOffset = headerHeight;
            }
        }
        // The content gets exactly the height below the header: with 800 available and offset 120,
        // it is measured at 680.
        int hms = MeasureSpec.makeMeasureSpec(height - headerOffset, MeasureSpec.EXACTLY);
        measureChild(headerView, widthMeasureSpec, heightMeasureSpec);
        measureChild(contentView, widthMeasureSpec, hms);
    }

    @Override
    public void onRestoreInstanceState(Parcelable state) {
        SavedState savedState = (SavedState) state;
        super.onRestoreInstanceState(savedState.getSuperState());
        headerOffset = savedState.headerY;
    }

    @Override
    public Parcelable onSaveInstanceState() {
        Parcelable superState = super.onSaveInstanceState();
        SavedState result = new SavedState(superState);
        result.headerY = headerOffset;
        return result;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // When a child has disallowed interception, events pass straight through and this layout
        // does no scrolling.
        super.onTouchEvent(event);
        if (touchDisallowed) {
            dispatchTouchToChildren(event);
            return false;
        }
        boolean handled = true;
        if (!gestureDetector.onTouchEvent(event)) {
            final int action = MotionEventCompat.getActionMasked(event);
            switch (action) {
                case MotionEvent.ACTION_DOWN: {
                    totalScrolled = 0;
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_MOVE: {
                    float y = event.getY();
                    float x = event.getX();
                    float dy = lastY - y;
                    float dx = lastX - x;
                    // Horizontal-dominant moves do not scroll, but they are still forwarded to the
                    // children.
                    if (Math.abs(dy) > Math.abs(dx)) {
                        float fy = dy * 1.0f;
                        doScroll(fy);
                    }
                    lastX = event.getX();
                    lastY = event.getY();
                    break;
                }
                case MotionEvent.ACTION_CANCEL:
                case MotionEvent.ACTION_UP: {
                    // A gesture that moved the header past the slop ends as a cancel for both
                    // children, so a drag is not also taken as a tap. Otherwise the event is
                    // forwarded normally.
                    if (totalScrolled > touchSlop) {
                        cancelTouch(contentView);
                        cancelTouch(headerView);
                        handled = false;
                    } else {
                        handled = true;
                    }
                    break;
                }
            }
        } else if (totalScrolled > touchSlop) {
            cancelTouch(contentView);
            cancelTouch(headerView);
            handled = false;
        }
        if (handled) {
            dispatchTouchToChildren(event);
        }
        return true;
    }

    @Override
    public void requestDisallowInterceptTouchEvent(boolean disallowIntercept) {
        super.requestDisallowInterceptTouchEvent(disallowIntercept);
        // Recorded so interception and scrolling stay off until the next ACTION_DOWN resets it.
        touchDisallowed = disallowIntercept;
    }

    public void setCallbacks(ContractingHeaderCallbacks callbacks) {
        this.mCallbacks = callbacks;
    }

    public void setHeaderMinY(int minHeaderY) {
        this.headerMinY = minHeaderY;
    }

    /**
     * Callbacks used by the {@link ContractingHeaderLayout}
     */
    public interface ContractingHeaderCallbacks {
        /**
         * Determines whether or not to redraw the {@link ContractingHeaderLayout}
         * in response to scrolling
         */
        boolean canContract(int oldHeaderOffset, int newHeaderOffset);

        /**
         * Provides the new header offset as the {@link ContractingHeaderLayout} is being scrolled
         */
        void onContract(int newHeaderOffset);
    }

    /**
     * Carries headerOffset through instance state. The Parcel constructor must read fields in the
     * same order writeToParcel writes them.
     */
    static class SavedState extends BaseSavedState {

        public static final Parcelable.Creator<SavedState> CREATOR = new Parcelable.Creator<SavedState>() {

            public SavedState createFromParcel(Parcel p) {
                return new SavedState(p);
            }

            public SavedState[] newArray(int size) {
                return new SavedState[size];
            }

        };

        int headerY;

        SavedState(Parcelable s) {
            super(s);
        }

        private SavedState(Parcel p) {
            super(p);
            headerY = p.readInt();
        }

        @Override
        public void writeToParcel(Parcel out, int type) {
            super.writeToParcel(out, type);
            out.writeInt(headerY);
        }

    }

    /**
     * The default callbacks that are used when no callbacks are provided.
     * The default callbacks do nothing, except allow the header to be collapsed
     */
    class DefaultCallbacks implements ContractingHeaderCallbacks {
        @Override
        public boolean canContract(int oldHeaderOffset, int newHeaderOffset) {
            return true;
        }

        @Override
        public void onContract(int newHeaderOffset) {

        }
    }

}
