package com.renvalio.widget;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.DrawableRes;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SearchView;

/**
 * A search bar laid over the toolbar: an up button, the search view and a close button. It is
 * revealed in a circle from a toolbar icon's x position, or shown at once, and hidden the same way.
 */
public class JESearchOverlay extends LinearLayout {

    private final ImageButton upButton;
    private final SearchView searchView;
    private final ImageButton closeButton;
    @DrawableRes
    private int closeButtonImage;
    @Nullable
    private View.OnClickListener closeButtonClickListener;

    public JESearchOverlay(Context context) {
        this(context, null);
    }

    public JESearchOverlay(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        upButton = new ImageButton(context);
        upButton.setImageResource(androidx.appcompat.R.drawable.abc_ic_ab_back_material);
        searchView = new SearchView(context);
        searchView.setIconifiedByDefault(false);
        closeButton = new ImageButton(context);
        closeButton.setVisibility(GONE);
        addView(upButton);
        addView(searchView, new LayoutParams(0, LayoutParams.WRAP_CONTENT, 1f));
        addView(closeButton);
    }

    public SearchView getSearchView() {
        return searchView;
    }

    public int getCloseButtonImage() {
        return closeButtonImage;
    }

    /**
     * 0 clears the image and hides the button.
     */
    public void setCloseButtonImage(@DrawableRes int closeButtonImage) {
        this.closeButtonImage = closeButtonImage;
        closeButton.setImageResource(closeButtonImage);
        closeButton.setVisibility(closeButtonImage == 0 ? GONE : VISIBLE);
    }

    @Nullable
    public View.OnClickListener getCloseButtonClickListener() {
        return closeButtonClickListener;
    }

    public void setCloseButtonClickListener(@Nullable View.OnClickListener closeButtonClickListener) {
        this.closeButtonClickListener = closeButtonClickListener;
        closeButton.setOnClickListener(closeButtonClickListener);
    }

    public void setUpButtonClickListener(View.OnClickListener listener) {
        upButton.setOnClickListener(listener);
    }

    public void updateQuery(@Nullable CharSequence query, boolean submit) {
        searchView.setQuery(query, submit);
    }

    /**
     * Shows the overlay at once and focuses the search view.
     */
    public void showSearchView() {
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
        searchView.requestFocus();
    }

    public void show(CharSequence query, boolean submit) {
        showSearchView();
        updateQuery(query, submit);
    }

    /**
     * Reveals the overlay in a circle growing from revealX on the screen, then focuses the search view.
     */
    public void animateShow(int revealX) {
        animate().cancel();
        setAlpha(1f);
        setVisibility(VISIBLE);
        int[] location = new int[2];
        getLocationOnScreen(location);
        int centerX = revealX - location[0];
        if (!isAttachedToWindow() || getWidth() == 0) {
            showSearchView();
            return;
        }
        Animator reveal = ViewAnimationUtils.createCircularReveal(this, centerX, getHeight() / 2, 0,
                Math.max(centerX, getWidth() - centerX));
        reveal.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                searchView.requestFocus();
            }
        });
        reveal.start();
    }

    /**
     * Fades the overlay out, then leaves it gone and clears the query.
     */
    public void animateHide() {
        searchView.clearFocus();
        animate().alpha(0f).withEndAction(() -> {
            setVisibility(GONE);
            setAlpha(1f);
            searchView.setQuery("", false);
        }).start();
    }

    public boolean canHide() {
        return getVisibility() == VISIBLE;
    }
}
