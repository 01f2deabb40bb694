package com.renvalio.app.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.renvalio.app.R;
import com.renvalio.utilities.ui.UiUtils;

/**
 * A ViewGroup used to show information and a call button
 */
public class InfoCardLayout extends LinearLayout {

    @BindView(R.id.info_card_button)
    Button mButton;
    @BindView(R.id.info_card_heading)
    TextView mHeadingText;
    @BindView(R.id.info_card_text)
    TextView mText;
    @BindView(R.id.info_card_text2)
    TextView mText2;
    @BindView(R.id.info_card_divider)
    View mDivider;

    public InfoCardLayout(Context context) {
        super(context);
        initViews();
    }

    public InfoCardLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        initViews();
    }

    private void initViews() {
        // The card layout is inflated straight into this LinearLayout. It must exist before
        // ButterKnife binds the fields.
        LayoutInflater.from(getContext()).inflate(R.layout.widget_info_card, this, true);
        // Every bound id must be present in widget_info_card, or binding fails.
        ButterKnife.bind(this);
        // The phone icon is set as a vector drawable on the button's left side.
        UiUtils.setVectorCompoundDrawableLeft(getContext(), mButton, R.drawable.ic_phone);
    }

    /**
     * Returns the Button of this {@link InfoCardLayout}
     */
    public Button getButton() {
        return mButton;
    }

    /**
     * Returns the View which is the divider of this {@link InfoCardLayout}
     */
    public View getDividerView() {
        return mDivider;
    }

    /**
     * Returns the TextView used for the heading text
     */
    public TextView getHeadingTextView() {
        return mHeadingText;
    }

    /**
     * Returns the first text TextView of this {@link InfoCardLayout}
     */
    public TextView getTextView() {
        return mText;
    }

    /**
     * Returns the second text TextView of this {@link InfoCardLayout}
     */
    public TextView getTextView2() {
        return mText2;
    }

}
