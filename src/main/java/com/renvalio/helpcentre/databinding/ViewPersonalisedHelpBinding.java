/*
 * Wraps the view_personalised_help layout in an object that exposes its order container, date,
 * number, restaurant logo, restaurant name, status and status description views as typed fields.
 * The inflate overloads build the view tree from the layout resource and pass it to bind. bind
 * looks up each required child by id, then either constructs the binding or throws, naming the
 * first id it could not find. Callers reach the whole tree through getRoot and each child through
 * a public final field that is fixed at construction.
 */
package com.renvalio.helpcentre.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.renvalio.helpcentre.R;

public final class ViewPersonalisedHelpBinding implements ViewBinding {
  /**
   * Root of the tree in which the child fields were found, and the value getRoot returns.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout tvOrderContainer;

  @NonNull
  public final TextView tvOrderDate;

  @NonNull
  public final TextView tvOrderNumber;

  @NonNull
  public final ImageView tvOrderRestaurantLogo;

  @NonNull
  public final TextView tvOrderRestaurantName;

  @NonNull
  public final TextView tvOrderStatus;

  @NonNull
  public final TextView tvOrderStatusDescription;

  private ViewPersonalisedHelpBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout tvOrderContainer, @NonNull TextView tvOrderDate,
      @NonNull TextView tvOrderNumber, @NonNull ImageView tvOrderRestaurantLogo,
      @NonNull TextView tvOrderRestaurantName, @NonNull TextView tvOrderStatus,
      @NonNull TextView tvOrderStatusDescription) {
    this.rootView = rootView;
    this.tvOrderContainer = tvOrderContainer;
    this.tvOrderDate = tvOrderDate;
    this.tvOrderNumber = tvOrderNumber;
    this.tvOrderRestaurantLogo = tvOrderRestaurantLogo;
    this.tvOrderRestaurantName = tvOrderRestaurantName;
    this.tvOrderStatus = tvOrderStatus;
    this.tvOrderStatusDescription = tvOrderStatusDescription;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewPersonalisedHelpBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a parent and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ViewPersonalisedHelpBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed with attach set to false so the inflater can still build layout params
    // for the root from it, and attaching is done separately below.
    View root = inflater.inflate(R.layout.view_personalised_help, parent, false);
    // When attachToParent is true, parent must be non-null, or addView throws.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ViewPersonalisedHelpBinding bind(@NonNull View rootView) {
    // On a missing view, id holds the id that was not found.
    int id;
    // Each lookup sets id before it searches, and the first absent view ends the block, so later
    // views are never searched. For example, if tv_order_date is absent, id equals
    // R.id.tv_order_date and tv_order_number is not looked up.
    missingId: {
      id = R.id.tv_order_container;
      LinearLayout tvOrderContainer = rootView.findViewById(id);
      if (tvOrderContainer == null) {
        break missingId;
      }

      id = R.id.tv_order_date;
      TextView tvOrderDate = rootView.findViewById(id);
      if (tvOrderDate == null) {
        break missingId;
      }

      id = R.id.tv_order_number;
      TextView tvOrderNumber = rootView.findViewById(id);
      if (tvOrderNumber == null) {
        break missingId;
      }

      id = R.id.tv_order_restaurant_logo;
      ImageView tvOrderRestaurantLogo = rootView.findViewById(id);
      if (tvOrderRestaurantLogo == null) {
        break missingId;
      }

      id = R.id.tv_order_restaurant_name;
      TextView tvOrderRestaurantName = rootView.findViewById(id);
      if (tvOrderRestaurantName == null) {
        break missingId;
      }

      id = R.id.tv_order_status;
      TextView tvOrderStatus = rootView.findViewById(id);
      if (tvOrderStatus == null) {
        break missingId;
      }

      id = R.id.tv_order_status_description;
      TextView tvOrderStatusDescription = rootView.findViewById(id);
      if (tvOrderStatusDescription == null) {
        break missingId;
      }

      // This line is reached only when all seven lookups succeed, and the cast requires the root
      // view to be a ConstraintLayout.
      return new ViewPersonalisedHelpBinding((ConstraintLayout) rootView, tvOrderContainer,
          tvOrderDate, tvOrderNumber, tvOrderRestaurantLogo, tvOrderRestaurantName, tvOrderStatus,
          tvOrderStatusDescription);
    }
    // getResourceName turns the numeric id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
