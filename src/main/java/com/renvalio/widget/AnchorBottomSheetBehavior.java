package com.renvalio.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;

import java.util.HashMap;
import java.util.Map;

import androidx.annotation.NonNull;
import androidx.coordinatorlayout.widget.CoordinatorLayout;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

/**
 * A bottom sheet that rests at an anchor point, anchorPoint pixels tall, and can be dragged up to
 * full height. Collapsed is the anchored state; the sheet goes below the anchor, out of sight, only
 * while canScrollBelowAnchor is set.
 */
public class AnchorBottomSheetBehavior<V extends View> extends BottomSheetBehavior<V> {

    private final Map<BottomSheetBehavior.BottomSheetCallback, BottomSheetBehavior.BottomSheetCallback> wrappers = new HashMap<>();

    public AnchorBottomSheetBehavior(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public int getAnchorPoint() {
        return getPeekHeight();
    }

    public void setAnchorPoint(int anchorPoint) {
        setPeekHeight(anchorPoint);
    }

    public boolean getCanScrollBelowAnchor() {
        return isHideable();
    }

    public void setCanScrollBelowAnchor(boolean canScrollBelowAnchor) {
        setHideable(canScrollBelowAnchor);
    }

    /**
     * Tells the callback how far the sheet is shown, from 0 out of sight to 1 at full height, so a
     * sheet collapsing to its anchor stays part-way (BottomSheetBehavior's own offset is 0 there).
     */
    @Override
    public void addBottomSheetCallback(@NonNull BottomSheetBehavior.BottomSheetCallback callback) {
        if (wrappers.containsKey(callback)) {
            return;
        }
        BottomSheetBehavior.BottomSheetCallback wrapper = new BottomSheetBehavior.BottomSheetCallback() {
            @Override
            public void onStateChanged(@NonNull View bottomSheet, int newState) {
                callback.onStateChanged(bottomSheet, newState);
            }

            @Override
            public void onSlide(@NonNull View bottomSheet, float slideOffset) {
                int parentHeight = ((View) bottomSheet.getParent()).getHeight();
                callback.onSlide(bottomSheet, (float) (parentHeight - bottomSheet.getTop()) / (parentHeight - getExpandedOffset()));
            }
        };
        wrappers.put(callback, wrapper);
        super.addBottomSheetCallback(wrapper);
    }

    @Override
    public void removeBottomSheetCallback(@NonNull BottomSheetBehavior.BottomSheetCallback callback) {
        BottomSheetBehavior.BottomSheetCallback wrapper = wrappers.remove(callback);
        super.removeBottomSheetCallback(wrapper != null ? wrapper : callback);
    }

    /**
     * The behavior of a sheet whose layout params name AnchorBottomSheetBehavior.
     */
    @SuppressWarnings("unchecked")
    @NonNull
    public static <V extends View> AnchorBottomSheetBehavior<V> from(@NonNull V view) {
        ViewGroup.LayoutParams params = view.getLayoutParams();
        CoordinatorLayout.Behavior<?> behavior = params instanceof CoordinatorLayout.LayoutParams
                ? ((CoordinatorLayout.LayoutParams) params).getBehavior() : null;
        if (!(behavior instanceof AnchorBottomSheetBehavior)) {
            throw new IllegalArgumentException("The view is not associated with AnchorBottomSheetBehavior");
        }
        return (AnchorBottomSheetBehavior<V>) behavior;
    }

    public abstract static class BottomSheetCallback extends BottomSheetBehavior.BottomSheetCallback {
    }
}
