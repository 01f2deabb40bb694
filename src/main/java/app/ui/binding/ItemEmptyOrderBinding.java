/*
 * Binds an inflated empty-order layout. bind casts the root to ConstraintLayout, then finds four
 * required children by id, one after another, and stores them with the root in final fields. Each
 * lookup has its own null check, which throws NullPointerException with the resource name of that
 * id, so the first missing view in lookup order is the one reported. getRoot returns the same root
 * view that root2 exposes publicly.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ImageView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.textview.MaterialTextView;

import resources.IdResources;

public final class ItemEmptyOrderBinding implements ViewBinding {
  /**
   * Returned by getRoot. It points to the same view as root2.
   */
  private final ConstraintLayout root;

  public final ConstraintLayout root2;

  public final MaterialButton emptyOrderBackToMenuButton;

  public final ImageView emptyOrderIcon;

  public final MaterialTextView emptyOrderSubTitleTextView;

  public final MaterialTextView emptyOrderTitleTextView;

  private ItemEmptyOrderBinding(ConstraintLayout root, ConstraintLayout root2,
      MaterialButton emptyOrderBackToMenuButton, ImageView emptyOrderIcon,
      MaterialTextView emptyOrderSubTitleTextView, MaterialTextView emptyOrderTitleTextView) {
    this.root = root;
    this.root2 = root2;
    this.emptyOrderBackToMenuButton = emptyOrderBackToMenuButton;
    this.emptyOrderIcon = emptyOrderIcon;
    this.emptyOrderSubTitleTextView = emptyOrderSubTitleTextView;
    this.emptyOrderTitleTextView = emptyOrderTitleTextView;
  }

  @Override
  public ConstraintLayout getRoot() {
    return root;
  }

  public static ItemEmptyOrderBinding bind(View rootView) {
    // The cast runs before any lookup, so a root of another class fails with ClassCastException
    // even when every child is present.
    ConstraintLayout root2 = (ConstraintLayout) rootView;
    // The explicit cast narrows the lookup result. A null result stays null, so the check below
    // still sees a missing view, while a view of the wrong class throws ClassCastException here.
    MaterialButton emptyOrderBackToMenuButton = (MaterialButton) ViewBindings.findChildViewById(rootView, IdResources.emptyOrderBackToMenuButton);
    if (emptyOrderBackToMenuButton == null) {
      // The id passed here must match the one just looked up so the message names the right view.
      // A missing icon, for example, yields a message ending in the resource name of
      // IdResources.emptyOrderIcon.
      String missingId = rootView.getResources().getResourceName(IdResources.emptyOrderBackToMenuButton);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    ImageView emptyOrderIcon = (ImageView) ViewBindings.findChildViewById(rootView, IdResources.emptyOrderIcon);
    if (emptyOrderIcon == null) {
      String missingId = rootView.getResources().getResourceName(IdResources.emptyOrderIcon);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    MaterialTextView emptyOrderSubTitleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, IdResources.emptyOrderSubTitleTextView);
    if (emptyOrderSubTitleTextView == null) {
      String missingId = rootView.getResources().getResourceName(IdResources.emptyOrderSubTitleTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    MaterialTextView emptyOrderTitleTextView = (MaterialTextView) ViewBindings.findChildViewById(rootView, IdResources.emptyOrderTitleTextView);
    if (emptyOrderTitleTextView == null) {
      String missingId = rootView.getResources().getResourceName(IdResources.emptyOrderTitleTextView);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // Reached only after all four checks passed. rootView is passed twice, once as root and once
    // as root2.
    return new ItemEmptyOrderBinding((ConstraintLayout) rootView, root2, emptyOrderBackToMenuButton, emptyOrderIcon, emptyOrderSubTitleTextView, emptyOrderTitleTextView);
  }
}
