package com.renvalio.location.widget;

import android.content.Context;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The address box of the address chooser. A tap on its start drawable counts as the back arrow, a
 * tap on its end drawable as the microphone; both go to the listener. An empty box filters too, when
 * it gains focus or is cleared: its suggestions are then the recent addresses and the current location.
 */
public class MaterialAutoCompleteTextView extends AppCompatAutoCompleteTextView {

    public interface MaterialAutocompleteListener {
        void backArrowClicked();

        void micClicked();
    }

    private MaterialAutocompleteListener materialAutocompleteListener;

    public MaterialAutoCompleteTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setMaterialAutocompleteListener(MaterialAutocompleteListener listener) {
        materialAutocompleteListener = listener;
    }

    @Override
    public boolean enoughToFilter() {
        return getText().length() == 0 || super.enoughToFilter();
    }

    @Override
    protected void onFocusChanged(boolean focused, int direction, Rect previouslyFocusedRect) {
        super.onFocusChanged(focused, direction, previouslyFocusedRect);
        if (focused && getAdapter() != null) {
            performFiltering(getText(), 0);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP && materialAutocompleteListener != null) {
            Drawable[] drawables = getCompoundDrawablesRelative();
            if (drawables[0] != null && event.getX() <= getPaddingStart() + drawables[0].getBounds().width()) {
                materialAutocompleteListener.backArrowClicked();
                return true;
            }
            if (drawables[2] != null && event.getX() >= getWidth() - getPaddingEnd() - drawables[2].getBounds().width()) {
                materialAutocompleteListener.micClicked();
                return true;
            }
        }
        return super.onTouchEvent(event);
    }
}
