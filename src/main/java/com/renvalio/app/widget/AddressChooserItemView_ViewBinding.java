/*
 * Binds AddressChooserItemView's annotated fields and click handlers. The constructor looks up
 * each required view in the source view, stores it in the target's package-visible fields, and
 * attaches click listeners that call onClickAddress and onClickAddressContainer. unbind clears
 * those fields and detaches both listeners, and it may run only once per binding.
 */
package com.renvalio.app.widget;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.renvalio.app.R;

public class AddressChooserItemView_ViewBinding implements Unbinder {
	private AddressChooserItemView target;

	private View radioButtonClickView;
	private View addressContainerClickView;

	@UiThread
	public AddressChooserItemView_ViewBinding(AddressChooserItemView target) {
		// The view serves as its own source, so every id is looked up among its inflated children.
		this(target, target);
	}

	@UiThread
	public AddressChooserItemView_ViewBinding(final AddressChooserItemView target, View source) {
		this.target = target;

		View view;
		target.addressTitleTextView = Utils.findRequiredViewAsType(source, R.id.address_chooser_address_title, "field 'addressTitleTextView'", TextView.class);
		target.addressBodyTextView = Utils.findRequiredViewAsType(source, R.id.address_chooser_address_body, "field 'addressBodyTextView'", TextView.class);
		// The radio button is looked up once and serves both as a field and as a click source.
		view = Utils.findRequiredView(source, R.id.address_chooser_radiobutton, "field 'addressChooserRadioButton' and method 'onClickAddress'");
		target.addressChooserRadioButton = Utils.castView(view, R.id.address_chooser_radiobutton, "field 'addressChooserRadioButton'", RadioButton.class);
		// The click views are kept so unbind can remove their listeners.
		radioButtonClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onClickAddress();
			}
		});
		// The container is only a click source, so no target field receives it.
		view = Utils.findRequiredView(source, R.id.address_chooser_address, "method 'onClickAddressContainer'");
		addressContainerClickView = view;
		view.setOnClickListener(new DebouncingOnClickListener() {

			@Override
			public void doClick(View clickedView) {
				target.onClickAddressContainer();
			}
		});
	}

	@Override
	@CallSuper
	public void unbind() {
		AddressChooserItemView target = this.target;
		// target is cleared on the first unbind, so a second call fails here instead of nulling
		// fields twice.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.addressTitleTextView = null;
		target.addressBodyTextView = null;
		target.addressChooserRadioButton = null;

		radioButtonClickView.setOnClickListener(null);
		radioButtonClickView = null;
		addressContainerClickView.setOnClickListener(null);
		addressContainerClickView = null;
	}
}
