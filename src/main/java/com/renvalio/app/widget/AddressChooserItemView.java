/*
 * A row in an address chooser that shows a bold title, an address body and a radio button. Each
 * constructor inflates the row layout and binds its views through ButterKnife. The caller sets the
 * row's position and a listener, and both click handlers report that stored position. Whether the
 * row is checked lives only in the radio button's state.
 */
package com.renvalio.app.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.StyleSpan;
import android.util.AttributeSet;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.renvalio.app.R;

public class AddressChooserItemView extends FrameLayout {
	/**
	 * Set by setPosition and passed back unchanged on every click; it stays 0 until set.
	 */
	private int position;
	private OnAddressClickedListener clickListener;

	@BindView(R.id.address_chooser_address_title) TextView addressTitleTextView;
	@BindView(R.id.address_chooser_address_body) TextView addressBodyTextView;
	@BindView(R.id.address_chooser_radiobutton) RadioButton addressChooserRadioButton;

	public AddressChooserItemView(Context context) {
		super(context);
		// In the layout editor preview nothing is inflated or bound, so the bound fields stay null
		// there.
		if (!isInEditMode()) {
			initView();
		}
	}

	public AddressChooserItemView(Context context, AttributeSet attrs) {
		super(context, attrs);
		if (!isInEditMode()) {
			initView();
		}
	}

	public AddressChooserItemView(Context context, AttributeSet attrs, int defStyleAttr) {
		super(context, attrs, defStyleAttr);
		if (!isInEditMode()) {
			initView();
		}
	}

	private void initView() {
		FrameLayout.inflate(getContext(), R.layout.widget_address_item, this);
		// Binding must follow inflation, since the bound ids exist only in the inflated children.
		ButterKnife.bind(this);
	}

	public boolean isChecked() {
		return addressChooserRadioButton.isChecked();
	}

	@OnClick(R.id.address_chooser_radiobutton)
	public void onClickAddress() {
		// Without a listener the tap is ignored here, though the radio button still changes its
		// own checked state.
		if (clickListener == null) {
			return;
		}
		clickListener.addressClicked(position);
	}

	@OnClick(R.id.address_chooser_address)
	public void onClickAddressContainer() {
		// A tap on the row container does not reach the radio button, so it is checked here before
		// the listener runs.
		addressChooserRadioButton.setChecked(true);

		if (clickListener == null) {
			return;
		}
		clickListener.addressClicked(position);
	}

	public void setAddress(String addressTitle, String address) {
		// A null or empty title hides the title view; otherwise the whole title is set in bold.
		if (addressTitle != null && !addressTitle.isEmpty()) {
			Spannable boldTitle = new SpannableString(addressTitle);
			boldTitle.setSpan(new StyleSpan(Typeface.BOLD), 0, addressTitle.length(), 0);
			addressTitleTextView.setText(boldTitle);
			addressTitleTextView.setVisibility(VISIBLE);
		} else {
			addressTitleTextView.setVisibility(GONE);
		}
		// The body view is shown only for non-empty text and hidden for null or empty text.
		if (address != null && !address.isEmpty()) {
			addressBodyTextView.setText(address);
			addressBodyTextView.setVisibility(VISIBLE);
		} else {
			addressBodyTextView.setVisibility(GONE);
		}
	}

	public void setAddressChooserListener(OnAddressClickedListener clickListener) {
		this.clickListener = clickListener;
	}

	public void setChecked(boolean checked) {
		addressChooserRadioButton.setChecked(checked);
	}

	public void setPosition(int position) {
		this.position = position;
	}
}
