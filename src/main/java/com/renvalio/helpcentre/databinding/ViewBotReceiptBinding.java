/*
 * Wraps the inflated bot receipt layout in a holder whose final fields expose the receipt views:
 * an icon, header and title, the subtotal, discount and delivery fee rows with their text views, a
 * total text, and two inner containers. Callers either use inflate, which inflates the layout and
 * passes the result to bind, or call bind on a view that is already inflated. bind looks up each
 * child once and the private constructor only stores what it found, so the fields never change
 * after construction.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

/**
 * Instances come only from bind, because the constructor is private; every field refers to a view
 * inside the tree under rootView.
 */
public final class ViewBotReceiptBinding implements ViewBinding {
  /**
   * The root of the inflated tree; bind stores this same object in receiptContainer, so the two
   * fields name one view.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView ivReceiptIcon;

  @NonNull
  public final TableRow llReceiptDeliveryFee;

  @NonNull
  public final TableRow llReceiptDiscount;

  @NonNull
  public final TableRow llReceiptSubtotal;

  /**
   * Not found by ID: bind fills it with the root view cast to LinearLayout.
   */
  @NonNull
  public final LinearLayout receiptContainer;

  @NonNull
  public final LinearLayout receiptFactsContainer;

  @NonNull
  public final LinearLayout receiptItemsContainer;

  @NonNull
  public final TextView tvReceiptDeliveryFee;

  @NonNull
  public final TextView tvReceiptDiscount;

  @NonNull
  public final TextView tvReceiptHeader;

  @NonNull
  public final TextView tvReceiptSubtotal;

  @NonNull
  public final TextView tvReceiptTitle;

  @NonNull
  public final TextView tvReceiptTotal;

  private ViewBotReceiptBinding(@NonNull LinearLayout rootView, @NonNull ImageView ivReceiptIcon,
      @NonNull TableRow llReceiptDeliveryFee, @NonNull TableRow llReceiptDiscount,
      @NonNull TableRow llReceiptSubtotal, @NonNull LinearLayout receiptContainer,
      @NonNull LinearLayout receiptFactsContainer, @NonNull LinearLayout receiptItemsContainer,
      @NonNull TextView tvReceiptDeliveryFee, @NonNull TextView tvReceiptDiscount,
      @NonNull TextView tvReceiptHeader, @NonNull TextView tvReceiptSubtotal,
      @NonNull TextView tvReceiptTitle, @NonNull TextView tvReceiptTotal) {
    this.rootView = rootView;
    this.ivReceiptIcon = ivReceiptIcon;
    this.llReceiptDeliveryFee = llReceiptDeliveryFee;
    this.llReceiptDiscount = llReceiptDiscount;
    this.llReceiptSubtotal = llReceiptSubtotal;
    this.receiptContainer = receiptContainer;
    this.receiptFactsContainer = receiptFactsContainer;
    this.receiptItemsContainer = receiptItemsContainer;
    this.tvReceiptDeliveryFee = tvReceiptDeliveryFee;
    this.tvReceiptDiscount = tvReceiptDiscount;
    this.tvReceiptHeader = tvReceiptHeader;
    this.tvReceiptSubtotal = tvReceiptSubtotal;
    this.tvReceiptTitle = tvReceiptTitle;
    this.tvReceiptTotal = tvReceiptTotal;
  }

  /**
   * Returns the LinearLayout passed to bind, which narrows the View return type of ViewBinding.
   */
  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is attached
   * nowhere.
   */
  @NonNull
  public static ViewBotReceiptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewBotReceiptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build the root's layout params from
    // parent while leaving attachment to the explicit addView below.
    View root = inflater.inflate(R.layout.view_bot_receipt, parent, false);
    // When attachToParent is true, parent is dereferenced here, so it must then be non-null.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing child makes bind throw only after the root has
    // already been added to parent.
    return bind(root);
  }

  @NonNull
  public static ViewBotReceiptBinding bind(@NonNull View rootView) {
    // Each lookup records its ID so a missing view can be reported by name.
    int id;
    // Each failed lookup breaks out of this labeled block while id still holds the missing view's
    // ID, and only a full set of successful lookups reaches the return inside it. For example, if
    // ll_receipt_discount is absent, the lookups for iv_receipt_icon and ll_receipt_delivery_fee
    // succeed, the block exits with id equal to R.id.ll_receipt_discount, and the exception names
    // that resource.
    missingId: {
      id = R.id.iv_receipt_icon;
      // findViewById searches rootView and its descendants; the result is assigned to the declared
      // type, so a view of another class under this ID throws ClassCastException.
      ImageView ivReceiptIcon = rootView.findViewById(id);
      if (ivReceiptIcon == null) {
        break missingId;
      }

      id = R.id.ll_receipt_delivery_fee;
      TableRow llReceiptDeliveryFee = rootView.findViewById(id);
      if (llReceiptDeliveryFee == null) {
        break missingId;
      }

      id = R.id.ll_receipt_discount;
      TableRow llReceiptDiscount = rootView.findViewById(id);
      if (llReceiptDiscount == null) {
        break missingId;
      }

      id = R.id.ll_receipt_subtotal;
      TableRow llReceiptSubtotal = rootView.findViewById(id);
      if (llReceiptSubtotal == null) {
        break missingId;
      }

      // The cast requires the layout root to be a LinearLayout; any other root class throws
      // ClassCastException here instead of the NullPointerException below.
      LinearLayout receiptContainer = (LinearLayout) rootView;

      id = R.id.receipt_facts_container;
      LinearLayout receiptFactsContainer = rootView.findViewById(id);
      if (receiptFactsContainer == null) {
        break missingId;
      }

      id = R.id.receipt_items_container;
      LinearLayout receiptItemsContainer = rootView.findViewById(id);
      if (receiptItemsContainer == null) {
        break missingId;
      }

      id = R.id.tv_receipt_delivery_fee;
      TextView tvReceiptDeliveryFee = rootView.findViewById(id);
      if (tvReceiptDeliveryFee == null) {
        break missingId;
      }

      id = R.id.tv_receipt_discount;
      TextView tvReceiptDiscount = rootView.findViewById(id);
      if (tvReceiptDiscount == null) {
        break missingId;
      }

      id = R.id.tv_receipt_header;
      TextView tvReceiptHeader = rootView.findViewById(id);
      if (tvReceiptHeader == null) {
        break missingId;
      }

      id = R.id.tv_receipt_subtotal;
      TextView tvReceiptSubtotal = rootView.findViewById(id);
      if (tvReceiptSubtotal == null) {
        break missingId;
      }

      id = R.id.tv_receipt_title;
      TextView tvReceiptTitle = rootView.findViewById(id);
      if (tvReceiptTitle == null) {
        break missingId;
      }

      id = R.id.tv_receipt_total;
      TextView tvReceiptTotal = rootView.findViewById(id);
      if (tvReceiptTotal == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as receiptContainer.
      return new ViewBotReceiptBinding((LinearLayout) rootView, ivReceiptIcon,
          llReceiptDeliveryFee, llReceiptDiscount, llReceiptSubtotal, receiptContainer,
          receiptFactsContainer, receiptItemsContainer, tvReceiptDeliveryFee, tvReceiptDiscount,
          tvReceiptHeader, tvReceiptSubtotal, tvReceiptTitle, tvReceiptTotal);
    }
    // Reached only through a break; getResourceName turns the integer ID into its
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException is thrown, so callers can never get a binding that has a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
