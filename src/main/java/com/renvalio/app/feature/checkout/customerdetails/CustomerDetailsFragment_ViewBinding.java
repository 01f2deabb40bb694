/*
 * Binds the views of the customer details layout to fields of a CustomerDetailsFragment and wires
 * four click handlers to the fragment's methods. The constructor looks each view up by id in the
 * source view, casts it to the field's type and assigns it. Views that take clicks are also kept
 * in fields of the binding so that unbind can detach their listeners later. unbind reverses all of
 * this once: it clears the fragment's view fields, removes the listeners and drops the reference
 * to the fragment. A second call to unbind throws.
 */
package com.renvalio.app.feature.checkout.customerdetails;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.textfield.TextInputLayout;
import com.renvalio.app.R;

public class CustomerDetailsFragment_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, and that null is the marker that the bindings were already cleared.
   */
  private CustomerDetailsFragment target;

  /**
   * The four clickable views are held here because unbind must remove each listener. The retry
   * button has no field on the fragment, so this binding is the only place that holds it.
   */
  private View addressInputView;

  private View termsAndConditionsView;

  private View continueButtonView;

  private View retryButtonView;

  @UiThread
  public CustomerDetailsFragment_ViewBinding(final CustomerDetailsFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the source hierarchy, and the quoted
    // description names the field in the error. Every view bound here must therefore exist in the
    // inflated layout.
    target.base = Utils.findRequiredView(source, R.id.customer_details_base, "field 'base'");
    target.nameInputFloatingHintFrame = Utils.findRequiredViewAsType(source, R.id.customer_details_textinputlayout_name, "field 'nameInputFloatingHintFrame'", TextInputLayout.class);
    target.phoneInputFloatingHintFrame = Utils.findRequiredViewAsType(source, R.id.customer_details_textinputlayout_phone, "field 'phoneInputFloatingHintFrame'", TextInputLayout.class);
    target.emailInputFloatingHintFrame = Utils.findRequiredViewAsType(source, R.id.customer_details_textinputlayout_email, "field 'emailInputFloatingHintFrame'", TextInputLayout.class);
    target.addressInputFloatingHintFrame = Utils.findRequiredViewAsType(source, R.id.customer_details_textinputlayout_address, "field 'addressInputFloatingHintFrame'", TextInputLayout.class);
    target.nameInput = Utils.findRequiredViewAsType(source, R.id.customer_details_input_your_name, "field 'nameInput'", EditText.class);
    target.phoneInput = Utils.findRequiredViewAsType(source, R.id.customer_details_input_phone, "field 'phoneInput'", EditText.class);
    target.emailInput = Utils.findRequiredViewAsType(source, R.id.customer_details_input_email, "field 'emailInput'", EditText.class);
    // Looked up once as a plain View so the same instance can both be cast into the field and
    // receive the click listener.
    view = Utils.findRequiredView(source, R.id.customer_details_input_address, "field 'addressInput' and method 'onClickAddressField'");
    target.addressInput = Utils.castView(view, R.id.customer_details_input_address, "field 'addressInput'", EditText.class);
    addressInputView = view;
    // DebouncingOnClickListener ignores clicks that arrive in rapid succession, so a quick double
    // tap reaches onClickAddressField only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickAddressField();
      }
    });
    target.emailContainer = Utils.findRequiredView(source, R.id.customer_details_email_container, "field 'emailContainer'");
    target.addressContainer = Utils.findRequiredView(source, R.id.customer_details_address_container, "field 'addressContainer'");
    target.errorContainer = Utils.findRequiredView(source, R.id.container_error_network, "field 'errorContainer'");
    target.progressBar = Utils.findRequiredView(source, R.id.customer_details_section_progress, "field 'progressBar'");
    view = Utils.findRequiredView(source, R.id.accept_terms_conditions_label, "field 'termsAndConditions' and method 'onClickTermsConditionsText'");
    target.termsAndConditions = Utils.castView(view, R.id.accept_terms_conditions_label, "field 'termsAndConditions'", TextView.class);
    termsAndConditionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickTermsConditionsText();
      }
    });
    view = Utils.findRequiredView(source, R.id.customer_details_continue, "field 'continueButton' and method 'onClickContinue'");
    target.continueButton = Utils.castView(view, R.id.customer_details_continue, "field 'continueButton'", Button.class);
    continueButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickContinue();
      }
    });
    target.continueButtonText = Utils.findRequiredViewAsType(source, R.id.button_overlay_text, "field 'continueButtonText'", TextView.class);
    target.orderableCheck = Utils.findRequiredViewAsType(source, R.id.orderable_check, "field 'orderableCheck'", ViewGroup.class);
    target.contentArea = Utils.findRequiredViewAsType(source, R.id.customer_details_content, "field 'contentArea'", ScrollView.class);
    // Only the click handler is bound for this view; no fragment field receives it.
    view = Utils.findRequiredView(source, R.id.error_pane_button_retry, "method 'onClickRetry'");
    retryButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickRetry();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CustomerDetailsFragment target = this.target;
    // Calling unbind a second time fails here instead of touching views that were already
    // released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding stops holding the fragment as early as possible.
    this.target = null;

    target.base = null;
    target.nameInputFloatingHintFrame = null;
    target.phoneInputFloatingHintFrame = null;
    target.emailInputFloatingHintFrame = null;
    target.addressInputFloatingHintFrame = null;
    target.nameInput = null;
    target.phoneInput = null;
    target.emailInput = null;
    target.addressInput = null;
    target.emailContainer = null;
    target.addressContainer = null;
    target.errorContainer = null;
    target.progressBar = null;
    target.termsAndConditions = null;
    target.continueButton = null;
    target.continueButtonText = null;
    target.orderableCheck = null;
    target.contentArea = null;

    // Removing the listeners means clicks on these views no longer call back into the fragment
    // after it is unbound.
    addressInputView.setOnClickListener(null);
    addressInputView = null;
    termsAndConditionsView.setOnClickListener(null);
    termsAndConditionsView = null;
    continueButtonView.setOnClickListener(null);
    continueButtonView = null;
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
  }
}
