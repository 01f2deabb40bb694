/*
 * Wraps the user info form layout in typed fields: a ScrollView root containing name, email and
 * message inputs, each inside a TextInputLayout, plus a title and a send button. inflate produces
 * the root and passes it to bind. bind fills each field by id lookup, except the scroll view,
 * which is the root itself. The first child that cannot be found stops the search, and its
 * resource name is put into a NullPointerException, so a returned binding always has all ten
 * references set.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AutoCompleteTextView;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.renvalio.helpcentre.R;

public final class FragmentUserInfoFormBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final AppCompatButton btSendInfo;

  /**
   * Typed as AutoCompleteTextView rather than EditText, so callers can attach suggestion adapters
   * to the email input.
   */
  @NonNull
  public final AutoCompleteTextView etEmail;

  @NonNull
  public final EditText etMessage;

  @NonNull
  public final EditText etName;

  /**
   * The same object as the root view, exposed under its own field name.
   */
  @NonNull
  public final ScrollView svUserInfoForm;

  /**
   * Each input has its wrapping TextInputLayout bound as well, for callers that set hints or
   * errors on the wrapper rather than on the field.
   */
  @NonNull
  public final TextInputLayout tilEmail;

  @NonNull
  public final TextInputLayout tilMessage;

  @NonNull
  public final TextInputLayout tilName;

  @NonNull
  public final TextView tvUserInfoFormTitle;

  private FragmentUserInfoFormBinding(@NonNull ScrollView rootView,
      @NonNull AppCompatButton btSendInfo, @NonNull AutoCompleteTextView etEmail,
      @NonNull EditText etMessage, @NonNull EditText etName, @NonNull ScrollView svUserInfoForm,
      @NonNull TextInputLayout tilEmail, @NonNull TextInputLayout tilMessage,
      @NonNull TextInputLayout tilName, @NonNull TextView tvUserInfoFormTitle) {
    this.rootView = rootView;
    this.btSendInfo = btSendInfo;
    this.etEmail = etEmail;
    this.etMessage = etMessage;
    this.etName = etName;
    this.svUserInfoForm = svUserInfoForm;
    this.tilEmail = tilEmail;
    this.tilMessage = tilMessage;
    this.tilName = tilName;
    this.tvUserInfoFormTitle = tvUserInfoFormTitle;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentUserInfoFormBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentUserInfoFormBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build layout params; attaching is done separately so that the
    // inflated ScrollView, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.fragment_user_info_form, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentUserInfoFormBinding bind(@NonNull View rootView) {
    // On the first missing view, id keeps its resource id for the error message.
    int id;
    // Lookups run from bt_send_info through tv_user_info_form_title in this order, and only the
    // first failure is reported.
    missingId: {
      id = R.id.bt_send_info;
      AppCompatButton btSendInfo = rootView.findViewById(id);
      if (btSendInfo == null) {
        break missingId;
      }

      id = R.id.et_email;
      AutoCompleteTextView etEmail = rootView.findViewById(id);
      if (etEmail == null) {
        break missingId;
      }

      id = R.id.et_message;
      EditText etMessage = rootView.findViewById(id);
      if (etMessage == null) {
        break missingId;
      }

      id = R.id.et_name;
      EditText etName = rootView.findViewById(id);
      if (etName == null) {
        break missingId;
      }

      // No lookup happens here, so id is not updated; a failure at til_email next still reports
      // til_email. A root that is not a ScrollView fails this cast before any TextInputLayout is
      // checked.
      ScrollView svUserInfoForm = (ScrollView) rootView;

      id = R.id.til_email;
      TextInputLayout tilEmail = rootView.findViewById(id);
      if (tilEmail == null) {
        break missingId;
      }

      id = R.id.til_message;
      TextInputLayout tilMessage = rootView.findViewById(id);
      if (tilMessage == null) {
        break missingId;
      }

      id = R.id.til_name;
      TextInputLayout tilName = rootView.findViewById(id);
      if (tilName == null) {
        break missingId;
      }

      id = R.id.tv_user_info_form_title;
      TextView tvUserInfoFormTitle = rootView.findViewById(id);
      if (tvUserInfoFormTitle == null) {
        break missingId;
      }

      // The root is cast a second time for the private root field, so rootView and svUserInfoForm
      // end up referring to the same view.
      return new FragmentUserInfoFormBinding((ScrollView) rootView, btSendInfo, etEmail, etMessage,
          etName, svUserInfoForm, tilEmail, tilMessage, tilName, tvUserInfoFormTitle);
    }
    // Example: if et_name is missing, the three earlier lookups succeed, id is set to et_name, the
    // null result breaks out, and the message ends with the resource name for et_name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
