/*
 * Binds the view_flow_checked_item layout: a ConstraintLayout root holding a check box, a price
 * text, a checkable linear layout, two checked text views and a Material text input layout with
 * its edit text. The root also serves as checkedItemContainer. inflate builds the tree and hands
 * it to bind, which resolves seven ids in order and throws naming the first one not found, so a
 * returned binding has every field set.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CheckedTextView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.renvalio.helpcentre.R;
import com.renvalio.widget.CheckableLinearLayout;

public final class ViewFlowCheckedItemBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CheckBox checkedItem;

  /**
   * Assigned the root in bind, so it is the same ConstraintLayout as getRoot().
   */
  @NonNull
  public final ConstraintLayout checkedItemContainer;

  @NonNull
  public final TextView checkedItemPrice;

  @NonNull
  public final CheckableLinearLayout checkedItemView;

  @NonNull
  public final CheckedTextView itemAddtionalContext;

  /**
   * The edit text and its enclosing input layout are looked up separately by their own ids; bind
   * does not check that one contains the other.
   */
  @NonNull
  public final TextInputEditText itemAddtionalContextEditText;

  @NonNull
  public final TextInputLayout itemAddtionalContextTextInputLayout;

  @NonNull
  public final CheckedTextView itemDescription;

  private ViewFlowCheckedItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull CheckBox checkedItem, @NonNull ConstraintLayout checkedItemContainer,
      @NonNull TextView checkedItemPrice, @NonNull CheckableLinearLayout checkedItemView,
      @NonNull CheckedTextView itemAddtionalContext,
      @NonNull TextInputEditText itemAddtionalContextEditText,
      @NonNull TextInputLayout itemAddtionalContextTextInputLayout,
      @NonNull CheckedTextView itemDescription) {
    this.rootView = rootView;
    this.checkedItem = checkedItem;
    this.checkedItemContainer = checkedItemContainer;
    this.checkedItemPrice = checkedItemPrice;
    this.checkedItemView = checkedItemView;
    this.itemAddtionalContext = itemAddtionalContext;
    this.itemAddtionalContextEditText = itemAddtionalContextEditText;
    this.itemAddtionalContextTextInputLayout = itemAddtionalContextTextInputLayout;
    this.itemDescription = itemDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewFlowCheckedItemBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewFlowCheckedItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches, so bind receives the inflated root; attachToParent true needs a
    // non-null parent.
    View root = inflater.inflate(R.layout.view_flow_checked_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * findViewById returns a generic type, so a view declared with a class other than its field's,
   * such as the custom CheckableLinearLayout, throws ClassCastException at the assignment rather
   * than producing null.
   */
  @NonNull
  public static ViewFlowCheckedItemBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.checked_item;
      CheckBox checkedItem = rootView.findViewById(id);
      if (checkedItem == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a wrong root type fails after checked_item is found
      // but before the price lookup.
      ConstraintLayout checkedItemContainer = (ConstraintLayout) rootView;

      id = R.id.checked_item_price;
      TextView checkedItemPrice = rootView.findViewById(id);
      if (checkedItemPrice == null) {
        break missingId;
      }

      id = R.id.checked_item_view;
      CheckableLinearLayout checkedItemView = rootView.findViewById(id);
      if (checkedItemView == null) {
        break missingId;
      }

      id = R.id.item_addtional_context;
      CheckedTextView itemAddtionalContext = rootView.findViewById(id);
      if (itemAddtionalContext == null) {
        break missingId;
      }

      // The order of the three item_addtional_context lookups decides which one the exception
      // names when several are missing.
      id = R.id.item_addtional_context_edit_text;
      TextInputEditText itemAddtionalContextEditText = rootView.findViewById(id);
      if (itemAddtionalContextEditText == null) {
        break missingId;
      }

      id = R.id.item_addtional_context_text_input_layout;
      TextInputLayout itemAddtionalContextTextInputLayout = rootView.findViewById(id);
      if (itemAddtionalContextTextInputLayout == null) {
        break missingId;
      }

      id = R.id.item_description;
      CheckedTextView itemDescription = rootView.findViewById(id);
      if (itemDescription == null) {
        break missingId;
      }

      return new ViewFlowCheckedItemBinding((ConstraintLayout) rootView, checkedItem,
          checkedItemContainer, checkedItemPrice, checkedItemView, itemAddtionalContext,
          itemAddtionalContextEditText, itemAddtionalContextTextInputLayout, itemDescription);
    }
    // For example, if only checked_item_view is absent, checked_item and the price are found, the
    // third lookup breaks out, and the message names checked_item_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
