package com.renvalio.location.widget;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatAutoCompleteTextView;

/**
 * The address box of the address chooser. A tap on its start drawable counts as the back arrow, a
 * tap on its end drawable as the microphone; both go to the listener.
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
